/*
 * Prefills the name and email fields from the saved user, if there is one. Tapping update hides
 * the form, shows the loader, and sends both fields with the authorization to
 * ApiClient.updateProfile on an IO thread. On the main thread, success or error is posted into the
 * result LiveData as a PaymentResult, which SwitchingObserver 9 observes under this activity's
 * lifecycle. The subscription is kept in a CompositeDisposable that is cleared in onDestroy.
 */
package com.pandaflix.ui.profile;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.pandaflix.R;

import app.ui.bindings.SwitchingObserver;
import di.Injector;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import kd.ApiClient;
import results.PaymentResult;
import subscriptions.SubscriptionItem;

/**
 * The profile editing screen: its form, and the loader shown while an update is sent.
 */
public class EditProfileActivity extends AppCompatActivity {

    public View formContainer;
    public View loader;
    /** How the update ended, shown by SwitchingObserver 9. */
    public final MutableLiveData<PaymentResult> result = new MutableLiveData<>();
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        formContainer = findViewById(R.id.form_container);
        loader = findViewById(R.id.loader);
        EditText name = findViewById(R.id.profile_name);
        EditText email = findViewById(R.id.profile_email);
        we.AnimeStatusHelper authManager = Injector.getAuthManager(this);
        SubscriptionItem saved = authManager.getSavedUser();
        if (saved != null) {
            name.setText(saved.getName());
            email.setText(saved.getEmail());
        }
        findViewById(R.id.update_profile).setOnClickListener(view -> {
            formContainer.setVisibility(View.GONE);
            loader.setVisibility(View.VISIBLE);
            // The field texts are read at tap time, so any edits made after the prefill are sent.
            // The returned user is ignored, and only success or failure reaches result.
            disposables.add(ApiClient.getInstance().updateProfile(authManager.authorization(), name.getText().toString(), email.getText().toString())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(user -> result.setValue(new PaymentResult(PaymentResult.Status.SUCCESS)),
                            error -> result.setValue(new PaymentResult(PaymentResult.Status.ERROR))));
        });
        // With this activity as owner, results are delivered only while the activity is at least
        // started, and the observer is dropped on destroy.
        result.observe(this, new SwitchingObserver(this, 9));
    }

    @Override
    protected void onDestroy() {
        // Disposing the pending request stops its callbacks from setting result after the screen
        // is gone.
        disposables.clear();
        super.onDestroy();
    }
}
