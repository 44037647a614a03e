package functions;

/**
 * Work with no input and no result, as RxJava runs it.
 */
public interface Action extends io.reactivex.functions.Action {

    @Override
    void run();
}
