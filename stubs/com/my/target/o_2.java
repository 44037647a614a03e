// Stand-in for the myTarget SDK's internal o_2: the base of the ad sections its loaders report.
package com.my.target;

public class o_2 {
}
