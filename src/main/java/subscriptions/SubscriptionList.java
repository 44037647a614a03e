package subscriptions;

/**
 * A server response.
 */
public class SubscriptionList {
}
