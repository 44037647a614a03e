/*
 * Turns each user record from a reactive stream into the PlansFragment's profile screen. onNext
 * casts the value to a SubscriptionItem. With a record, it starts the plan or payment load that
 * matches the payment method, fills the fragment's binding and nav header, stores the record
 * through authManager, and may open an e-mail notice dialog. A null value resets the views to the
 * sign-in state. All state lives in the fragment's fields, and the listeners created here are
 * handed this observer.
 */
package app.plans2;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.pandaflix.R;

import org.jetbrains.annotations.NotNull;

import subscriptions.SubscriptionItem;
import actions.CancelListener;
import click.DismissDialogListener;
import click.SubscribeClickListener;
import androidx.core.content.ContextCompat;
import dialogs.DialogLayoutHelper;
import io.reactivex.disposables.Disposable;
import reactive.ResultObserver;
import util.PlaybackUtils;
import window.WindowUtils;

/**
 * This {@code ProfileObserver} class implements the {@link ResultObserver} interface
 * and serves as an observer for the signed-in user within the {@link PlansFragment}.
 * <p>
 * - When a user is present, the avatar, name, e-mail and verification status are shown,
 *   the plan data is loaded when the status is active, and a notice dialog is shown for
 *   unverified e-mail addresses when the settings ask for it.
 * - When no user is present, the profile views are hidden and the sign-in layout is shown.
 * - The subscribe, error and complete events are ignored.
 */
public final class ProfileObserver implements ResultObserver {
	/**
	 * Public, and the listeners created below receive this observer rather than the fragment
	 * itself.
	 */
	public final PlansFragment fragment;
	
