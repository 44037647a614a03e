/*
 * Drives the app from its launcher to the home tab inside BaseActivity against a local backend.
 * The checks cover how rows fill, card taps and long presses, recycled cards, the header for
 * signed-out, signed-in and unverified users, subscription endings, section and streaming dialogs,
 * clearing My list, plans and payment, contact and exit, and a remote-config log. setUp clears
 * Injector's cached auth manager and seeds default settings and home data. Tests that need other
 * data replace "home" or "settings" before openHome(). Each action is followed by until(), which
 * pumps the main looper and fails the test if its condition never holds.
 */
package app.plans2;

import static app.paging.PageSourcesTest.idle;
import static app.paging.PageSourcesTest.items;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;
import com.pandaflix.EasyPlexApp;
import com.pandaflix.LaunchTest;
import com.pandaflix.R;
import com.pandaflix.ui.base.BaseActivity;
import com.pandaflix.ui.animes.AnimeDetailsActivity;
import com.pandaflix.ui.login.LoginActivity;
import com.pandaflix.ui.moviedetails.MovieDetailsActivity;
import com.pandaflix.ui.payment.Payment;
import com.pandaflix.ui.player.activities.EasyPlexMainPlayer;
import com.stripe.android.view.CardInputWidget;
import billing.PlanItem;
import com.pandaflix.ui.seriedetails.SerieDetailsActivity;
import com.pandaflix.ui.splash.SplashActivity;
import com.pandaflix.ui.streaming.StreamingetailsActivity;

