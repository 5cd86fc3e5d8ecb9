// Stand-in for Firebase Auth's FirebaseUser: a signed-in user.
package com.google.firebase.auth;

/**
 * Empty here; the real FirebaseUser is abstract with getters such as getUid().
 */
public class FirebaseUser
{
}
