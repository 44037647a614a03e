package com.pandaflix.ui.base;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.navigation.NavigationBarView;
import com.pandaflix.R;

import app.plans2.PlansFragment;
import app.streaming.StreamingFragment;
import di.ViewModelFactory;

/**
 * The main screen: the tab behind the selected bottom navigation item fills the container.
 */
public class BaseActivity extends AppCompatActivity {

    public static int flags;

    /** The Cast introduction on show, until it is dismissed. */
    public com.google.android.gms.cast.framework.IntroductoryOverlay introductoryOverlay;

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
        // The first tab, home, shows at launch; a recreated activity keeps the tab it had.
        if (savedInstanceState == null) {
            replaceFragment(new PlansFragment(), PlansFragment.class.getSimpleName());
        }
    }

    public void replaceFragment(Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment, tag).commit();
    }
}
