package downloads;

/**
 * The downloads tab of the main screen: the download manager's main screen.
 */
public class DownloadsFragment extends MainFragment {
}
