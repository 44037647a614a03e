/*
 * Shows a cast member's details screen: it reads the member from the launching Intent, asks
 * ApiClient for that member's social links on an IO thread, and on the main thread wires the
 * Facebook button to an ActionClickListener4 built with those links. A failed request is only
 * logged as a warning, so the button gets no listener.
 */
package com.pandaflix.ui.casts;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.click.ActionClickListener4;
import castmodels.CastItem;
import com.pandaflix.R;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import kd.ApiClient;
import logging.Logger;


/**
 * A cast member's details screen, opened with the member under the Intent extra "cast".
 */
public class CastDetailsActivity extends AppCompatActivity {

    /** Class-init marker that the click dispatchers read. */
    public static int FLAG;

    /**
     * Holds the social-links request so onDestroy can cancel it before its callback reaches the
     * views of a destroyed activity.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cast_details);
        // The activity must be started with a CastItem under "cast"; without one, member.id throws
        // a NullPointerException.
        CastItem member = (CastItem) getIntent().getSerializableExtra("cast");
        disposables.add(ApiClient.getInstance().getSocialLinks(member.id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(links -> findViewById(R.id.facebook_button).setOnClickListener(new ActionClickListener4(this, links, 1)),
                        Logger.tag("CastDetailsActivity")::warn));
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }
}
