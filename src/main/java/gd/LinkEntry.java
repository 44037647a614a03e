package gd;

/**
 * A link of a media item, under the name the links list reads it.
 */
public class LinkEntry extends links.LinkItem {

    public String getLink() {
        return link;
    }
}
