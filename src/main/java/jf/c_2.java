package jf;

/**
 * A callback holder under its R8 name; its callback type a_2 has no call left.
 */
public final class c_2 {

    private c_2() {
    }

    public interface a_2 {
    }
}
