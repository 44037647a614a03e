// Stand-in for Stripe's Google Pay launcher result callback, under the name the merged dispatcher l0_2 implements.
package callbacks;

public interface ResultCallback {

    void b(Object result);
}
