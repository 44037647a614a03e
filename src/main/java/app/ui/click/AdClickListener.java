/*
 * Implements the ad-click callback as three shared instances, told apart by an int kind that
 * selects which row holder's static click counter is read.
 */
package app.ui.click;

import com.appnext.core.callbacks.OnAdClicked;

import lists.ItemsAdapter;
import lists.ReportDialog;

public final class AdClickListener implements OnAdClicked {
    public static final AdClickListener EPISODE_ROW = new AdClickListener(0);
    public static final AdClickListener ITEM_ROW = new AdClickListener(1);
    public static final AdClickListener REPORT_ROW = new AdClickListener(2);
    /**
     * 0 selects the episode holder, 1 the item holder, and 2 or any other value the report dialog
     * holder through the default branch.
     */
    public final int kind;

    public AdClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void adClicked() {
        // Only reads the holder's click counter; the value is not used.
        switch (kind) {
            case 0:
                {
                    int count = AnimeEpisodesAdapter.AnimeEpisodeHolder.clickCount;
                    return;
                }
            case 1:
                {
                    int count = ItemsAdapter.ItemHolder.clickCount;
                    return;
                }
            default:
                {
                    int count = ReportDialog.ReportDialogItemHolder.clickCount;
                    return;
                }
        }
    }
}
