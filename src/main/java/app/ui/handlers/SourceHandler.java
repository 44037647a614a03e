package app.ui.handlers;

/** The stream list of an episode row (parent): its player sheet plays the picked link. */
public class SourceHandler {

    public final EpisodeHandlers.EpisodeClickHandler parent;

    public SourceHandler(EpisodeHandlers.EpisodeClickHandler parent) {
        this.parent = parent;
    }
}
