// Stand-in for the PayPal checkout SDK's CardUiModel.
package com.paypal.pyplcheckout.home.view.customviews;

/**
 * A card in the pay sheet's carousel, either a funding source or an "add card" card.
 */
public abstract class CardUiModel {

    public static class PaymentSourceUiModel extends CardUiModel {
    }

    public abstract static class AddCardUiModel extends CardUiModel {

        public static class Web extends AddCardUiModel {
        }
    }
}
