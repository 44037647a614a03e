// Stand-in for an SDK's internal o_2: the task g it runs.
package ld;

public class o_2 {

    public interface Task {
        void a();
    }

    public Task g;
}
