package stats;

import androidx.databinding.BaseObservable;

/**
 * Where a file's checksum calculation is, and its result; bound views follow its properties.
 */
public class ChecksumCalculation extends BaseObservable {

    public enum Status {
        CALCULATING,
        CALCULATED
    }

    /** The calculated checksum (bound property 11). */
    public String value;
    public Status status = Status.CALCULATING;

    public void setStatus(Status status) {
        this.status = status;
        notifyChange();
    }
}
