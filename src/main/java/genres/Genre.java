package genres;

import java.io.Serializable;

/**
 * A genre as the server lists it: its id and name. The genre spinner shows the name.
 */
public class Genre implements Serializable {

    private int id;
    private String name;

    public Genre(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
