// Stand-in for the PayPal checkout SDK's MainPaysheetViewModel: keeps the last sign-in result it
// is handed.
package com.paypal.pyplcheckout.home.viewmodel;

import androidx.lifecycle.ViewModel;

import com.paypal.pyplcheckout.auth.AuthenticationSuccess;

import kotlin.Unit;

public class MainPaysheetViewModel extends ViewModel {

    public AuthenticationSuccess authentication;

    public static Unit v(MainPaysheetViewModel viewModel, AuthenticationSuccess authentication) {
        viewModel.authentication = authentication;
        return Unit.INSTANCE;
    }
}
