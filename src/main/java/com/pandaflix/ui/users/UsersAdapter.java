package com.pandaflix.ui.users;

/**
 * The users list; its rows report to a Callback.
 */
public class UsersAdapter {

    /** What a users row reports to. */
    public interface Callback {
    }
}
