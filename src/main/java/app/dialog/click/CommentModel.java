package app.dialog.click;

import comments.Comment;

/**
 * A comment as the comment rows hand it to their menu, and a download as the download rows do
 * (storage.DownloadItem).
 */
public class CommentModel extends Comment {
}
