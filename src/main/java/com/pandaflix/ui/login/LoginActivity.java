package com.pandaflix.ui.login;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.preference.PreferenceManager;

import com.pandaflix.R;

import app.plans2.SwitchObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import kd.ApiClient;
import app.util.AppConfig;
import watchlist.WatchlistResult;

/**
 * The login screen. Until an access code the server accepts is stored, it asks for one instead of
 * showing the form.
 */
public class LoginActivity extends AppCompatActivity {

    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public View code_access_enable;
    public View formContainer;

    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        code_access_enable = findViewById(R.id.code_access_enable);
        formContainer = findViewById(R.id.formContainer);
        boolean admitted = preferences.getString(AppConfig.ACCESS_CODE, null) != null;
        code_access_enable.setVisibility(admitted ? View.GONE : View.VISIBLE);
        formContainer.setVisibility(admitted ? View.VISIBLE : View.GONE);
        EditText code = findViewById(R.id.access_code);
        findViewById(R.id.access_code_check).setOnClickListener(view -> checkAccessCode(code.getText().toString()));
    }

    /** Asks the server whether code lets the user in; SwitchObserver (kind 2) acts on the answer. */
    private void checkAccessCode(String code) {
        MutableLiveData<WatchlistResult> answer = new MutableLiveData<>();
        answer.observe(this, new SwitchObserver(this, code, 2));
        disposables.add(ApiClient.getInstance().checkAccessCode(code).subscribeOn(Schedulers.io())
                .subscribe(answer::postValue, error -> answer.postValue(null)));
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }
}
