/*
 * Looks up every view of the home layout by id once, in the constructor, and keeps each one in a
 * final field for the home screen to fill. The fields form a few groups: the drawer and its
 * account area, the subscription state views, several content rows that pair a title with a list,
 * and a set of action buttons. findViewById gives null for any id missing under root, so each
 * field exists only if the inflated layout has that id.
 */
package bindings;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.pandaflix.R;

/**
 * The views of the home screen (fragment_home).
 */
public final class FragmentHomeBinding extends ViewDataBinding {

    /**
     * The drawer container, its navigation view and the button next to them.
     */
    public final DrawerLayout drawerLayout;
    public final NavigationView navView;
    public final View menuButton;
    /**
     * Account area: a login prompt with its button, and the signed-in user's avatar, name, email,
     * details, verification text and account button.
     */
    public final View loginLayout;
    public final View loginButton;
    public final ImageView userAvatar;
    public final TextView userName;
    public final TextView userEmail;
    public final View userDetails;
    public final TextView verifiedStatus;
    public final Button accountButton;
    /**
     * Subscription state: the inactive notice with its subscription and plans buttons.
     */
    public final View inactiveLayout;
    public final Button subscriptionButton;
    public final View plansButton;
    /**
     * Most lists below come with a TextView for their title; firstList and trackList have no title
     * field here.
     */
    public final TextView detailTitle;
    public final RecyclerView detailList;
    /** The home's first row, the popular grid and the top-ten cards, each under its title. */
    public final RecyclerView firstList;
    public final TextView gridTitle;
    public final RecyclerView gridList;
    /** The anime, series and picks rows (PlansLiveDataObserver 1, 2, 3). */
    public final TextView animeTitle;
    public final RecyclerView animeList;
    public final TextView seriesTitle;
    public final RecyclerView seriesList;
    public final TextView promptTitle;
    public final RecyclerView promptList;
    /** Shown while the subscription state loads. */
    public final View subscriptionProgress;
    /**
     * Further content rows: cards and reviews, each with its title, and the track list.
     */
    public final TextView cardTitle;
    public final RecyclerView cardList;
    public final TextView reviewTitle;
    public final RecyclerView reviewList;
    public final RecyclerView trackList;
    /**
     * Action controls, typed as plain View so any widget type used in the layout fits the field.
     */
    public final View latestButton;
    public final View streamingButton;
    public final View clearListButton;
    public final View contactButton;
    public final View exitButton;

    /**
     * root must be the inflated fragment_home view; each lookup searches only root and its
     * descendants.
     */
    public FragmentHomeBinding(View root) {
        super(root);
        drawerLayout = root.findViewById(R.id.drawer_layout);
        navView = root.findViewById(R.id.nav_view);
        menuButton = root.findViewById(R.id.menu_button);
        loginLayout = root.findViewById(R.id.login_layout);
        loginButton = root.findViewById(R.id.login_button);
        userAvatar = root.findViewById(R.id.user_avatar);
        userName = root.findViewById(R.id.user_name);
        userEmail = root.findViewById(R.id.user_email);
        userDetails = root.findViewById(R.id.user_details);
        verifiedStatus = root.findViewById(R.id.verified_status);
        accountButton = root.findViewById(R.id.account_button);
        inactiveLayout = root.findViewById(R.id.inactive_layout);
        subscriptionButton = root.findViewById(R.id.subscription_button);
        plansButton = root.findViewById(R.id.plans_button);
        detailTitle = root.findViewById(R.id.detail_title);
        detailList = root.findViewById(R.id.detail_list);
        firstList = root.findViewById(R.id.first_list);
        gridTitle = root.findViewById(R.id.grid_title);
        gridList = root.findViewById(R.id.grid_list);
        animeTitle = root.findViewById(R.id.anime_title);
        animeList = root.findViewById(R.id.anime_list);
        seriesTitle = root.findViewById(R.id.series_title);
        seriesList = root.findViewById(R.id.series_list);
        promptTitle = root.findViewById(R.id.prompt_title);
        promptList = root.findViewById(R.id.prompt_list);
        subscriptionProgress = root.findViewById(R.id.subscription_progress);
        cardTitle = root.findViewById(R.id.card_title);
        cardList = root.findViewById(R.id.card_list);
        reviewTitle = root.findViewById(R.id.review_title);
        reviewList = root.findViewById(R.id.review_list);
        trackList = root.findViewById(R.id.track_list);
        latestButton = root.findViewById(R.id.latest_button);
        streamingButton = root.findViewById(R.id.streaming_button);
        clearListButton = root.findViewById(R.id.clear_list_button);
        contactButton = root.findViewById(R.id.contact_button);
        exitButton = root.findViewById(R.id.exit_button);
    }
}
