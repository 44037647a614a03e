package plandata;

import java.util.ArrayList;

import billing.PlanItem;

/**
 * The plans the server offers, in its order.
 */
public class PlanList extends ArrayList<PlanItem> {
}
