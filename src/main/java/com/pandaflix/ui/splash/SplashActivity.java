package com.pandaflix.ui.splash;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pandaflix.ui.base.BaseActivity;

/**
 * The launcher: opens the main screen and leaves the back stack.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, BaseActivity.class));
        finish();
    }
}
