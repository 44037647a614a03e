package app.player.ui;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.pandaflix.R;

import java.util.ArrayList;

import app.extras.Episode;
import app.ui.handlers.StreamChoiceDialogListener2;
import cast.CastHelper;

/**
 * What the link resolver found for a server picked in the player: several qualities are offered
 * in a list and the picked one plays; a single one plays at once; a failure is shown.
 */
public class PlayerCallback implements CastHelper.CastCallbacks<streams.Episode> {

    public final PlayerFragment.PlayerHolder host;
    public final Episode episode;

    public PlayerCallback(PlayerFragment.PlayerHolder host, Episode episode) {
        this.host = host;
        this.episode = episode;
    }

    @Override
    public void onItemsLoaded(ArrayList<streams.Episode> qualities, boolean multiple) {
        StreamChoiceDialogListener2 switchTo = new StreamChoiceDialogListener2(this, qualities, episode, 1);
        if (!multiple) {
            switchTo.onClick(null, 0);
            return;
        }
        CharSequence[] labels = new CharSequence[qualities.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = qualities.get(i).label;
        }
        new AlertDialog.Builder(host.fragment.activity)
                .setTitle(R.string.select_qualities)
                .setItems(labels, switchTo)
                .show();
    }

    @Override
    public void onError() {
        Toast.makeText(host.fragment.activity, R.string.media_error, Toast.LENGTH_SHORT).show();
    }
}
