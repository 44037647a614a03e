// Stand-in for the myTarget SDK's internal l_2: its callback b_2, told when an ad section loads.
package com.my.target;

public class l_2 {

    public interface b_2 {

        void a(o_2 section, String error);
    }
}
