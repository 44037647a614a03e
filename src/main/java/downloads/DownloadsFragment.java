package downloads;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.pandaflix.R;

/**
 * The downloads tab of the main screen: the download manager's main screen, its list of downloads
 * under a toolbar whose menu opens the About dialog, and the low-battery prompt.
 */
public class DownloadsFragment extends MainFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_downloads, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Toolbar toolbar = view.findViewById(R.id.downloads_toolbar);
        toolbar.inflateMenu(R.menu.downloads);
        toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.action_add) {
                getChildFragmentManager().beginTransaction().replace(R.id.download_list_container, new fetch.CommentsModel()).addToBackStack(null).commit();
            } else {
                showAboutDialog();
            }
            return true;
        });
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction().replace(R.id.download_list_container, new DownloadListFragment())
                    .add(new battery.BatteryPromptFragment(), "battery_prompt").commit();
        }
    }
}
