package app.episodes;

/**
 * The sources list of a continue-watching row's episode; holder is the row's streaming choice,
 * whose parent is the row.
 */
public class EpisodeSourcesAdapter {

    public final details.StreamingDialogAction holder;

    public EpisodeSourcesAdapter(details.StreamingDialogAction holder) {
        this.holder = holder;
    }
}
