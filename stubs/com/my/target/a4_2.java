// Stand-in for the myTarget SDK's internal a4_2: a hook and its callback b_2, no-ops here.
package com.my.target;

public class a4_2 {

    public interface b_2 {

        void c();
    }

    public void c() {
    }
}
