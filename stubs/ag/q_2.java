// Stand-in for an SDK's internal q_2: a pending value k for its receiver g, and its a_2 rows.
package ag;

public class q_2 {

    public interface Receiver {
        void b(Object value);
    }

    public Receiver g;
    public Object k;

    public static class a_2 {

        public final q_2 this$0;

        public a_2(q_2 outer) {
            this$0 = outer;
        }
    }
}
