// Stand-in for the myTarget SDK's internal r9_2: its callback d_2.
package com.my.target;

public class r9_2 {

    public interface d_2 {

        void a();
    }
}
