package playeractivity;

import android.view.View;

import com.pandaflix.ui.player.activities.EasyPlexMainPlayer;

/**
 * The close button of the streams panel (kind 0): closes it and shows the controls.
 */
public final class ControlShowListener implements View.OnClickListener {

    public final EasyPlexMainPlayer activity;
    public final int kind;

    public ControlShowListener(EasyPlexMainPlayer activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.closePanel(activity.binding.streamsPanel);
        activity.playerController.controlsVisible.set(true);
    }
}