import di.Injector;
import io.reactivex.android.schedulers.AndroidSchedulers;
import media.MediaItem3;
import app.util.AppConfig;
import we.AnimeStatusHelper;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /**
     * A fresh backend from setUp; tests add lists, users, subscriptions and objects to it before
     * or after opening home.
     */
    private Backend backend;
    /**
     * Set by openHome(); nextStarted() reads started activities from it, so openHome() must run
     * first.
     */
    private BaseActivity main;

    @Before
    public void setUp() throws ReflectiveOperationException {
        // Injector keeps its auth manager for the JVM, while Robolectric gives each test a fresh
        // application with fresh preferences: the test's signed-in user must be read from these.
        Field authManager = Injector.class.getDeclaredField("authManager");
        authManager.setAccessible(true);
        // The field is static, so it is set on a null instance.
        authManager.set(null, null);
        backend = Backend.start();
        // The contact test expects this page in its ACTION_VIEW intent.
        backend.putObject("settings", Map.of("contact_url", "https://contact.example/"));
        // Defaults: three detail cards typed anime, serie and movie, two track and two anime
        // items, one prompt item, and empty review and series lists, which the start test expects
        // to be hidden.
        backend.putObject("home", Map.of("detail_items", List.of(card("f1", "anime"), card("f2", "serie"), card("f3", "movie")), "review_items", List.of(),
                "track_items", items("pick", 2), "anime_items", items("anime", 2), "series_items", List.of(),
                "prompt_items", items("serie", 1)));
    }

    /** Follows the launcher to the main screen and returns the tab it shows. */
    private PlansFragment openHome() {
        // setup() takes the activity through create, start and resume, and the home tab is found
        // by its class's simple name as a fragment tag.
        main = Robolectric.buildActivity(BaseActivity.class, LaunchTest.launch()).setup().get();
        return (PlansFragment) main.getSupportFragmentManager().findFragmentByTag(PlansFragment.class.getSimpleName());
    }

    private static void until(BooleanSupplier done) {
        // Up to 300 rounds of idle(), each running the main looper and sleeping 10 ms; the
        // assertion after the loop fails the test if the condition never held.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** A user the backend knows, signed in on this device. */
    private void signIn(String token, boolean verified) {
        // Copied into a HashMap because Map.of is immutable and a verified user gets one more key.
        Map<String, Object> user = new HashMap<>(Map.of("id", token, "name", "User " + token, "email", token + "@mail.example"));
        if (verified) {
            // Only verified users carry this key; without it the header shows "Not verified".
            user.put("email_verified_at", "2024-05-01");
        }
        backend.putUser(token, user);
        // The token doubles as user id and token, and commit() writes before openHome() reads the
        // preferences.
        PreferenceManager.getDefaultSharedPreferences(EasyPlexApp.context).edit()
                .putString(AnimeStatusHelper.USER_ID, token).putString(AnimeStatusHelper.USER_TOKEN, token).commit();
    }

    private static Map<String, String> card(String id, String type) {
        // For example, card("f2", "serie") gives title "title f2" and name "name f2", which the
        // detail row shows and its long press toasts.
        return Map.of("id", id, "type", type, "title", "title " + id, "name", "name " + id);
    }

    /** Taps the row's card at position and returns the id of the item the started screen got. */
    private String open(RecyclerView row, int position, Class<?> screen) {
        // Measuring and laying the row out in a 4000 by 600 box creates its child views, so
        // getChildAt(position) finds the card.
        row.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST));
        row.layout(0, 0, 4000, 600);
        row.getChildAt(position).findViewById(R.id.item_card).performClick();
        Intent next = nextStarted();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // The started screen receives the item as a MediaItem3 under the "movie" extra.
        return ((MediaItem3) next.getSerializableExtra("movie")).getId();
    }

    private static String press(RecyclerView row, int position) {
        // No layout is done here, so the row must already have been laid out by open(); the result
        // is null if no toast was shown.
        row.getChildAt(position).findViewById(R.id.item_card).performLongClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void eachRowsCardOpensTheScreenOfItsItemsTypeAndALongPressToastsItsTitle() {
        backend.putObject("home", Map.of("detail_items", List.of(card("f1", "anime"), card("f2", "serie"), card("f3", "movie")),
                "first_items", List.of(card("a1", "movie"), card("a2", "serie")), "grid_items", List.of(card("p1", "anime")),
                "anime_items", List.of(card("n1", "anime")), "series_items", List.of(card("s1", "serie")),
                "card_items", List.of(card("t1", "serie"))));
        PlansFragment home = openHome();
        // The anime row is given one card here, so a count of 1 shows this test's home data has
        // arrived.
        until(() -> home.animeAdapter.getItemCount() == 1);
        assertEquals("f1", open(home.binding.detailList, 0, AnimeDetailsActivity.class));
        assertEquals("f2", open(home.binding.detailList, 1, SerieDetailsActivity.class));
        assertEquals("f3", open(home.binding.detailList, 2, MovieDetailsActivity.class));
        assertEquals("title f2", ((TextView) home.binding.detailList.getChildAt(1).findViewById(R.id.title)).getText().toString());
        assertEquals("a1", open(home.binding.firstList, 0, MovieDetailsActivity.class));
        assertEquals("a2", open(home.binding.firstList, 1, SerieDetailsActivity.class));
        assertEquals("p1", open(home.binding.gridList, 0, AnimeDetailsActivity.class));
        assertEquals("n1", open(home.binding.animeList, 0, AnimeDetailsActivity.class));
        assertEquals("s1", open(home.binding.seriesList, 0, SerieDetailsActivity.class));
        assertEquals("title f2", press(home.binding.detailList, 1));
        assertEquals("title s1", press(home.binding.seriesList, 0));
        // The top ten's serie card (ItemLongClickListener3).
        open(home.binding.cardList, 0, SerieDetailsActivity.class);
        assertEquals("title t1", press(home.binding.cardList, 0));
    }

    /** A card of the row bound to the row's first item, then recycled for its second. */
    private static View recycled(RecyclerView row) {
        RecyclerView.Adapter adapter = row.getAdapter();
        // One holder of view type 0 is bound to item 0 and then rebound to item 1, so anything
        // item 0 set and item 1 did not reset would show.
        RecyclerView.ViewHolder card = adapter.createViewHolder(row, 0);
        adapter.bindViewHolder(card, 0);
        adapter.bindViewHolder(card, 1);
        return card.itemView;
    }

    private static void showsOnly(View card, int shown, int... hidden) {
        assertEquals(View.VISIBLE, card.findViewById(shown).getVisibility());
        for (int id : hidden) {
            assertEquals(View.GONE, card.findViewById(id).getVisibility());
        }
    }

    @Test
    public void aRecycledCardShowsItsOwnLabelsNoStaleBadgeAndNoStaleTap() {
        // The first card sets every flag and has a title and name; the second is a streaming item
        // with only label fields, so after rebinding, flags, badges and names must be cleared.
        List<?> cards = List.of(Map.of("id", "h", "type", "serie", "title", "h", "name", "h", "new_flag", 1, "status_flag", 1, "new_episodes", 1),
                Map.of("id", "l", "type", "streaming", "sub_label", "x", "tag", "x", "subtitle", "x"));
        // Every row gets the same two cards.
        backend.putObject("home", Map.of("detail_items", cards, "first_items", cards, "grid_items", cards,
                "anime_items", cards, "series_items", cards, "card_items", cards));
        PlansFragment home = openHome();
        until(() -> home.animeAdapter.getItemCount() == 2);
        showsOnly(recycled(home.binding.detailList), R.id.sub_label, R.id.new_badge);
        showsOnly(recycled(home.binding.seriesList), R.id.tag_text, R.id.status_badge);
        RecyclerView[] rows = {home.binding.firstList, home.binding.gridList, home.binding.animeList, home.binding.cardList};
        // Parallel to rows: each row's label view that must show and the name view that must be
        // empty.
        int[] labels = {R.id.tag_text, R.id.subtitle_text, R.id.tag_text, R.id.sub_label};
        int[] names = {R.id.title_text, R.id.name_text, R.id.title_text, R.id.title};
        for (int i = 0; i < rows.length; i++) {
            View card = recycled(rows[i]);
            // The first three rows must also hide the status and new-episodes badges; the top-ten
            // row is checked for its label only.
            showsOnly(card, labels[i], i < 3 ? new int[] {R.id.status_badge, R.id.new_episodes_badge} : new int[0]);
            assertEquals("", ((TextView) card.findViewById(names[i])).getText().toString());
            card.findViewById(R.id.item_card).performClick();
            // Tapping the rebound streaming card must start no activity.
            assertNull(shadowOf(main).getNextStartedActivity());
        }
    }

    @Test
    public void aPromptsRowPlaysItsSerieAtTheRowsEpisode() {
        // The second entry has a title, premium 0 and one video, so it can be played.
        backend.putObject("home", Map.of("prompt_items", List.of(card("e0", "serie"),
                Map.of("id", "e1", "title", "Dark", "premium", 0, "videos", List.of(Map.of("link", "http://s/1"))))));
        PlansFragment home = openHome();
        until(() -> home.settingsPromptAdapter.getItemCount() == 2);
        RecyclerView row = home.binding.promptList;
        row.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST));
        row.layout(0, 0, 4000, 600);
        // Tapping the second child plays that entry, and the row's position 1 is passed on.
        row.getChildAt(1).performClick();
        Intent player = nextStarted();
        assertEquals(EasyPlexMainPlayer.class.getName(), player.getComponent().getClassName());
        assertEquals("e1", ((MediaItem3) player.getSerializableExtra("movie")).getId());
        // The default of -1 would show a missing extra.
        assertEquals(1, player.getIntExtra("position", -1));
    }

    private Intent nextStarted() {
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void theStartShowsHomeWithTheBackendsSectionsAndItsDrawerMenu() {
        PlansFragment home = openHome();
        // The defaults from setUp give three detail cards and two track items.
        until(() -> home.detailsAdapter.getItemCount() == 3);
        assertEquals(2, home.trackAdapter.getItemCount());
        assertEquals(View.VISIBLE, home.binding.detailList.getVisibility());
        // An empty section hides its title and list.
        assertEquals(View.GONE, home.binding.reviewTitle.getVisibility());
        assertEquals(View.GONE, home.binding.reviewList.getVisibility());
        // The anime, series and picks rows (PlansLiveDataObserver 1, 2, 3).
        assertEquals(2, home.animeListAdapter.getItemCount());
        assertEquals(View.VISIBLE, home.binding.animeTitle.getVisibility());
        assertEquals(View.GONE, home.binding.seriesTitle.getVisibility());
        assertEquals(View.GONE, home.binding.seriesList.getVisibility());
        assertEquals(1, home.settingsPromptAdapter.getItemCount());
        assertEquals(View.VISIBLE, home.binding.promptList.getVisibility());
        // The drawer holds the menu its listener acts on.
        assertEquals(4, home.binding.navView.getMenu().size());
    }

    @Test
    public void signedOutTheHeaderOffersTheLoginScreenWhichAsksForAnAccessCode() {
        // The backend now asks for an access code, which the login screen checks.
        backend.setAccessCode("open-sesame");
        PlansFragment home = openHome();
        assertEquals(View.VISIBLE, home.binding.loginLayout.getVisibility());
        assertEquals(View.GONE, home.binding.userName.getVisibility());
        // Signed out, the drawer's header is hidden as well as the user name.
        assertEquals(View.GONE, home.mainBinding.navHeader.headerLayout.getVisibility());

        home.binding.loginButton.performClick();
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        EditText code = screen.findViewById(R.id.access_code);
        code.setText("guess");
        screen.findViewById(R.id.access_code_check).performClick();
        // String.valueOf turns a missing toast into "null", so the condition stays false until the
        // error toast appears.
        until(() -> "This access code is not valid".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // A wrong code keeps the login form hidden.
        assertEquals(View.GONE, screen.formContainer.getVisibility());

        code.setText("open-sesame");
        screen.findViewById(R.id.access_code_check).performClick();
        until(() -> screen.formContainer.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.code_access_enable.getVisibility());
        // The accepted code is kept in the login screen's preferences under ACCESS_CODE.
        assertEquals("open-sesame", screen.preferences.getString(AppConfig.ACCESS_CODE, null));
    }

    @Test
    public void signedInTheHeaderShowsTheUserUntilSignOut() {
        signIn("ana", true);
        PlansFragment home = openHome();
        until(() -> "User ana".contentEquals(home.binding.userName.getText()));
        assertEquals("ana@mail.example", home.binding.userEmail.getText().toString());
        assertEquals("Verified", home.binding.verifiedStatus.getText().toString());
        // A verified address is shown in the light green colour resource.
        assertEquals(home.getResources().getColor(R.color.light_green_400, null), home.binding.verifiedStatus.getCurrentTextColor());
        assertEquals(View.GONE, home.binding.loginLayout.getVisibility());
        // No subscription: the loading view goes, the notice shows, the subscription button does not.
        assertEquals(View.GONE, home.binding.subscriptionProgress.getVisibility());
        // Status 0 means no subscription, so the inactive notice is shown and the subscription
        // button is hidden.
        assertEquals(0, home.downloadsHelper.subscription.getStatus().intValue());
        assertEquals(View.VISIBLE, home.binding.inactiveLayout.getVisibility());
        assertEquals(View.GONE, home.binding.subscriptionButton.getVisibility());
        assertEquals("User ana", Injector.getAuthManager(EasyPlexApp.context).getSavedUser().getName());
        // A verified user gets no verification dialog.
        assertNull(ShadowDialog.getLatestDialog());

        // The account button signs out: the login layout comes back and the saved token becomes
        // null.
        home.binding.accountButton.performClick();
        assertEquals(View.VISIBLE, home.binding.loginLayout.getVisibility());
        assertEquals(View.GONE, home.binding.userName.getVisibility());
        assertNull(Injector.getAuthManager(EasyPlexApp.context).getUser().token);
    }

    @Test
    public void signingInAgainOnTheSameViewShowsTheHeaderAvatarAndStatusAgain() {
        signIn("ana", true);
        PlansFragment home = openHome();
        until(() -> "User ana".contentEquals(home.binding.userName.getText()));
        home.binding.accountButton.performClick();
        signIn("ana", true);
        // After sign-out and a new sign-in, a new ProfileObserver gets the user on the main thread
        // and must show the hidden header parts again.
        home.homeViewModel.getUser().observeOn(AndroidSchedulers.mainThread()).subscribe(new ProfileObserver(home));
        until(() -> home.binding.userName.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, home.mainBinding.navHeader.headerLayout.getVisibility());
        assertEquals(View.VISIBLE, home.binding.userAvatar.getVisibility());
        assertEquals(View.VISIBLE, home.binding.verifiedStatus.getVisibility());
    }

    @Test
    public void anUnverifiedAddressGetsTheNoticeWhichResendsTheLinkAndRestarts() {
        backend.putObject("settings", Map.of("email_verification", 1));
        signIn("bea", false);
        PlansFragment home = openHome();
        // The verification notice is a dialog that appears once the unverified user has loaded.
        until(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("Not verified", home.binding.verifiedStatus.getText().toString());
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());

        notice.findViewById(R.id.resendTokenButton).performClick();
        // The backend records each address a verification link was sent to.
        until(() -> backend.verificationMails().contains("bea@mail.example"));
        assertEquals(View.VISIBLE, notice.findViewById(R.id.btnRestart).getVisibility());
        notice.findViewById(R.id.btnRestart).performClick();
        assertEquals(SplashActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Restarting starts the splash screen and finishes the main activity.
        assertTrue(main.isFinishing());
    }

    @Test
    public void aSubscriptionTheBackendSaysHasEndedRestartsAtTheLauncher() {
        signIn("cid", true);
        // The subscription ended one second before the test, so home detects this and restarts.
        backend.subscribe("cid", "paypal", System.currentTimeMillis() - 1000);
        openHome();
        until(() -> main.isFinishing());
        assertEquals("You Subscription has ended !", ShadowToast.getTextOfLatestToast());
        assertEquals(SplashActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The backend's status for the user is back to 0 after the ending.
        assertEquals(0, backend.user("cid").get("status"));
    }

    @Test
    public void aRunningSubscriptionStaysUntilTheSubscriberEndsIt() {
        signIn("dee", true);
        // The subscription runs for another hour, 3,600,000 ms.
        backend.subscribe("dee", "stripe", System.currentTimeMillis() + 3_600_000);
        PlansFragment home = openHome();
        until(() -> home.planViewModel.payments.getValue() != null);
        // One more idle() after the payments arrive gives any ending check time to run before
        // checking that main is not finishing.
        idle();
        assertFalse(main.isFinishing());
        assertEquals(View.VISIBLE, home.binding.subscriptionButton.getVisibility());
        assertEquals(View.GONE, home.binding.inactiveLayout.getVisibility());

        // The subscription button ends the running subscription, which has the same result as an
        // expired one.
        home.binding.subscriptionButton.performClick();
        until(() -> main.isFinishing());
        assertEquals("You Subscription has ended !", ShadowToast.getTextOfLatestToast());
        assertEquals(SplashActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(0, backend.user("dee").get("status"));
    }

    @Test
    public void theLatestAnimesDialogShowsItsListInAGrid() {
        backend.putList("genres/animes/latestanimes", items("latest", 5));
        PlansFragment home = openHome();
        home.binding.latestButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Latest animes", ((TextView) dialog.findViewById(R.id.movietitle)).getText().toString());
        RecyclerView list = dialog.findViewById(R.id.rv_movies_genres);
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);
        // Latest animes are shown in a grid of four columns.
        assertEquals(4, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());

        dialog.findViewById(R.id.bt_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aSectionsTitleShowsItsWholeListLaidOutByItsObserver() {
        String[] types = {"featured", "latest", "popular", "animes", "series", "topten"};
        // The expected column counts per section; 0 stands for a layout that is not a
        // GridLayoutManager, as mapped below.
        int[] spans = {4, 0, 4, 4, 4, 0};
        for (int i = 0; i < 6; i++) {
            // Section i gets i + 1 items, from one for featured to six for top ten, so each
            // dialog's count tells which list it shows.
            backend.putList("genres/animes/" + types[i], items(types[i], i + 1));
        }
        PlansFragment home = openHome();
        TextView[] titles = {home.binding.detailTitle, home.binding.reviewTitle, home.binding.gridTitle,
                home.binding.animeTitle, home.binding.seriesTitle, home.binding.cardTitle};
        for (int i = 0; i < 6; i++) {
            titles[i].performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals(titles[i].getText().toString(), ((TextView) dialog.findViewById(R.id.movietitle)).getText().toString());
            RecyclerView list = dialog.findViewById(R.id.rv_movies_genres);
            // An effectively final copy of i + 1 for the lambda.
            int count = i + 1;
            until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
            RecyclerView.LayoutManager layout = list.getLayoutManager();
            assertEquals(spans[i], layout instanceof GridLayoutManager ? ((GridLayoutManager) layout).getSpanCount() : 0);
            dialog.findViewById(R.id.bt_close).performClick();
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void aLatestCardLooksItsAnimeUpAndOpensIt() {
        backend.putObject("anime/12", Map.of("id", "12", "title", "Mushishi", "type", "anime"));
        // The review item refers to anime 12 only through media_id, with a different title.
        backend.putObject("home", Map.of("review_items", List.of(Map.of("id", "r1", "media_id", "12", "title", "Mushi"))));
        PlansFragment home = openHome();
        until(() -> home.reviewsAdapter.getItemCount() == 1);
        RecyclerView row = home.binding.reviewList;
        row.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST));
        row.layout(0, 0, 4000, 600);
        row.getChildAt(0).performClick();
        // The anime is looked up before the screen starts, so the intent is polled with peek,
        // which leaves it for nextStarted().
        until(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = nextStarted();
        assertEquals(AnimeDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The opened screen gets the looked-up title, "Mushishi", not the review's own.
        assertEquals("Mushishi", ((MediaItem3) next.getSerializableExtra("movie")).getTitle());
    }

    @Test
    public void aSectionsGridCardOpensTheScreenOfItsItemsType() {
        backend.putList("genres/animes/popular", List.of(card("g1", "serie"), card("g2", "movie")));
        PlansFragment home = openHome();
        home.binding.gridTitle.performClick();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rv_movies_genres);
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // The dialog's list is laid out at a phone-sized 1080 by 1920 so both cards exist as
        // children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        assertEquals(SerieDetailsActivity.class.getName(), nextStarted().getComponent().getClassName());
        list.getChildAt(1).performClick();
        Intent movie = nextStarted();
        assertEquals(MovieDetailsActivity.class.getName(), movie.getComponent().getClassName());
        assertEquals("g2", ((MediaItem3) movie.getSerializableExtra("movie")).getId());
    }

    @Test
    public void theStreamingDialogListsTheStreamsInAColumnAndATappedOneOpensItsScreen() {
        backend.putList("genres/streaming/streaming", items("live", 3));
        PlansFragment home = openHome();
        home.binding.streamingButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Live streaming", ((TextView) dialog.findViewById(R.id.movietitle)).getText().toString());
        RecyclerView list = dialog.findViewById(R.id.rv_movies_genres);
        // The dialog's list must be using the fragment's linearAdapter once the three streams
        // arrive.
        until(() -> list.getAdapter() == home.linearAdapter && home.linearAdapter.getItemCount() == 3);
        assertFalse(list.getLayoutManager() instanceof GridLayoutManager);

        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(1);
        assertEquals("live 2", ((TextView) row.findViewById(R.id.title)).getText().toString());
        // The tap goes to the row's container view.
        row.findViewById(R.id.container).performClick();
        Intent details = nextStarted();
        assertEquals(StreamingetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("live2", ((MediaItem3) details.getSerializableExtra("movie")).getId());
    }

    @Test
    public void clearingMyListEmptiesItOnTheBackend() {
        signIn("eve", true);
        backend.putList("favorites", items("fav", 2));
        PlansFragment home = openHome();
        home.binding.clearListButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's confirm button clears the list on the backend.
        dialog.findViewById(R.id.bt_getcode).performClick();
        until(() -> !dialog.isShowing());
        // After clearing, the backend holds no favorites list.
        assertNull(backend.list("favorites"));
        assertEquals("My list is empty now", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theInactiveNoticesPlansButtonListsThePlansAndACardPaymentEndsUnpaid() {
        // This payment_method setting gives the plans dialog its payment buttons.
        backend.putObject("settings", Map.of("payment_method", "All"));
        backend.putObject("home", Map.of("plans", List.of(Map.of("id", "1", "name", "Monthly", "price", "5"),
                Map.of("id", "2", "name", "Gold", "price", "50"))));
        signIn("gil", true);
        PlansFragment home = openHome();
        // The plans come from the home data, so the test waits for it as well as for the inactive
        // notice.
        until(() -> home.binding.inactiveLayout.getVisibility() == View.VISIBLE && home.homeViewModel.home.getValue() != null);
        home.binding.plansButton.performClick();
        Dialog plans = ShadowDialog.getLatestDialog();
        RecyclerView list = plans.findViewById(R.id.recycler_view_plans);
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 2000, 1000);
        assertEquals(2, list.getAdapter().getItemCount());
        // The second plan's button opens the payment screen with that plan as a PlanItem.
        list.getChildAt(1).findViewById(R.id.button).performClick();
        Intent opened = nextStarted();
        assertEquals(Payment.class.getName(), opened.getComponent().getClassName());
        assertEquals("Gold", ((PlanItem) opened.getSerializableExtra("payment")).getName());

        Payment payment = Robolectric.buildActivity(Payment.class, opened).setup().get();
        CardInputWidget card = payment.findViewById(R.id.cardInputWidget);
        card.setCardNumber("4242424242424242");
        card.setExpiryDate(12, 2040);
        card.setCvcCode("123");
        payment.findViewById(R.id.pay_button).performClick();
        // A payment that does not go through brings the form back, hides the loader, shows the
        // payment_error message in a dialog, and keeps the screen open.
        until(() -> payment.formContainer.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, payment.loader.getVisibility());
        TextView error = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(payment.getString(R.string.payment_error), error.getText().toString());
        assertFalse(payment.isFinishing());
    }

    @Test
    public void theSecondPlansDialogListsTheHomesPlansAndCloses() {
        backend.putObject("home", Map.of("plans", List.of(Map.of("id", "1", "name", "Monthly", "price", "5"))));
        PlansFragment home = openHome();
        until(() -> home.homeViewModel.home.getValue() != null);
        // PlansLiveDataObserver kind 4 is called directly with the current home data to show the
        // second plans dialog.
        new PlansLiveDataObserver(home, 4).onChanged(home.homeViewModel.home.getValue());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(1, ((RecyclerView) dialog.findViewById(R.id.recycler_view_plans)).getAdapter().getItemCount());
        dialog.findViewById(R.id.bt_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void contactOpensTheConfiguredPageAndExitLeavesTheApp() {
        PlansFragment home = openHome();
        home.binding.contactButton.performClick();
        Intent contact = nextStarted();
        assertEquals(Intent.ACTION_VIEW, contact.getAction());
        // The contact button opens the contact_url from setUp's settings.
        assertEquals("https://contact.example/", contact.getDataString());

        home.binding.exitButton.performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void theRemoteConfigActivationIsLogged() {
        openHome();
        idle();
        // Passes if any error-level entry was logged under the tag "TAG".
        assertTrue(ShadowLog.getLogsForTag("TAG").stream().anyMatch(log -> log.type == android.util.Log.ERROR));
    }
}
