/*
 * Dispatches a click to one of thirteen branches chosen by kind. Branches forward clicks to
 * profile option views, start sign-in, move to another screen while finishing the current one, go
 * back, or flag an add request in the profiles state. Kinds 0, 1, 9, 10, 11 and the default
 * delegate to static helpers with the view.
 */
package app.clicks;

import android.content.Intent;
import android.view.View;

import com.my.target.h7_2;
import com.my.target.p7_2;
import com.pandaflix.ui.login.LoginActivity;
import com.pandaflix.ui.login.PasswordForget;
import com.pandaflix.ui.payment.Payment;
import com.pandaflix.ui.splash.SplashActivity;
import com.pandaflix.ui.streaming.StreamingetailsActivity;
import com.pandaflix.ui.users.UserProfiles;
import com.paypal.android.platform.authsdk.otplogin.ui.phone.OtpPhoneFragment;
import com.paypal.pyplcheckout.auth.ui.NativeAuthParentFragment;
import com.paypal.pyplcheckout.billingagreements.view.customview.PayPalBillingAgreementsTermsHeaderView;
import com.stripe.android.paymentsheet.ui.BaseSheetActivity;

import helpers.ActivityHelper;

import profiles.ProfileBinding;
import profiles.ProfileBindingAlt;

/**
 * Click listener that runs one of several handlers on {@code target}, chosen by {@code kind}.
 */
public final class RouterClickListener implements View.OnClickListener {

    /**
     * Values 0 to 11 have a case. Any other value falls to the default, which casts target to
     * BaseSheetActivity.
     */
    public final int kind;
    /**
     * Receiver of the handler, cast per case to the type that kind expects.
     */
    public final Object target;

    public RouterClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            // Kinds 0 and 1 pass the target and the clicked view to static helpers.
            case 0: h7_2.c((h7_2) target, view); break;
            case 1: p7_2.a((p7_2) target, view); break;
            case 2: {
                ProfileBinding self = (ProfileBinding) target;
                // Makes the click act as a click on secondOption, so that view's own listener
                // runs.
                self.binding.secondOption.performClick();
                break;
            }
            case 3: {
                ProfileBindingAlt self = (ProfileBindingAlt) target;
                self.binding.option.performClick();
                break;
            }
            case 4: {
                LoginActivity activity = (LoginActivity) target;
                // The sign-in intent comes from the activity's sign-in client.
                Intent signInIntent = activity.googleSignInClient.getSignInIntent();
                // The result arrives in this activity's onActivityResult, which must check for
                // the same request code.
                activity.startActivityForResult(signInIntent, LoginActivity.RC_SIGN_IN);
                break;
            }
            case 5: {
                PasswordForget activity = (PasswordForget) target;
                activity.startActivity(new Intent(activity, LoginActivity.class));
                // Calling finish after starting login takes the password screen off the back
                // stack.
                activity.finish();
                break;
            }
            case 6: {
                Payment activity = (Payment) target;
                activity.startActivity(new Intent(activity, SplashActivity.class));
                // Calling finish removes the payment screen once the splash screen is started.
                activity.finish();
                break;
            }
            case 7: {
                StreamingetailsActivity activity = (StreamingetailsActivity) target;
                activity.onBackPressed();
                // Runs ActivityHelper.afterBackPressed on the activity after the back handling
                // returns.
                ActivityHelper.afterBackPressed(activity);
                break;
            }
            case 8: {
                UserProfiles userProfiles = (UserProfiles) target;
                // Only sets addRequested to TRUE in the shared state. No screen change happens in
                // this branch.
                userProfiles.state.addRequested.set(Boolean.TRUE);
                break;
            }
            case 9: OtpPhoneFragment.m((OtpPhoneFragment) target, view); break;
            case 10: NativeAuthParentFragment.l((NativeAuthParentFragment) target, view); break;
            case 11: PayPalBillingAgreementsTermsHeaderView.a((PayPalBillingAgreementsTermsHeaderView) target, view); break;
            // Any kind other than 0 to 11 passes the target and the view to BaseSheetActivity.r.
            default: BaseSheetActivity.r((BaseSheetActivity) target, view); break;
        }
    }

}
