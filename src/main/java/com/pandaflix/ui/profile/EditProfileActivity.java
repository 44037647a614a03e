package com.pandaflix.ui.profile;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.pandaflix.R;

/**
 * The profile editing screen: its form, and the loader shown while an update is sent.
 */
public class EditProfileActivity extends AppCompatActivity {

    public View formContainer;
    public View loader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        formContainer = findViewById(R.id.form_container);
        loader = findViewById(R.id.loader);
    }
}
