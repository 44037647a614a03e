/*
 * Dispatches a click to one of nine branches by kind. Branches forward a click to another view,
 * open the configured login URL, go back or to the splash screen, reset and reload a profile form,
 * or toggle the profiles editing mode. Kinds 0, 7 and the default delegate to static helpers with
 * the view.
 */
package app.clicks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.my.target.s;
import com.pandaflix.R;
import com.pandaflix.ui.login.LoginActivity;
import com.pandaflix.ui.moviedetails.MovieDetailsActivity;
import com.pandaflix.ui.payment.PaymentPaypal;
import com.pandaflix.ui.splash.SplashActivity;
import com.pandaflix.ui.users.ProfilesUiBinder;
import com.pandaflix.ui.users.UserProfiles;
import com.paypal.android.platform.authsdk.otplogin.ui.phone.OtpPhoneFragment;
import com.stripe.android.paymentsheet.PaymentSheetActivity;

import helpers.ActivityHelper;

import profiles.ItemObserver;
import profiles.ProfileViewBinding;

import profileui.ChangeProfileView;

/**
 * Click listener that runs one of several handlers on {@code target}, chosen by {@code kind}.
 */
public final class NavClickListener implements View.OnClickListener {

    /**
     * Values 0 to 7 have a case. Any other value falls to the default, which casts target to
     * PaymentSheetActivity.
     */
    public final int kind;
    /**
     * Receiver of the handler, cast per case to the type that kind expects.
     */
    public final Object target;

    public NavClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: s.a((s) target, view); break;
            case 1: {
                ProfileViewBinding self = (ProfileViewBinding) target;
                self.binding.option.performClick();
                break;
            }
            case 2: {
                LoginActivity activity = (LoginActivity) target;
                // The login address is read from settings on each click and opened as it stands.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.settingsManager.getSettings().getLoginUrl())));
                break;
            }
            case 3: {
                MovieDetailsActivity activity = (MovieDetailsActivity) target;
                activity.onBackPressed();
                // Runs ActivityHelper.afterBackPressed on the same activity once the back handling
                // has returned.
                ActivityHelper.afterBackPressed(activity);
                break;
            }
            case 4: {
                PaymentPaypal activity = (PaymentPaypal) target;
                activity.startActivity(new Intent(activity, SplashActivity.class));
                // Calling finish removes the payment screen, so back does not return to it after
                // the splash screen opens.
                activity.finish();
                break;
            }
            case 5: {
                ChangeProfileView profileView = (ChangeProfileView) target;
                // Resets the view to its loading state: the notice, result, form, success and
                // error views are hidden, the input is cleared, and the loading layout and
                // progress bar are shown.
                if (profileView.binding.noticeView.getVisibility() == View.VISIBLE) {
                    profileView.binding.noticeView.setVisibility(View.GONE);
                }
                profileView.binding.resultLayout.setVisibility(View.GONE);
                profileView.binding.inputField.setText("");
                profileView.binding.loadingLayout.setVisibility(View.VISIBLE);
                profileView.binding.formLayout.setVisibility(View.GONE);
                profileView.binding.progressBar.setVisibility(View.VISIBLE);
                profileView.binding.successLayout.setVisibility(View.GONE);
                profileView.binding.errorLayout.setVisibility(View.GONE);
                profileView.viewModel.load();
                // The observer is bound to the view lifecycle owner. Each click replaces the last one.
                profileView.viewModel.result.removeObservers(profileView.getViewLifecycleOwner());
                // ItemObserver kind 7 receives this fragment and handles the results of the load
                // started above.
                profileView.viewModel.result.observe(profileView.getViewLifecycleOwner(), new ItemObserver(profileView, 7));
                break;
            }
            case 6: {
                UserProfiles activity = (UserProfiles) target;
                // Only an explicit FALSE turns editing on. TRUE or null turns it off, so a null
                // value becomes FALSE with the editmod title.
                if (Boolean.FALSE.equals(activity.state.editing.value)) {
                    activity.state.editing.set(Boolean.TRUE);
                    activity.state.title.set(activity.getString(R.string.manage_profiles));
                } else {
                    activity.state.editing.set(Boolean.FALSE);
                    activity.state.title.set(activity.getString(R.string.editmod_profiles));
                }
                ProfilesUiBinder uiBinder = activity.uiBinder;
                // readOnly is the opposite of the new editing value: editing TRUE gives readOnly
                // false.
                boolean readOnly = Boolean.FALSE.equals(activity.state.editing.value);
                uiBinder.itemState.readOnly.set(readOnly);
                break;
            }
            case 7: OtpPhoneFragment.o((OtpPhoneFragment) target, view); break;
            // Kind 7 and every other value hand the target and the view to static helpers.
            default: PaymentSheetActivity.C((PaymentSheetActivity) target, view); break;
        }
    }

}
