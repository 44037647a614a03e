package itemobservers;

import androidx.lifecycle.Observer;

import com.pandaflix.ui.player.activities.EasyPlexMainPlayer;

import introdata.SkipIntroData;

/**
 * Where the intro ends (kind 6): the skip-intro panel offers to jump there.
 */
public final class ItemObserver implements Observer<SkipIntroData> {

    public final EasyPlexMainPlayer activity;
    public final int kind;

    public ItemObserver(EasyPlexMainPlayer activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(SkipIntroData value) {
        activity.showSkipIntro(value);
    }
}
