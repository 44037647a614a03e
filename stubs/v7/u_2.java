// Stand-in for an SDK's internal u_2 (a Volley-like request error).
package v7;

public class u_2 extends Exception {
}
