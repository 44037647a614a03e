package handlers;

/**
 * A movie row's source list; adapter is the row (of SettingsPromptAdapter). Its player sheet's rows
 * read it as movies.StreamOptionsHolder, with the list's ad manager.
 */
public class StreamLinkClick extends movies.StreamOptionsHolder {

    public final app.ui.handlers.SettingsPromptAdapter.SettingsPromptHolder adapter;

    public StreamLinkClick(app.ui.handlers.SettingsPromptAdapter.SettingsPromptHolder adapter) {
        super(new app.ui.handlers.RewardedAdManager.RewardedLoader(adapter.outer.loader));
        this.adapter = adapter;
    }
}
