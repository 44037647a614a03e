package app.dialog.click;

import comments.Comment;

/**
 * A comment as the comment rows hand it to their menu.
 */
public class CommentModel extends Comment {
}
