/*
 * Shows the password-reset layout and wires its back-to-login button to a shared
 * RouterClickListener of kind 5, passing it this activity.
 */
package com.pandaflix.ui.login;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pandaflix.R;

import app.clicks.RouterClickListener;

/**
 * The password reset screen, with its way back to sign-in.
 */
public class PasswordForget extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_forget);
        findViewById(R.id.back_to_login).setOnClickListener(new RouterClickListener(this, 5));
    }
}
