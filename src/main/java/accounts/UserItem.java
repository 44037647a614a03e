package accounts;

import java.io.Serializable;

/**
 * A user of the users list, whom the signed-in user may follow.
 */
public class UserItem implements Serializable {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
