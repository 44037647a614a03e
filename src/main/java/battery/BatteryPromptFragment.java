package battery;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import com.pandaflix.R;

import app.device.DeviceUtils;
import dialogs.BaseAlertDialog;
import io.reactivex.disposables.Disposable;

/**
 * The download manager's prompt to keep the CPU awake while downloading ("custom_battery_dialog"):
 * shown while downloads keep the CPU awake and the battery is at or below the system's low level.
 */
public class BatteryPromptFragment extends Fragment {

    public static int flags;
    private Disposable events;

    @Override
    public void onStart() {
        super.onStart();
        events = BaseAlertDialog.events.subscribe(new com.applovin.exoplayer2.h.l0_2(this, 12));
        boolean keepAwake = PreferenceManager.getDefaultSharedPreferences(requireContext()).getBoolean(getString(R.string.pref_key_cpu_do_not_sleep), false);
        if (keepAwake && DeviceUtils.getBatteryLevel(requireContext()) <= DeviceUtils.getLowBatteryWarningLevel()
                && getChildFragmentManager().findFragmentByTag("custom_battery_dialog") == null) {
            BaseAlertDialog.newInstance(getString(R.string.battery_title), getString(R.string.battery_message), 0, getString(R.string.ok), getString(R.string.battery_let_sleep))
                    .show(getChildFragmentManager(), "custom_battery_dialog");
        }
    }

    @Override
    public void onStop() {
        events.dispose();
        super.onStop();
    }

    /** Declined: downloads let the device sleep. */
    public void onBatteryDialogDeclined() {
        PreferenceManager.getDefaultSharedPreferences(requireContext()).edit()
                .putBoolean(getString(R.string.pref_key_cpu_do_not_sleep), false).apply();
    }
}
