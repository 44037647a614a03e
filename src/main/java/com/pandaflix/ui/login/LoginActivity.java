/*
 * Shows the login screen and chooses at start between the access-code gate and the login form,
 * depending only on whether an access code is stored in the default shared preferences. Checking a
 * typed code calls the API on an IO thread and posts the answer, or null on error, into a LiveData
 * that a SwitchObserver watches with this activity as lifecycle owner. Skip, sign-up and Google
 * sign-in pass this activity to shared click listeners, and forgot-password opens PasswordForget.
 * A failed Google sign-in result shows a toast.
 */
package com.pandaflix.ui.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.preference.PreferenceManager;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.pandaflix.R;

import app.clicks.FormClickListener;
import app.clicks.NavClickListener;
import app.clicks.RouterClickListener;
import app.plans2.SwitchObserver;
import di.Injector;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import kd.ApiClient;
import app.util.AppConfig;
import settings.AnimeStatusHelper;
import watchlist.WatchlistResult;

/**
 * The login screen. Until an access code the server accepts is stored, it asks for one instead of
 * showing the form: sign up on the web, sign in with Google, reset the password, or skip.
 */
public class LoginActivity extends AppCompatActivity {

    /** The request code of Google's sign-in screen. */
    public static final int RC_SIGN_IN = 9002;

    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public View code_access_enable;
    public View formContainer;
    public AnimeStatusHelper settingsManager;
    public GoogleSignInClient googleSignInClient;
    /** preferences and editor under the names the login observer uses. */
    public SharedPreferences sharedPreferences;
    public SharedPreferences.Editor sharedPreferencesEditor;
    /** The auth manager: the signed-in user. */
    public we.AnimeStatusHelper authManager;
    public View loader;

    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        code_access_enable = findViewById(R.id.code_access_enable);
        formContainer = findViewById(R.id.formContainer);
        sharedPreferences = preferences;
        authManager = Injector.getAuthManager(this);
        loader = findViewById(R.id.loader);
        // Only the key's presence matters here; a stored code is not checked with the server
        // again.
        boolean admitted = preferences.getString(AppConfig.ACCESS_CODE, null) != null;
        code_access_enable.setVisibility(admitted ? View.GONE : View.VISIBLE);
        formContainer.setVisibility(admitted ? View.VISIBLE : View.GONE);
        EditText code = findViewById(R.id.access_code);
        // The text is read when the button is clicked, not when the listener is set, so the check
        // uses what the user typed last.
        findViewById(R.id.access_code_check).setOnClickListener(view -> checkAccessCode(code.getText().toString()));
        settingsManager = Injector.getSettingsManager(this);
        googleSignInClient = GoogleSignIn.getClient(this,
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build());
        findViewById(R.id.skip_button).setOnClickListener(new FormClickListener(this, 3));
        findViewById(R.id.sign_up).setOnClickListener(new NavClickListener(this, 2));
        findViewById(R.id.google_sign_in).setOnClickListener(new RouterClickListener(this, 4));
        findViewById(R.id.forgot_password).setOnClickListener(v -> startActivity(new Intent(this, PasswordForget.class)));
    }

    /** Asks the server whether code lets the user in; SwitchObserver (kind 2) acts on the answer. */
    private void checkAccessCode(String code) {
        MutableLiveData<WatchlistResult> answer = new MutableLiveData<>();
        // Each check gets a new LiveData; with this activity as owner the observer follows its
        // lifecycle, and postValue hands the answer from the IO thread to the main thread.
        answer.observe(this, new SwitchObserver(this, code, 2));
        disposables.add(ApiClient.getInstance().checkAccessCode(code).subscribeOn(Schedulers.io())
                .subscribe(answer::postValue, error -> answer.postValue(null)));
    }

    /** Opens the main screen in place of this one. */
    public void goToMain() {
        startActivity(new Intent(this, com.pandaflix.ui.base.BaseActivity.class));
        // finish removes the login screen, so pressing back from the main screen does not return
        // here.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only failures are handled here: getSignedInAccountFromIntent returns a Task, and an
        // unsuccessful one, such as a cancelled or failed sign-in, shows the toast.
        if (requestCode == RC_SIGN_IN && !GoogleSignIn.getSignedInAccountFromIntent(data).isSuccessful()) {
            Toast.makeText(this, R.string.google_sign_in_failed, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels an access-code request that is still running; the lifecycle removes the LiveData
        // observers by itself.
        disposables.dispose();
        super.onDestroy();
    }
}
