package stats;

import androidx.lifecycle.ViewModel;

/**
 * A file's checksum screen: the calculation's state.
 */
public class ChecksumCalculator extends ViewModel {

    public final ChecksumCalculation state = new ChecksumCalculation();
}
