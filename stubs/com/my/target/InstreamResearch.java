// Stand-in for the myTarget SDK's InstreamResearch: its section-loaded hook, a no-op here.
package com.my.target;

public class InstreamResearch {

    public static void a(InstreamResearch research, w2_2 section, String error) {
    }
}
