package app.ui.handlers;

/**
 * The stream list of a row (owner): the player sheet's rows play the picked link.
 */
public class StreamChoiceHolder extends SourceHandler {

    public final StreamAdapter.AdCallbacks owner;

    public StreamChoiceHolder(StreamAdapter.AdCallbacks owner) {
        super(owner);
        this.owner = owner;
    }
}
