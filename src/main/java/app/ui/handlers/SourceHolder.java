package app.ui.handlers;

/**
 * An anime's source row on the serie list: its host is the list's row.
 */
public class SourceHolder {

    public final PromptRowAdapter.PromptRowHolder host;

    public SourceHolder(PromptRowAdapter.PromptRowHolder host) {
        this.host = host;
    }
}
