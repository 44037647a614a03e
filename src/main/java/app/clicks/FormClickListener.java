/*
 * Dispatches a click to one of thirteen branches picked by kind, and each branch casts target to
 * the type it expects. Some branches forward the click to another view with performClick. Others
 * switch screens, open an external link, start a card payment, or launch an avatar picker. Kinds
 * 0, 10, 11 and the default delegate to static helpers, passing the clicked view.
 */
package app.clicks;

import app.ui.handlers.DetailsRowList;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.my.target.h7_2;
import com.pandaflix.R;
import com.pandaflix.ui.base.BaseActivity;
import com.pandaflix.ui.login.LoginActivity;
import com.pandaflix.ui.payment.Payment;
import com.pandaflix.ui.payment.PaymentStripe;
import com.pandaflix.ui.player.activities.EasyPlexMainPlayer;
import com.pandaflix.ui.settings.SettingsActivity;
import com.pandaflix.ui.users.UserProfiles;
import com.paypal.android.platform.authsdk.otplogin.ui.phone.OtpPhoneFragment;
import com.stripe.android.model.PaymentMethodCreateParams;
import com.stripe.android.stripe3ds2.views.InformationZoneView;
import com.stripe.android.view.PaymentMethodsAdapter;

import java.util.Objects;

import picker.PhotoPicker;

import pickeroptions.AvatarSource;

import playeractivity.PlayerActivityBase;

import profiles.ProfileBinding;

/**
 * Click listener that runs one of several handlers on {@code target}, chosen by {@code kind}.
 */
public final class FormClickListener implements View.OnClickListener {

    /**
     * Values 0 to 11 have a case. Any other value falls to the default, which casts target to
     * PaymentMethodsAdapter.
     */
    public final int kind;
    /**
     * Receiver of the handler. It is cast per case, so its type must match the kind.
     */
    public final Object target;

    public FormClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            // Delegates to h7_2.b with the target and the clicked view.
            case 0: h7_2.b((h7_2) target, view); break;
            case 1: {
                DetailsRowList.MediaRow self =
                        (DetailsRowList.MediaRow) target;
                // Makes the click act as a click on actionView, so that view's own listener does
                // the work.
                self.binding.actionView.performClick();
                break;
            }
            case 2: {
                ProfileBinding self = (ProfileBinding) target;
                self.binding.firstOption.performClick();
                break;
            }
            case 3: {
                LoginActivity activity = (LoginActivity) target;
                // Calling finish after starting BaseActivity removes the login screen from the
                // back stack.
                activity.startActivity(new Intent(activity, BaseActivity.class));
                activity.finish();
                break;
            }
            case 4: {
                Payment activity = (Payment) target;
                // The form is hidden and the loader shown before the request starts. The card
                // widget is looked up again by id on every click.
                activity.formContainer.setVisibility(View.GONE);
                activity.loader.setVisibility(View.VISIBLE);
                activity.cardInputWidget = activity.findViewById(R.id.cardInputWidget);
                PaymentMethodCreateParams params = activity.cardInputWidget.getPaymentMethodCreateParams();
                activity.cardInputWidget.setCardHint("12121");
                // The payment method is created from the widget's params, and the result goes to a
                // new PaymentCallback bound to this activity.
                activity.stripe.createPaymentMethod(params, activity.new PaymentCallback());
                break;
            }
            case 5: {
                PaymentStripe activity = (PaymentStripe) target;
                // Opens a fixed web address in whatever app handles ACTION_VIEW.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://streaming.example/public/pagamento/")));
                break;
            }
            case 6: {
                EasyPlexMainPlayer activity = (EasyPlexMainPlayer) target;
                // Only hides the player overlay. Nothing else changes.
                activity.binding.overlayLayout.setVisibility(View.GONE);
                break;
            }
            case 7: {
                PlayerActivityBase activity = (PlayerActivityBase) target;
                activity.onBackPressed();
                break;
            }
            case 8: {
                SettingsActivity activity = (SettingsActivity) target;
                // A null or blank group URL falls back to a fixed address. Otherwise the
                // configured URL is opened untrimmed: "   " counts as blank, while " u " is opened
                // with its spaces.
                if (activity.settingsManager.getSettings().getGroupUrl() == null
                        || activity.settingsManager.getSettings().getGroupUrl().trim().isEmpty()) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://community.example/grupo/")));
                } else {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.settingsManager.getSettings().getGroupUrl())));
                }
                break;
            }
            case 9: {
                UserProfiles activity = (UserProfiles) target;
                EditText editText = activity.binding.profileNameLayout.getEditText();
                // requireNonNull throws NullPointerException when the layout has no EditText. An
                // empty name blocks the picker with a toast, but a name of only spaces passes.
                if (Objects.requireNonNull(editText).getText().toString().isEmpty()) {
                    Toast.makeText(activity, "You must choose a profile name before choosing an avatar !", Toast.LENGTH_SHORT).show();
                } else {
                    PhotoPicker.Builder builder = PhotoPicker.builder(activity);
                    // Limits the picker to PNG or JPEG images from the gallery, capped at 1080 by
                    // 1920. prepare is called before start.
                    builder.enabled = true;
                    builder.source = AvatarSource.GALLERY;
                    builder.mimeTypes = new String[]{"image/png", "image/jpg", "image/jpeg"};
                    builder.maxWidth = 1080;
                    builder.maxHeight = 1920;
                    builder.prepare();
                    builder.start();
                }
                break;
            }
            // Kinds 10 and 11 hand the target and the view to the named static helpers.
            case 10: OtpPhoneFragment.k((OtpPhoneFragment) target, view); break;
            case 11: InformationZoneView.c((InformationZoneView) target, view); break;
            default: PaymentMethodsAdapter.e((PaymentMethodsAdapter) target, view); break;
        }
    }

}
