package handlers;

/**
 * A movie row's source list; adapter is the row (of PromptRowAdapter). Its player sheet's rows
 * read it as movies.StreamOptionsHolder, with the list's ad manager.
 */
public class StreamLinkClick extends movies.StreamOptionsHolder {

    public final app.ui.handlers.PromptRowAdapter.PromptRowHolder adapter;

    public StreamLinkClick(app.ui.handlers.PromptRowAdapter.PromptRowHolder adapter) {
        super(new app.ui.handlers.RewardedAdManager.RewardedLoader(adapter.outer.loader));
        this.adapter = adapter;
    }
}
