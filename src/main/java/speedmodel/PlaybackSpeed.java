package speedmodel;

import android.content.Context;

import com.pandaflix.R;

import java.util.Locale;

/**
 * The speeds the player offers.
 */
public enum PlaybackSpeed {
    X0_25(0.25f), X0_5(0.5f), X0_75(0.75f), NORMAL(1f), X1_25(1.25f), X1_5(1.5f), X2(2f);

    private final float speedValue;

    PlaybackSpeed(float speedValue) {
        this.speedValue = speedValue;
    }

    public static PlaybackSpeed[] getAllPlaybackSpeedEnums() {
        return values();
    }

    /** The speed's place in the list, or normal's when the player runs at another speed. */
    public static int getPlaybackSpeedPositionBySpeedValue(float speed) {
        for (PlaybackSpeed s : values()) {
            if (s.speedValue == speed) {
                return s.ordinal();
            }
        }
        return NORMAL.ordinal();
    }

    public float getSpeedValue() {
        return speedValue;
    }

    public String getText(Context context) {
        return this == NORMAL ? context.getString(R.string.speed_normal) : String.format(Locale.US, "%sx", speedValue);
    }
}
