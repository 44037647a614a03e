// Stand-in for the Stripe SDK's internal al.o_2: the result its payment flow screen is handed.
package al;

public final class o_2 {
}
