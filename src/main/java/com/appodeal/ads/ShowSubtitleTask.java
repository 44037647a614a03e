package com.appodeal.ads;

import app.player.control.PlayerController;

/**
 * A Runnable whose kind selects the captured call. Kind 4: the subtitle archive downloaded for
 * stream id is shown under its label.
 */
public final class ShowSubtitleTask implements Runnable {

    public final Object holder;
    public final Object id;
    public final Object label;
    public final int kind;

    public ShowSubtitleTask(Object holder, Object id, Object label, int kind) {
        this.holder = holder;
        this.id = id;
        this.label = label;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) {
            ((PlayerController.PlayerControllerHolder) holder).showSubtitle((String) id, (String) label);
        }
    }
}
