package app.data.model;

/**
 * A media as the player sheets hand it to playback: every media.MediaItem3 (and so MediaItem2) is
 * one, and each is a media.MediaItem, the name the movie sheet's rows cast it to.
 */
public class MediaModel extends media.MediaItem {
}
