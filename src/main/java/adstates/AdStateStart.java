package adstates;

import adsmanager.AdState;

/**
 * An ad break is showing.
 */
public class AdStateStart extends AdState {
}
