// Stand-in for the Facebook Audience Network SDK's Ad: the ad handed to Audience Network listeners.
package com.facebook.ads;

public interface Ad {
}
