package models;

/**
 * A media of the continue-watching list.
 */
public class ContentItem extends Media {
}
