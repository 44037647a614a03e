package episodelist;

/**
 * The stream links of an episode row, listed to pick one (app.ui.callbacks.StreamDialogClickListener
 * kind 1): owner is the row's stream choice.
 */
public class EpisodeStreamsListener {

    public final EpisodeAdapter.EpisodeStreamClick owner;

    public EpisodeStreamsListener(EpisodeAdapter.EpisodeStreamClick owner) {
        this.owner = owner;
    }
}
