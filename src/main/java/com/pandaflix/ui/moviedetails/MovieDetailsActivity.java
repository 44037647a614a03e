package com.pandaflix.ui.moviedetails;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A movie's details screen, opened with the movie under the Intent extra "movie".
 */
public class MovieDetailsActivity extends AppCompatActivity {

    /** Class-init markers that the ad callbacks read. */
    public static int initFlag;
    public static int statusCode;
}
