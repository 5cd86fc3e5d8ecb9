// Stand-in for Firebase Auth's zzc: a sign-in credential.
package com.google.firebase.auth;

public class zzc
{
}
