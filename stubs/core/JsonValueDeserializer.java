// Stand-in for Sentry's JsonObjectDeserializer, under the app's name core.JsonValueDeserializer: its value reader.
package core;

import java.io.IOException;

public class JsonValueDeserializer {

    /** Reads one value. */
    public interface ValueReader {

        Object c() throws IOException;
    }
}
