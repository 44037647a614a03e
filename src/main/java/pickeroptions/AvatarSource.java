package pickeroptions;

/**
 * Where the photo picker takes a picture from.
 */
public enum AvatarSource {
    GALLERY
}
