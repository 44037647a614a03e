// Stand-in for the Facebook SDK's GetTokenLoginMethodHandler.
package com.facebook.login;

import android.os.Bundle;

/**
 * Keeps the request and the result bundle of the last token fetch that completed.
 */
public class GetTokenLoginMethodHandler {

    public LoginClient.Request request;
    public Bundle result;

    /** The SDK's token-fetch completion lambda (named b here). */
    public static void b(GetTokenLoginMethodHandler handler, LoginClient.Request request, Bundle result) {
        handler.request = request;
        handler.result = result;
    }
}
