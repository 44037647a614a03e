// Stand-in for the myTarget SDK's internal b0_2: a hook and its callback e_2.a_2, no-ops here.
package com.my.target;

public class b0_2 {

    public static class e_2 {

        public interface a_2 {

            void a();
        }
    }

    public static void g(b0_2 target) {
    }
}
