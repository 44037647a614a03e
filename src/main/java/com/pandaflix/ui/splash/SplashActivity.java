package com.pandaflix.ui.splash;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pandaflix.ui.base.BaseActivity;

import di.Injector;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import kd.ApiClient;

/**
 * The launcher: loads the app's settings from the server, then opens the main screen and leaves
 * the back stack. Without an answer the main screen opens with the settings kept from before.
 */
public class SplashActivity extends AppCompatActivity {

    private Disposable loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loading = ApiClient.getInstance().getSettings()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(settings -> {
                    Injector.getSettingsManager(this).saveSettings(settings);
                    openMain();
                }, error -> openMain());
    }

    private void openMain() {
        startActivity(new Intent(this, BaseActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        loading.dispose();
        super.onDestroy();
    }
}
