package app.ui.handlers;

/**
 * An anime's source row on the serie list: its host is the list's row.
 */
public class SourceHolder {

    public final SettingsPromptAdapter.SettingsPromptHolder host;

    public SourceHolder(SettingsPromptAdapter.SettingsPromptHolder host) {
        this.host = host;
    }
}
