package adsmanager;

/**
 * The ads manager between breaks: ready for the next ad call or break.
 */
public class AdState {
}
