package content;

/**
 * A server response.
 */
public class ContentItem {
}
