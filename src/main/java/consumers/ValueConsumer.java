package consumers;

import io.reactivex.functions.Consumer;

/**
 * Takes each value an Rx source emits.
 */
public interface ValueConsumer extends Consumer<Object> {

    @Override
    void accept(Object value);
}
