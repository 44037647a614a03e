package dialogs;

/**
 * A dialog that reports its outcome.
 */
public final class ResultDialog {

    private ResultDialog() {
    }

    /** Told when the dialog's action is done: true when it succeeded. */
    public interface OnResultListener {

        void a(boolean success);
    }
}
