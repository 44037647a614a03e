// Stand-in for an SDK's internal request class q_2 (a Volley-like Request): its error listener a_2.
package v7;

public class q_2 {

    public interface a_2 {
        void a(u_2 error);
    }
}
