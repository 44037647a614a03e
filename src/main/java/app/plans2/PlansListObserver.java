package app.plans2;

import android.app.Dialog;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pandaflix.R;

import java.util.List;
import java.util.Objects;

import window.WindowUtils;
import dialogs.DialogLayoutHelper;
import app.plans.PlansAdapter;
import app.ui.click.CloseOptionListener;
import app.ui.click.ListAdapter;
import app.ui.handlers.AnimeAdapter;
import app.ui.handlers.SectionAdapter;
import util.CommentItemDecoration;
import util.PlaybackUtils;
import media.MediaItem3;
import comments.CommentsResponse;

/**
 * Same mode-switch pattern as the other plans observers. Mode 0 opens the plans dialog, and any
 * value above 2 fills the card section.
 */
public final class PlansListObserver implements androidx.lifecycle.Observer {
    public final int mode;
    public final PlansFragment fragment;

    public PlansListObserver(PlansFragment plansFragment, int i) {
        this.mode = i;
        this.fragment = plansFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0:
                PlansFragment plansFragment = this.fragment;
                CommentsResponse commentsResponse = (CommentsResponse) obj;
                int i = PlansFragment.REQUEST_PLANS;
                // Fails with NullPointerException before the dialog exists if the fragment is
                // null.
                Objects.requireNonNull(plansFragment);
                Dialog dialog = new Dialog(plansFragment.requireActivity());
                WindowManager.LayoutParams windowParams = WindowUtils.getWindowParams(0, android.support.v4.media.DialogSetupHelpers.setUp(dialog, 1, R.layout.dialog_plans_display, true));
                DialogLayoutHelper.copyAttributes(dialog, windowParams);
                // Gravity.BOTTOM with MATCH_PARENT width and height. These take effect only when
                // setAttributes runs after show().
                windowParams.gravity = 80;
                windowParams.width = -1;
                windowParams.height = -1;
                RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.recycler_view_plans);
                PlansAdapter plansAdapter = new PlansAdapter();
                // Horizontal (0), not reversed.
                recyclerView.setLayoutManager(new LinearLayoutManager(plansFragment.requireActivity(), 0, false));
                recyclerView.addItemDecoration(new CommentItemDecoration(1, PlaybackUtils.getDivider(plansFragment.requireActivity(), 0)));
                recyclerView.setAdapter(plansAdapter);
                plansAdapter.setPlans(commentsResponse.getPlans(), plansFragment.statusHelper);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new CloseOptionListener(dialog, 4));
                dialog.show();
                // Copies windowParams into the shown dialog's window.
                dialog.getWindow().setAttributes(windowParams);
                return;
            case 1:
                PlansFragment plansFragment2 = this.fragment;
                CommentsResponse commentsResponse2 = (CommentsResponse) obj;
                ListAdapter listAdapter = plansFragment2.firstListAdapter;
                List<MediaItem3> firstItems = commentsResponse2.getFirstItems();
                androidx.fragment.app.FragmentActivity requireActivity = plansFragment2.requireActivity();
                listAdapter.items = firstItems;
                listAdapter.activity = requireActivity;
                // This section has no visibility toggle. Its title and list keep their current
                // state even when the new list is empty.
                listAdapter.notifyDataSetChanged();
                return;
            case 2:
                PlansFragment plansFragment3 = this.fragment;
                CommentsResponse commentsResponse3 = (CommentsResponse) obj;
                SectionAdapter sectionAdapter = plansFragment3.sectionAdapter;
                List<MediaItem3> gridItems = commentsResponse3.getGridItems();
                androidx.fragment.app.FragmentActivity requireActivity2 = plansFragment3.requireActivity();
                sectionAdapter.items = gridItems;
                sectionAdapter.activity = requireActivity2;
                sectionAdapter.notifyDataSetChanged();
                // An empty list hides title and list together (GONE). Any item shows both.
                if (plansFragment3.sectionAdapter.getItemCount() == 0) {
                    plansFragment3.binding.gridTitle.setVisibility(8);
                    plansFragment3.binding.gridList.setVisibility(8);
                    return;
                } else {
                    plansFragment3.binding.gridTitle.setVisibility(0);
                    plansFragment3.binding.gridList.setVisibility(0);
                    return;
                }
            default:
                PlansFragment plansFragment4 = this.fragment;
                CommentsResponse commentsResponse4 = (CommentsResponse) obj;
                AnimeAdapter animeAdapter = plansFragment4.animeAdapter;
                List<MediaItem3> cardItems = commentsResponse4.getCardItems();
                androidx.fragment.app.FragmentActivity requireActivity3 = plansFragment4.requireActivity();
                animeAdapter.movies = cardItems;
                animeAdapter.context = requireActivity3;
                animeAdapter.notifyDataSetChanged();
                // Same rule as the grid section: empty hides both views, non-empty shows both.
                if (plansFragment4.animeAdapter.getItemCount() == 0) {
                    plansFragment4.binding.cardTitle.setVisibility(8);
                    plansFragment4.binding.cardList.setVisibility(8);
                    return;
                } else {
                    plansFragment4.binding.cardTitle.setVisibility(0);
                    plansFragment4.binding.cardList.setVisibility(0);
                    return;
                }
        }
    }
}
