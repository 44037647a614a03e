package adsmanager;

/**
 * What the ad scheduler tells the ads manager: request the next break's ad, or show it.
 */
public enum AdEvent {
    MAKE_AD_CALL, SHOW_ADS
}
