package app.plans2;

import android.app.Dialog;
import android.widget.EditText;

import plans.SuggestionClickListener;

/**
 * Sends the signed-in user's suggestion from the drawer's form, under the user's id.
 */
public class CodeRequestListener extends SuggestionClickListener {

    public CodeRequestListener(PlansFragment fragment, EditText input, Dialog dialog, int kind) {
        super(fragment, input, dialog, kind);
    }

    @Override
    protected String userId() {
        return fragment.authManager.getUserInfo().getId();
    }
}
