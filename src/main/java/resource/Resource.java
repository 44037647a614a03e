package resource;

/**
 * A server response.
 */
public class Resource {
}
