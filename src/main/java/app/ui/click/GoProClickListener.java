package app.ui.click;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.pandaflix.ui.payment.Payment;

import app.ui.handlers.PromptRowAdapter;

/**
 * The unlock dialog's "go premium": the dialog closes and the payment screen opens. kind only tells
 * the callers apart.
 */
public final class GoProClickListener implements View.OnClickListener {

    public final PromptRowAdapter.PromptRowHolder holder;
    public final Dialog dialog;

    public GoProClickListener(PromptRowAdapter.PromptRowHolder holder, Dialog dialog, int kind) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        holder.outer.context.startActivity(new Intent(holder.outer.context, Payment.class));
    }
}
