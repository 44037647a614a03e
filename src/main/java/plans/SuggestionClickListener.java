/*
 * Sends the text of the dialog's input as a suggestion through the API client, then dismisses the
 * dialog. The request runs on the io scheduler, and its result is shown as a toast on the main
 * thread: a fixed string on success, or the error's message on failure.
 */
package plans;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.pandaflix.R;

import app.plans2.PlansFragment;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kd.ApiClient;
import util.PlaybackUtils;

/**
 * Sends the suggestion typed in the drawer's form, then closes the form; userId() is who sends it
 * (nobody here: anyone may send one).
 */
public class SuggestionClickListener implements View.OnClickListener {

    public final PlansFragment fragment;
    public final EditText input;
    public final Dialog dialog;
    public final int kind;

    public SuggestionClickListener(PlansFragment fragment, EditText input, Dialog dialog, int kind) {
        this.fragment = fragment;
        this.input = input;
        this.dialog = dialog;
        this.kind = kind;
    }

    protected String userId() {
        return null;
    }

    @Override
    public void onClick(View view) {
        String message = input.getText().toString();
        // Blank or whitespace-only text sends nothing and leaves the dialog open.
        if (message.trim().isEmpty()) {
            return;
        }
        // The context is taken now, while the fragment is attached, because requireContext would
        // throw if the fragment detached before the response arrives.
        android.content.Context context = fragment.requireContext();
        ApiClient.getInstance().postSuggestion(userId(), message)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> PlaybackUtils.showToast(context, context.getString(R.string.suggestion_sent)),
                        e -> PlaybackUtils.showToast(context, String.valueOf(e.getMessage())));
        dialog.dismiss();
    }
}
