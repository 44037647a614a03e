// Stand-in for the myTarget SDK's internal a6: an ad section its loaders report.
package com.my.target;

public class a6 extends o_2 {
}
