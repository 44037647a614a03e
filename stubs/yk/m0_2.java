// Stand-in for an SDK's internal m0_2: its body source b_2, read on demand.
package yk;

import java.io.IOException;

public class m0_2 {

    public interface b_2 {
        Object c() throws IOException;
    }
}
