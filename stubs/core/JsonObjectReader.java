// Stand-in for Sentry's JsonObjectReader, under the app's name core.JsonObjectReader: the vendored Gson reader.
package core;

import java.io.Reader;

public class JsonObjectReader extends io.sentry.vendor.gson.stream.a_2 {

    public JsonObjectReader(Reader in) {
        super(in);
    }
}
