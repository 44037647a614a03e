package functions;

import androidx.arch.core.util.Function;

/**
 * A function of one value, usable wherever androidx wants a Function (Transformations.switchMap).
 */
@SuppressWarnings("rawtypes")
public interface ValueFunction extends Function {

    Object invoke(Object value);

    @Override
    default Object apply(Object value) {
        return invoke(value);
    }
}
