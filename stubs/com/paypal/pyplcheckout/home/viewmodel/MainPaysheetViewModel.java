// Stand-in for the PayPal checkout SDK's MainPaysheetViewModel: keeps the last sign-in result it
// is handed.
package com.paypal.pyplcheckout.home.viewmodel;

import androidx.lifecycle.ViewModel;

import com.paypal.pyplcheckout.auth.AuthenticationSuccess;
import com.paypal.pyplcheckout.events.Events;
import com.paypal.pyplcheckout.interfaces.Status;

import kotlin.Unit;

public class MainPaysheetViewModel extends ViewModel {

    public AuthenticationSuccess authentication;

    public static Unit v(MainPaysheetViewModel viewModel, AuthenticationSuccess authentication) {
        viewModel.authentication = authentication;
        return Unit.INSTANCE;
    }

    /** f under the other name the SDK's callbacks call. */
    public static void l(Events events, Status status) {
        f(events, status);
    }

    /** The client configuration changed: the pay sheet keeps what it has. */
    public static void w(MainPaysheetViewModel viewModel) {
    }

    /** The SDK's intercept finished: its status is fired to the events. */
    public static void f(Events events, Status status) {
        events.fire(status);
    }
}
