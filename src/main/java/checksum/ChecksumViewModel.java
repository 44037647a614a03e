package checksum;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * A file's checksum screen: whether its calculation is still running.
 */
public class ChecksumViewModel extends ViewModel {

    /** The calculation's status. */
    public final MutableLiveData<ChecksumState.Status> state = new MutableLiveData<>();
}
