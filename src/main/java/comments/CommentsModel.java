package comments;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The add-download form's model: its entries and the work it runs, cleared with the form.
 */
public final class CommentsModel {

    public final CompositeDisposable disposables = new CompositeDisposable();
    public final CommentsRepository repository;

    public CommentsModel(CommentsRepository repository) {
        this.repository = repository;
    }
}
