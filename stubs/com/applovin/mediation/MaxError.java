// Stand-in for the AppLovin MAX SDK's MaxError: a load or display failure handed to MAX listeners.
package com.applovin.mediation;

public interface MaxError {
}
