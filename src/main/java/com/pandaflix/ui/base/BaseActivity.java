package com.pandaflix.ui.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.google.android.material.navigation.NavigationBarView;
import com.pandaflix.R;

import app.plans2.PlansFragment;
import app.streaming.StreamingFragment;
import di.ViewModelFactory;

/**
 * The main screen: the tab behind the selected bottom navigation item fills the container.
 */
public class BaseActivity extends AppCompatActivity {

    /** The Cast introduction on show, until it is dismissed. */
    public IntroductoryOverlay introductoryOverlay;
    private View castButton;
    /** The Cast button shows while a device is there, and introduces itself once. */
    private final CastStateListener castStateListener = state -> {
        castButton.setVisibility(state == CastState.NO_DEVICES_AVAILABLE ? View.GONE : View.VISIBLE);
        if (state != CastState.NO_DEVICES_AVAILABLE) {
            showIntroductoryOverlay();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The tabs that need a view model factory (Injectable) get it before they attach.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentPreAttached(FragmentManager manager, Fragment fragment, Context context) {
                if (fragment instanceof StreamingFragment) {
                    ((StreamingFragment) fragment).viewModelFactory = new ViewModelFactory(context);
                }
            }
        }, true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Each bottom navigation item puts its tab in the container (l0_2 kind 8).
        ((NavigationBarView) findViewById(R.id.navigation)).setOnItemSelectedListener(new com.applovin.exoplayer2.h.l0_2(this, 8));
        // The Cast button dismisses its introduction and opens the cast controls with the queue.
        castButton = findViewById(R.id.cast_button);
        castButton.setOnClickListener(v -> {
            if (introductoryOverlay != null) {
                introductoryOverlay.remove();
            }
            startActivity(new Intent(this, com.pandaflix.ui.player.cast.ExpandedControlsActivity.class));
        });
        CastContext.getSharedInstance(this).addCastStateListener(castStateListener);
        // The first tab, home, shows at launch; a recreated activity keeps the tab it had.
        if (savedInstanceState == null) {
            replaceFragment(new PlansFragment(), PlansFragment.class.getSimpleName());
        }
    }

    public void showIntroductoryOverlay() {
        if (introductoryOverlay == null) {
            introductoryOverlay = new IntroductoryOverlay.Builder(this, castButton).setTitleText(getString(R.string.cast_intro))
                    .setSingleTime().setOnOverlayDismissedListener(new com.applovin.exoplayer2.a.n_2(this, 0)).build();
            introductoryOverlay.show();
        }
    }

    @Override
    protected void onDestroy() {
        CastContext.getSharedInstance(this).removeCastStateListener(castStateListener);
        super.onDestroy();
    }

    public void replaceFragment(Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment, tag).commit();
    }
}
