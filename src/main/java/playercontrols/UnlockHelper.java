package playercontrols;

import android.view.View;

import app.player.control.PlayerController;

/**
 * The unlock button of locked player controls: a tap unlocks them and shows them again.
 */
public final class UnlockHelper implements View.OnClickListener {

    public final PlayerController controller;

    public UnlockHelper(PlayerController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        controller.controlsLocked.set(false);
        controller.unlockVisible.set(false);
        controller.controlsVisible.set(true);
    }
}
