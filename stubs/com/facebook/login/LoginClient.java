// Stand-in for the Facebook SDK's LoginClient.
package com.facebook.login;

/**
 * Only its login request type is named.
 */
public class LoginClient {

    public static class Request {
    }
}
