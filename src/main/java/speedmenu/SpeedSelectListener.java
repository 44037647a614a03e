package speedmenu;

import android.content.DialogInterface;

import com.google.android.exoplayer2.PlaybackParameters;

import java.util.ArrayList;

/**
 * A pick in the speed menu: the player runs at that speed, its label shows on the speed button and
 * the menu closes.
 */
public final class SpeedSelectListener implements DialogInterface.OnClickListener {

    public final SpeedMenuState state;
    public final ArrayList<Float> speeds;
    public final ArrayList<String> labels;

    public SpeedSelectListener(SpeedMenuState state, ArrayList<Float> speeds, ArrayList<String> labels) {
        this.state = state;
        this.speeds = speeds;
        this.labels = labels;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        state.player.setPlaybackParameters(new PlaybackParameters(speeds.get(which)));
        state.activity.playerController.speedLabel.set(labels.get(which));
        dialog.dismiss();
    }
}
