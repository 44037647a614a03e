// Stand-in for the myTarget SDK's internal w2_2: an ad section its loaders report.
package com.my.target;

public class w2_2 extends o_2 {
}
