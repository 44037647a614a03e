package downloadinfo;

import java.util.UUID;

/**
 * A download's state: its HTTP-like status (194/195 waiting to retry, 200 done) and the checksum
 * its file is to match, if any.
 */
public class DownloadInfo {

    public final UUID id;
    public int status;
    public String checksum;

    public DownloadInfo(UUID id, int status, String checksum) {
        this.id = id;
        this.status = status;
        this.checksum = checksum;
    }
}
