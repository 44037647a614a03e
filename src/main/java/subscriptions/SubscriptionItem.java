package subscriptions;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user as the server sends it, with the state of the user's subscription.
 */
public class SubscriptionItem {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("email")
    private String email;

    @SerializedName("avatar")
    private String avatar;

    /** The avatar kept from an earlier sign-in; empty when there is none. */
    @SerializedName("stored_avatar")
    private String storedAvatar = "";

    /** Null while the e-mail address is unverified. */
    @SerializedName("email_verified_at")
    private String emailVerifiedAt;

    /** 1 while a paid subscription runs, 0 without one. */
    @SerializedName("status")
    private Integer status;

    /** How the subscription is paid: "paypal", "stripe", another method, or none. */
    @SerializedName("payment_method")
    private String paymentMethod;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getStoredAvatar() {
        return storedAvatar;
    }

    public String getEmailVerifiedAt() {
        return emailVerifiedAt;
    }

    public Integer getStatus() {
        return status;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }
}
