package models;

/**
 * The media item under the name the stream choosers use.
 */
public class Media extends Movie {
}
