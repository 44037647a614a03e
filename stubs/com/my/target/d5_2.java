// Stand-in for the myTarget SDK's internal d5_2: its e_2's hook, a no-op here.
package com.my.target;

public class d5_2 {

    public static class e_2 {

        public void a() {
        }
    }
}
