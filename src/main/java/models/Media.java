package models;

import media.MediaItem3;

/**
 * The media item under the name the stream choosers use.
 */
public class Media extends MediaItem3 {
}
