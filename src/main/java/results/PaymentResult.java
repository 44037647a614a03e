package results;

/**
 * How a payment or a profile update ended.
 */
public class PaymentResult {

    public enum Status { SUCCESS, ERROR }

    public final Status status;

    public PaymentResult(Status status) {
        this.status = status;
    }
}