	public ProfileObserver(PlansFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onNext(Object o) {
		// A null value means no signed-in user and takes the else branch; a value of any other
		// type fails the cast with ClassCastException.
		SubscriptionItem item = (SubscriptionItem) o;
		if (item != null) {
			// Only status 1 starts a load, chosen by payment method: "paypal" observes plans with
			// PlanListObserver, "stripe" resets and loads payments for PaymentListObserver, any
			// other non-empty method uses PlanStateObserver, and a null or empty one uses
			// PlanResultObserver; every observer is tied to the fragment's view lifecycle.
			if (item.getStatus() == 1) {
				if (item.getPaymentMethod() != null && !item.getPaymentMethod().isEmpty()) {
					if ("paypal".equals(item.getPaymentMethod())) {
						fragment.planViewModel.loadPlans();
						fragment.planViewModel.plans.observe(fragment.getViewLifecycleOwner(), new PlanListObserver(fragment, 1));
					} else if ("stripe".equals(item.getPaymentMethod())) {
						fragment.planViewModel.resetPayments();
						fragment.planViewModel.loadPayments();
						// Stripe process
						fragment.planViewModel.payments.observe(fragment.getViewLifecycleOwner(), new PaymentListObserver(fragment, 2));
					} else {
						fragment.planViewModel.loadPlans();
						fragment.planViewModel.plans.observe(fragment.getViewLifecycleOwner(), new PlanStateObserver(fragment, 1));
					}
				} else {
					fragment.planViewModel.loadPlans();
					fragment.planViewModel.plans.observe(fragment.getViewLifecycleOwner(), new PlanResultObserver(fragment, 3));
				}
				fragment.binding.subscriptionButton.setVisibility(View.VISIBLE);
			}
			// With a non-empty stored avatar, the avatar of the user already held by authManager
			// is shown instead of this record's one; saveUser runs only further down, so that is
			// the previously saved user.
			if (!item.getStoredAvatar().isEmpty()) {
				PlaybackUtils.loadImage(fragment.requireActivity(), fragment.binding.userAvatar,
						fragment.authManager.getSavedUser().getAvatar());
				PlaybackUtils.loadImage(fragment.requireActivity(), fragment.mainBinding.navHeader.headerAvatar,
						fragment.authManager.getSavedUser().getAvatar());
			} else {
				PlaybackUtils.loadImage(fragment.requireActivity(), fragment.binding.userAvatar, item.getAvatar());
				PlaybackUtils.loadImage(fragment.requireActivity(), fragment.mainBinding.navHeader.headerAvatar, item.getAvatar());
			}
			fragment.authManager.saveUser(item);
			fragment.binding.loginLayout.setVisibility(View.GONE);
			fragment.mainBinding.navHeader.headerLayout.setVisibility(View.VISIBLE);
			fragment.binding.userAvatar.setVisibility(View.VISIBLE);
			fragment.binding.verifiedStatus.setVisibility(View.VISIBLE);
			fragment.binding.userName.setVisibility(View.VISIBLE);
			fragment.binding.userEmail.setVisibility(View.VISIBLE);
			fragment.binding.userEmail.setVisibility(View.VISIBLE);
			fragment.binding.userDetails.setVisibility(View.VISIBLE);
			fragment.binding.accountButton.setVisibility(View.VISIBLE);
			fragment.binding.userName.setText(item.getName());
			fragment.binding.userEmail.setText(item.getEmail());
			// A null verification time marks the address unverified and turns the status text red;
			// any set time turns it green.
			if (item.getEmailVerifiedAt() == null) {
				fragment.binding.verifiedStatus.setText(R.string.non_verified);
				fragment.binding.verifiedStatus.setTextColor(ContextCompat.getColor(fragment.requireActivity(), R.color.red_A700));
			} else {
				fragment.binding.verifiedStatus.setText(R.string.verified);
				fragment.binding.verifiedStatus.setTextColor(ContextCompat.getColor(fragment.requireActivity(), R.color.light_green_400));
			}
			// The notice dialog opens only when verification is not disabled (any value but 1),
			// e-mail verification is 1 and the address is unverified; each such onNext opens a new
			// dialog.
			if (fragment.settingsManager.getSettings().getVerificationDisabled() != 1) {
				if (fragment.settingsManager.getSettings().getEmailVerification() == 1) {
					if (item.getEmailVerifiedAt() == null) {
						// Ask the user to verify the e-mail address
						final Dialog dialogProfile = new Dialog(fragment.requireActivity());
						// The params are built from setUp's result, made full-screen and
						// bottom-aligned, and applied to the window only after show().
						WindowManager.LayoutParams lp = WindowUtils.newLayoutParams(0, android.support.v4.media.DialogSetupHelpers.setUp(dialogProfile, 1, R.layout.dialog_email_verify_notice, false));
						DialogLayoutHelper.copyAttributes(dialogProfile, lp);
						lp.gravity = Gravity.BOTTOM;
						lp.width = WindowManager.LayoutParams.MATCH_PARENT;
						lp.height = WindowManager.LayoutParams.MATCH_PARENT;
						final TextView title = dialogProfile.findViewById(R.id.mailTitle);
						Button resendTokenButton = dialogProfile.findViewById(R.id.resendTokenButton);
						ImageButton bt_close = dialogProfile.findViewById(R.id.bt_close);
						Button btnRestart = dialogProfile.findViewById(R.id.btnRestart);
						// The resend listener gets the dialog, its title, buttons and params so it
						// can change this same dialog.
						resendTokenButton.setOnClickListener(new ResendTokenListener(ProfileObserver.this,btnRestart, resendTokenButton, bt_close, dialogProfile, title,lp));
						btnRestart.setOnClickListener(new com.facebook.login.widget.b_2(this, 6));
						android.support.v4.media.DialogIntentHelpers.showAndFind(dialogProfile, lp, R.id.bt_close)
								.setOnClickListener(new DismissDialogListener(dialogProfile, 5));
						dialogProfile.show();
						dialogProfile.getWindow()
								.setAttributes(lp);
					}
				}
			}
			// Status 0 shows the inactive notice and hides the subscribe button; any other status
			// shows the button.
			if (item.getStatus() == 0) {
				fragment.binding.inactiveLayout.setVisibility(View.VISIBLE);
				fragment.binding.subscriptionButton.setVisibility(View.GONE);
			} else {
				fragment.binding.inactiveLayout.setVisibility(View.GONE);
				fragment.binding.subscriptionButton.setVisibility(View.VISIBLE);
			}
			// Both buttons get new listeners on every record, so a later onNext replaces them with
			// ones bound to that item.
			fragment.binding.subscriptionButton.setOnClickListener(new SubscribeClickListener(this, item,4));
			fragment.binding.accountButton.setOnClickListener(new com.facebook.SignOutClickListener(this, 4));
		} else {
			// No signed-in user
			fragment.mainBinding.navHeader.headerLayout.setVisibility(View.GONE);
			fragment.binding.inactiveLayout.setVisibility(View.GONE);
			fragment.binding.loginLayout.setVisibility(View.VISIBLE);
			fragment.binding.userName.setVisibility(View.GONE);
			fragment.binding.userEmail.setVisibility(View.GONE);
			fragment.binding.userEmail.setVisibility(View.GONE);
			fragment.binding.userDetails.setVisibility(View.GONE);
			fragment.binding.userAvatar.setVisibility(View.GONE);
			fragment.binding.userName.setText("");
			fragment.binding.userName.setText("");
			fragment.binding.verifiedStatus.setVisibility(View.GONE);
			fragment.binding.accountButton.setVisibility(View.GONE);
			// Without a user, the account button gets a CancelListener in place of the sign-out
			// listener.
			fragment.binding.accountButton.setOnClickListener(new CancelListener(this,2));
		}
	}
	
	/**
	 * Subscription, errors and completion are dropped, so after an error the views keep whatever
	 * the last onNext left.
	 */
	@Override
	public void onSubscribe(@NotNull Disposable d) {
	}
	
	@Override
	public void onError(@NotNull Throwable e) {
		
	}
	
	@Override
	public void onComplete() {
	
	}
}
