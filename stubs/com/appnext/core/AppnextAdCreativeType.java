// Stand-in for the Appnext SDK's AppnextAdCreativeType: the kind of creative an ad loaded with.
package com.appnext.core;

public enum AppnextAdCreativeType {
    VIDEO
}
