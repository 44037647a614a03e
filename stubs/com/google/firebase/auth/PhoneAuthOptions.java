// Stand-in for Firebase Auth's PhoneAuthOptions.
package com.google.firebase.auth;

import android.app.Activity;

import java.util.concurrent.TimeUnit;

/**
 * What a phone number verification is asked for.
 */
public class PhoneAuthOptions {

    final FirebaseAuth auth;
    String phoneNumber;
    long timeoutMillis;
    Activity activity;
    PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;
    PhoneAuthProvider.ForceResendingToken forceResendingToken;

    PhoneAuthOptions(FirebaseAuth auth) {
        this.auth = auth;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public static class Builder {
        private final PhoneAuthOptions options;

        public Builder(FirebaseAuth auth) {
            options = new PhoneAuthOptions(auth);
        }

        public Builder setPhoneNumber(String phoneNumber) {
            options.phoneNumber = phoneNumber;
            return this;
        }

        /**
         * Any value is kept here, while the SDK's build rejects a timeout outside 0 to 120
         * seconds.
         */
        public Builder setTimeout(Long timeout, TimeUnit unit) {
            options.timeoutMillis = unit.toMillis(timeout);
            return this;
        }

        public Builder setActivity(Activity activity) {
            options.activity = activity;
            return this;
        }

        public Builder setCallbacks(PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks) {
            options.callbacks = callbacks;
            return this;
        }

        public Builder setForceResendingToken(PhoneAuthProvider.ForceResendingToken token) {
            options.forceResendingToken = token;
            return this;
        }

        public PhoneAuthOptions build() {
            if (options.phoneNumber == null || options.phoneNumber.isEmpty()) {
                throw new IllegalArgumentException("You must specify a phone number.");
            }
            if (options.callbacks == null) {
                throw new NullPointerException("You must specify callbacks on your PhoneAuthOptions.");
            }
            return options;
        }
    }
}
