package stats;

import androidx.lifecycle.ViewModel;

/**
 * A file's checksum screen: the calculation's state.
 */
public class StatsCalculator extends ViewModel {

    public final StatsState state = new StatsState();
}
