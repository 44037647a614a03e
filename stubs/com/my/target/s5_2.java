// Stand-in for the myTarget SDK's internal s5_2: a hook, a no-op here.
package com.my.target;

public class s5_2 {

    public static void b(s5_2 target, k_2 value) {
    }
}
