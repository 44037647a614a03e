package browse;

import tabs.CategoriesFragment;

/**
 * The browse tab of the main screen: the media by category.
 */
public class BrowseFragment extends CategoriesFragment {
}
