package com.pandaflix.ui.users;

/**
 * The users list; its rows report to a Callback.
 */
public class UsersAdapter {

    public final android.content.Context context;
    /** The requests a row's follow button goes through. */
    public final animefilter.AnimeFilterHelper mediaRepository;

    public UsersAdapter(android.content.Context context) {
        this.context = context;
        this.mediaRepository = new animefilter.AnimeFilterHelper(di.Injector.getAuthManager(context));
    }

    /** A users row. */
    public static class CastPersonHolder {

        public final UsersAdapter adapter;

        public CastPersonHolder(UsersAdapter outer) {
            this.adapter = outer;
        }
    }

    /** What a users row reports to. */
    public interface Callback {
    }
}
