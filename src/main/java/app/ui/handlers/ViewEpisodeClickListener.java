package app.ui.handlers;

/**
 * The source list of a movie row (SettingsPromptAdapter's row, viewHolder): its player sheet's
 * rows read it as handlers.StreamLinkClick and movies.StreamOptionsHolder.
 */
public class ViewEpisodeClickListener extends handlers.StreamLinkClick {

    public final SettingsPromptAdapter.SettingsPromptHolder viewHolder;

    public ViewEpisodeClickListener(SettingsPromptAdapter.SettingsPromptHolder viewHolder) {
        super(viewHolder);
        this.viewHolder = viewHolder;
    }
}
