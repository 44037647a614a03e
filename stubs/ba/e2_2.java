// Stand-in for an SDK's internal e2_2: a request listener that tells its callback c of an error.
package ba;

public class e2_2 implements da.e_2 {

    public interface Callback {
        void onError();
    }

    public final Callback c;

    public e2_2(Callback c) {
        this.c = c;
    }
}
