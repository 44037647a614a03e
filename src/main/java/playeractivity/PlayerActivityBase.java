package playeractivity;

import android.app.UiModeManager;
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
        UiModeManager uiModeManager = (UiModeManager) getSystemService(UI_MODE_SERVICE);
        isTelevision = uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }
}
