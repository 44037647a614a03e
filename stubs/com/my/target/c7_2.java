// Stand-in for the myTarget SDK's internal c7_2: a hook, a no-op here.
package com.my.target;

public class c7_2 {

    public void a() {
    }
}
