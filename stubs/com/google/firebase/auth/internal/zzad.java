// Stand-in for Firebase Auth's zzad: the internal FirebaseUser.
package com.google.firebase.auth.internal;

import com.google.firebase.auth.FirebaseUser;

public class zzad extends FirebaseUser
{
}
