// Stand-in for the Facebook Audience Network SDK's AdError: a load or show failure.
package com.facebook.ads;

public class AdError {
}
