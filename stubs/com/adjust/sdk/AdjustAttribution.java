// Stand-in for the Adjust SDK's AdjustAttribution: the install attribution Adjust reports.
package com.adjust.sdk;

public class AdjustAttribution {
}
