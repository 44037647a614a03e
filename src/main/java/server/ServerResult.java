package server;

/**
 * A server response.
 */
public class ServerResult {
}
