package checksum;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * A file's checksum screen: whether its calculation is still running.
 */
public class ChecksumViewModel extends ViewModel {

    public final State state = new State();

    /** The calculation's status; d sets it. */
    public static final class State extends MutableLiveData<ChecksumState.Status> {

        public void d(ChecksumState.Status status) {
            postValue(status);
        }
    }
}
