// Stand-in for the myTarget SDK's internal j2_2: an ad section its loaders report.
package com.my.target;

public class j2_2 extends o_2 {
}
