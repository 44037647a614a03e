package app.plans2;

/**
 * PlanListObserver under the name ProfileObserver gives it for one payment method.
 */
public final class PlanStateObserver extends PlanListObserver {

    public PlanStateObserver(PlansFragment fragment, int kind) {
        super(fragment, kind);
    }
}
