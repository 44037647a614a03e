/*
 * Wraps one removal as a Callable so that an executor can run it and hand back the result; the
 * repository and the request are fixed when the task is built.
 */
package comments;

import java.util.concurrent.Callable;

import entities.CommentRequest;

/**
 * Removes an entry from the add-download form's repository.
 */
public final class CommentsTask implements Callable<Boolean> {

    private final CommentsRepository repository;
    private final CommentRequest request;

    public CommentsTask(CommentsRepository repository, CommentRequest request) {
        this.repository = repository;
        this.request = request;
    }

    @Override
    public Boolean call() {
        // True only if the entry was present; remove is synchronized on the repository, so tasks
        // running at once don't interleave their removals.
        return repository.remove(request);
    }
}
