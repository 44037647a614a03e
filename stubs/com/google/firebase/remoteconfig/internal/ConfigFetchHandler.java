// Stand-in for Firebase Remote Config's ConfigFetchHandler.
package com.google.firebase.remoteconfig.internal;

/**
 * Only its fetch response type is named.
 */
public class ConfigFetchHandler {

    public static class FetchResponse {
    }
}
