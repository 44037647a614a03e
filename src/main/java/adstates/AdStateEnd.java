package adstates;

import adsmanager.AdState;

/**
 * Every ad break of the media has been shown.
 */
public class AdStateEnd extends AdState {
}
