package app.ui.handlers;

/**
 * The source list of a movie row (PromptRowAdapter's row, viewHolder): its player sheet's
 * rows read it as handlers.StreamLinkClick and movies.StreamOptionsHolder.
 */
public class ViewEpisodeClickListener extends handlers.StreamLinkClick {

    public final PromptRowAdapter.PromptRowHolder viewHolder;

    public ViewEpisodeClickListener(PromptRowAdapter.PromptRowHolder viewHolder) {
        super(viewHolder);
        this.viewHolder = viewHolder;
    }
}
