package jf;

/**
 * A callback holder; its callback type a_2 declares no call.
 */
public final class c_2 {

    private c_2() {
    }

    public interface a_2 {
    }
}
