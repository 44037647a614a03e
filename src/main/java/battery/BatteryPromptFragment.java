package battery;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import com.pandaflix.R;

/**
 * The download manager's prompt to keep the CPU awake while downloading ("custom_battery_dialog").
 */
public class BatteryPromptFragment extends Fragment {

    public static int flags;

    /** Declined: downloads let the device sleep. */
    public void onBatteryDialogDeclined() {
        PreferenceManager.getDefaultSharedPreferences(requireContext()).edit()
                .putBoolean(getString(R.string.pref_key_cpu_do_not_sleep), false).apply();
    }
}
