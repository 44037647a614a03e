// Stand-in for the BubbleSeekBar library's seek bar (com.xw.repo).
package com.xw.repo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A view holding a float progress, which tells its listener when the progress is set. k_2 is the
 * library's OnProgressChangedListener under short names, without arguments: a = onProgressChanged, b =
 * getProgressOnActionUp, c = getProgressOnFinally.
 */
public class BubbleSeekBar extends View {

    private float progress;
    private k_2 listener;

    public BubbleSeekBar(Context context) {
        super(context);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnProgressChangedListener(k_2 listener) {
        this.listener = listener;
    }

    public float getProgressFloat() {
        return progress;
    }

    public int getProgress() {
        return Math.round(progress);
    }

    /** As the library's setProgress: the listener hears the change and then the final value. */
    public void setProgress(float progress) {
        this.progress = progress;
        if (listener != null) {
            listener.a();
            listener.c();
        }
    }

    public interface k_2 {
        void a();

        void b();

        void c();
    }
}
