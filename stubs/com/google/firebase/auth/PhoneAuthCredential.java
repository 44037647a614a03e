// Stand-in for Firebase Auth's PhoneAuthCredential.
package com.google.firebase.auth;

/**
 * A verified phone number's credential. The stand-in provider never makes one.
 */
public class PhoneAuthCredential {
}
