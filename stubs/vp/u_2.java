// Stand-in for an SDK's internal u_2: its listener b_2.
package vp;

public class u_2 {

    public interface b_2 {
    }
}
