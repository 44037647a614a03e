package consumers;

/**
 * Takes each value an Rx source emits (ValueConsumer under another name).
 */
public interface Consumer extends ValueConsumer {
}
