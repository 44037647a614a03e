// Stand-in for an SDK's internal n0_2: what it reads (P) is the SDK's own.
package yk;

import java.io.IOException;

public abstract class n0_2 {

    public abstract Object P() throws IOException;
}
