// Stand-in for the myTarget SDK's internal u2_2: its callback b_2.
package com.my.target;

public class u2_2 {

    public interface b_2 {

        void a();
    }
}
