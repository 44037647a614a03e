package billing;

import java.io.Serializable;

/**
 * A subscription plan the plans dialog lists; it travels to the payment screens as the "payment"
 * extra.
 */
public class PlanItem implements Serializable {

    public String id;
    public String name;
    public String price;
    public String description;

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getDescription() {
        return description;
    }
}
