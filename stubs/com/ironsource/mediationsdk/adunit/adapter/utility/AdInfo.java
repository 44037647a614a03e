// Stand-in for the IronSource SDK's AdInfo: the ad handed to LevelPlay listeners.
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
}
