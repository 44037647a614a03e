package catalog;

/** A catalog row's media: the item a rewarded unlock of the latest section plays. */
public class CatalogItem extends media.MediaItem2 {
}
