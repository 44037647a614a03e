package network;

import java.io.IOException;

/**
 * A request the server answered with an error code.
 */
public class HttpErrorException extends IOException {

    public final int responseCode;

    public HttpErrorException(int responseCode, String message) {
        super(message);
        this.responseCode = responseCode;
    }
}
