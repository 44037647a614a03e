package comments;

/**
 * The add-download form's presenter: state is the form it is attached to, null while detached.
 */
public final class CommentsPresenter {

    /** The attached form's callback; its owner is the form's model. */
    public interface CommentsState {
    }

    public CommentsState state;
}
