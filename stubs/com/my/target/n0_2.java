// Stand-in for the myTarget SDK's internal n0_2: its callback a_2.
package com.my.target;

public class n0_2 {

    public interface a_2 {

        void a();
    }
}
