package playeractivity;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import playerhost.PlayerHost;

/**
 * The base of the player screens: knows whether it runs on a television.
 */
public abstract class PlayerActivityBase extends AppCompatActivity implements PlayerHost {

    public boolean isTelevision;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int uiModeType = getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK;
        isTelevision = uiModeType == Configuration.UI_MODE_TYPE_TELEVISION;
    }
}
