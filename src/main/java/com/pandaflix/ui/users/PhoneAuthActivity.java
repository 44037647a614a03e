package com.pandaflix.ui.users;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

/**
 * Phone sign-in: the code sent to the number, and its resend once the wait is over.
 */
public class PhoneAuthActivity extends AppCompatActivity {

    public FirebaseAuth firebaseAuth;
    /** Kept from the last code sent, so that a resend reuses the request. */
    public PhoneAuthProvider.ForceResendingToken resendToken;
    /** The wait before a new code may be asked for; null once it is over. */
    public CountDownTimer countDownTimer;
    public final PhoneAuthProvider.OnVerificationStateChangedCallbacks verificationCallbacks =
            new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                @Override
                public void onVerificationCompleted(PhoneAuthCredential credential) {
                    finish();
                }

                @Override
                public void onVerificationFailed(FirebaseException exception) {
                    Toast.makeText(PhoneAuthActivity.this, exception.getMessage(), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
                    resendToken = token;
                    countDownTimer = new CountDownTimer(60000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                        }

                        @Override
                        public void onFinish() {
                            countDownTimer = null;
                        }
                    }.start();
                }
            };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        firebaseAuth = FirebaseAuth.getInstance();
    }
}
