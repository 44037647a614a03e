package catalog;

/**
 * A serie of the catalog: the media item under the name the MX Player row reads.
 */
public class SerieEntry extends media.MediaItem3 {
}
