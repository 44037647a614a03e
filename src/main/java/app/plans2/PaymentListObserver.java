package app.plans2;

/**
 * PlanListObserver under the name ProfileObserver gives it for one payment method.
 */
public final class PaymentListObserver extends PlanListObserver {

    public PaymentListObserver(PlansFragment fragment, int kind) {
        super(fragment, kind);
    }
}
