package app.plans2;

/**
 * PlanListObserver under the name ProfileObserver gives it for one payment method.
 */
public final class PlanResultObserver extends PlanListObserver {

    public PlanResultObserver(PlansFragment fragment, int kind) {
        super(fragment, kind);
    }
}
