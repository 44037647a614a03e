package dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import io.reactivex.subjects.PublishSubject;

/**
 * An alert dialog that reports what happens to it (shown, a button clicked) as Events under its
 * fragment tag, so that the screen that opened it can act after it is recreated.
 */
public class BaseAlertDialog extends DialogFragment {

    /** Every dialog's events. */
    public static final PublishSubject<Event> events = PublishSubject.create();

    public enum EventType {
        POSITIVE_BUTTON_CLICKED, NEGATIVE_BUTTON_CLICKED, DIALOG_SHOWN
    }

    /** What happened to the dialog with dialogTag. */
    public static class Event {

        public final String dialogTag;
        public final EventType type;

        public Event(String dialogTag, EventType type) {
            this.dialogTag = dialogTag;
            this.type = type;
        }
    }

    /** A dialog with title, message or a layout (0 for none), and its buttons' texts (null for none). */
    public static BaseAlertDialog newInstance(String title, String message, int layoutId, String positive, String negative) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putInt("layout", layoutId);
        args.putString("positive", positive);
        args.putString("negative", negative);
        BaseAlertDialog dialog = new BaseAlertDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext()).setTitle(args.getString("title")).setMessage(args.getString("message"));
        if (args.getInt("layout") != 0) {
            builder.setView(args.getInt("layout"));
        }
        if (args.getString("positive") != null) {
            builder.setPositiveButton(args.getString("positive"), (d, which) -> events.onNext(new Event(getTag(), EventType.POSITIVE_BUTTON_CLICKED)));
        }
        if (args.getString("negative") != null) {
            builder.setNegativeButton(args.getString("negative"), (d, which) -> events.onNext(new Event(getTag(), EventType.NEGATIVE_BUTTON_CLICKED)));
        }
        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(d -> events.onNext(new Event(getTag(), EventType.DIALOG_SHOWN)));
        return dialog;
    }
}
