package app.ui.handlers;

/**
 * An R8-merged holder of the app: a pending entry u and the store m it is removed from (s).
 */
public class y1_2 {

    /** Where the entry is removed from. */
    public interface Store {
        void s(Object entry);
    }

    public Store m;
    public app.model.MediaQueue u;

    /** A row of the holder. */
    public static class a_2 {

        public final y1_2 this$0;

        public a_2(y1_2 outer) {
            this$0 = outer;
        }
    }
}
