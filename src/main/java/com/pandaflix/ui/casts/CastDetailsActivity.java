package com.pandaflix.ui.casts;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;


/**
 * A cast member's details screen, opened with the member under the Intent extra "cast".
 */
public class CastDetailsActivity extends AppCompatActivity {

    /** Class-init marker that the click dispatchers read. */
    public static int FLAG;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
