// Stand-in for the myTarget SDK's internal g6_2: a hook, a no-op here.
package com.my.target;

public class g6_2 {

    public void b() {
    }
}
