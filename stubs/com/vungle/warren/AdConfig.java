// Stand-in for the Vungle SDK's AdConfig: the play options, which the stand-in ignores.
package com.vungle.warren;

public class AdConfig {
}
