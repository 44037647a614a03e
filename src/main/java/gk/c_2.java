package gk;

/**
 * RxJava's Consumer under its R8 name.
 */
public interface c_2 extends io.reactivex.functions.Consumer<Object> {

    @Override
    void accept(Object value);
}
