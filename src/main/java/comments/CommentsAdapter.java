package comments;

import app.dialog.click.CommentModel;

/**
 * The comments list: each comment's popup menu reports the picked item.
 */
public class CommentsAdapter {

    /** Told which item of a comment's popup menu was picked. */
    public interface OnCommentMenuListener {

        void onMenuItemSelected(int itemId, CommentModel comment);
    }

    /** A comment row. */
    public static class CommentViewHolder {

        /** Class-init marker that the menu callbacks read. */
        public static int initFlag;
    }
}
