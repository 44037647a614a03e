package functions;

/**
 * A test of a value, as RxJava runs it.
 */
public interface Predicate extends io.reactivex.functions.Predicate<Object> {

    @Override
    boolean test(Object value);
}
