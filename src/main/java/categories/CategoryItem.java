package categories;

/**
 * A server response.
 */
public class CategoryItem {
}
