package comments;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import entities.CommentRequest;

/**
 * The add-download form's entries and the source selected for new ones: the saved selection, or
 * the default source when none is saved.
 */
public final class CommentsRepository {

    /** The selected source. */
    public static final class Selection {
        public String key;
    }

    /** The selection kept across starts. */
    public static final class SavedSource {
        private final SharedPreferences prefs;

        public SavedSource(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        public String read() {
            return prefs.getString("download_source", null);
        }
    }

    /** The source used while none is saved. */
    public static final class DefaultSource {
        private final String key;

        public DefaultSource(String key) {
            this.key = key;
        }

        public String getDefaultKey() {
            return key;
        }
    }

    public final Selection selection = new Selection();
    public final SavedSource savedSource;
    public final DefaultSource defaultSource;
    public final List<CommentRequest> entries = new ArrayList<>();

    public CommentsRepository(SavedSource savedSource, DefaultSource defaultSource) {
        this.savedSource = savedSource;
        this.defaultSource = defaultSource;
    }

    /** Takes the entry off the form; true if it was there. */
    public synchronized boolean remove(CommentRequest request) {
        return entries.remove(request);
    }
}
