// Stand-in for the myTarget SDK's internal f2_2: its banner-loaded hook, a no-op here.
package com.my.target;

public class f2_2 {

    public static void b(f2_2 target, m4_2 settings, j2_2 banner, String error) {
    }
}
