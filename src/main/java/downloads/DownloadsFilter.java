package downloads;

/**
 * The downloads list's search text; l0_2's test keeps the downloads that match it.
 */
public class DownloadsFilter {

    public String query;
}
