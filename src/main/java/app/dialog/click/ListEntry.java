package app.dialog.click;

import java.io.Serializable;

/** A row of a media list: the media it names, by id. */
public class ListEntry implements Serializable {

    public Item item;

    public static class Item implements Serializable {

        public String id;
    }
}
