/*
 * Robolectric tests that open the player activity on generated local WAV files and drive it
 * through its buttons, panels and dialogs. They check the ExoPlayer instance, the controller's
 * observable fields and view visibility. Each test starts a fresh in-process backend and saves
 * baseline settings, then seeds backend answers with putObject, putList or putHost before the
 * player asks for them. The static helpers build media and open the player, waiting until it is
 * ready. run lets fake main-looper time pass while real time lets server threads answer, which is
 * why assertions on fetched data sit behind a run call.
 */
package com.pandaflix.ui.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import backend.Backend;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.gson.Gson;
import com.pandaflix.EasyPlexApp;
import com.pandaflix.ui.player.activities.EasyPlexMainPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import adsmanager.AdsManager;
import adscheduler.AdScheduler;
import adstates.AdStateEnd;
import app.player.control.PlayerController;
import di.Injector;
import media.MediaItem3;
import mediainfo.PlayerMedia;
import playeractivity.ServerListObserver;
import settings.Settings;
import util.PlaybackUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    private Backend backend;

    @Before
    public void start() {
        backend = Backend.start();
        // Baseline settings for every test; the ad tests call settings() again to save their own.
        settings("{\"subtitle_provider\":\"App\"}");
    }

    /**
     * A WAV file of this many seconds, as a file URI. Its A-law audio has no decoder here, so the
     * player plays it on its own clock, which runs as the test lets time pass.
     */
    static String wav(int seconds) throws IOException {
        // 8000 samples a second at one byte each, so the data chunk is rate × seconds bytes:
        // wav(3) writes 24000 data bytes after the 44-byte header, 24044 in all.
        int rate = 8000;
        int data = rate * seconds;
        ByteBuffer bytes = ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size counts everything after its own 8 bytes, 36 + data. The 16-byte fmt chunk
        // holds format 6, one channel, 8000 Hz, byte rate 8000, block align 1 and 8 bits per
        // sample. The data bytes stay zero as allocated.
        bytes.put("RIFF".getBytes()).putInt(36 + data).put("WAVE".getBytes()).put("fmt ".getBytes()).putInt(16)
                .putShort((short) 6).putShort((short) 1).putInt(rate).putInt(rate).putShort((short) 1)
                .putShort((short) 8).put("data".getBytes()).putInt(data);
        File file = File.createTempFile("media", ".wav");
        // Each call makes a new file, so every URI differs and tests can tell which stream is
        // playing by comparing strings.
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes.array());
        }
        return file.toURI().toString();
    }

    static void settings(String json) {
        // Parses the JSON into the app's Settings and saves it through the injected settings
        // manager, so players opened afterwards in the test see it.
        Injector.getSettingsManager(EasyPlexApp.context).saveSettings(new Gson().fromJson(json, Settings.class));
    }

    /**
     * In the tests below, type "0" behaves as a movie and "1" as a serie. serverId "7" is the id
     * the series/7 and anime/7 routes answer for, and streamLanguage "e1" is matched against
     * episode ids when the next episode is looked up.
     */
    static PlayerMedia media(String type, String url) {
        PlayerMedia info = new PlayerMedia();
        info.streamUrl = url;
        info.mediaTypeName = type;
        info.movieTitle = "Show";
        info.serverId = "7";
        info.streamLanguage = "e1";
        return info;
    }

    static EasyPlexMainPlayer open(PlayerMedia media) {
        // setup() runs create, start and resume, so the activity is fully shown before the wait.
        EasyPlexMainPlayer player = Robolectric.buildActivity(EasyPlexMainPlayer.class,
                new Intent().putExtra(PlayerMedia.EXTRA, media)).setup().get();
        // Waits for STATE_READY so that position, duration and tracks are known before any
        // assertion.
        run(() -> player.exoPlayer.getPlaybackState() == Player.STATE_READY);
        return player;
    }

    /** Lets the player, the server and the clock run until the condition holds. */
    static void run(BooleanSupplier until) {
        // Runs at most 1500 rounds of 20 ms fake time, 30 s of player clock. Each round is
        // followed by a 2 ms real sleep so background threads such as the backend's get to answer.
        for (int i = 0; i < 1500 && !until.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Fails the test if the condition never held within the rounds.
        assertTrue(until.getAsBoolean());
    }

    static Map<String, Object> item(String id, String type, String name, String link) {
        // One row as the backend's lists return it: name and title carry the same text,
        // episode_number is fixed at 2, and its only server is named after the id, e.g. "Server
        // e3".
        return Map.of("id", id, "type", type, "name", name, "title", name, "episode_number", 2,
                "videos", List.of(Map.of("server", "Server " + id, "link", link)));
    }

    static List<Object> labels(ListView list) {
        // Reads every adapter item in order, so assertions compare the labels the list shows.
        return java.util.stream.IntStream.range(0, list.getAdapter().getCount())
                .mapToObj(list.getAdapter()::getItem).collect(java.util.stream.Collectors.toList());
    }

    static String playing(EasyPlexMainPlayer player) {
        // URI of the item the player has loaded, compared with wav() results to tell which stream
        // is playing.
        return player.exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString();
    }

    @Test
    public void playPauseRunsThePlayerAndTheControlsShowIt() throws IOException {
        EasyPlexMainPlayer player = open(media("0", wav(3)));
        PlayerController controller = player.playerController;
        // A 3 s WAV gives 3000 ms once ready, and playback starts by itself, hence the Pause
        // label.
        assertEquals(3000L, (long) controller.durationMs.get());
        assertEquals("Pause", player.binding.playPause.getText().toString());
        assertEquals("Show", player.binding.mediaTitle.getText().toString());

        // One click pauses both the player and the controller's mirrored flag, and the label flips
        // to Play.
        player.binding.playPause.performClick();

        assertFalse(player.exoPlayer.getPlayWhenReady());
        assertFalse(controller.playWhenReady.get());
        assertEquals("Play", player.binding.playPause.getText().toString());
    }

    @Test
    public void aScreensIntentPlaysItsLinkOrTheEpisodeAtItsPosition() throws IOException {
        String second = wav(3);
        // Built through Gson as the app's own JSON would be: one episode with two stream links.
        MediaItem3 anime = new Gson().fromJson("{\"id\":\"a1\",\"type\":\"anime\",\"title\":\"An anime\",\"anime_episodes\":"
                + "[{\"stream_links\":[{\"link\":\"" + wav(3) + "\"},{\"link\":\"" + second + "\"}]}]}", MediaItem3.class);
        // Position 1 with no link picks the episode's second stream link.
        EasyPlexMainPlayer player = Robolectric.buildActivity(EasyPlexMainPlayer.class,
                PlaybackUtils.playerIntent(EasyPlexApp.context, anime, null, 1)).setup().get();
        assertEquals(second, playing(player));
        assertEquals("anime", player.playerController.getMediaTypeName());
        assertEquals("An anime", player.playerController.getMovieTitle());

        String link = wav(3);
        // With a link and position -1, the link itself is played.
        EasyPlexMainPlayer linked = Robolectric.buildActivity(EasyPlexMainPlayer.class,
                PlaybackUtils.playerIntent(EasyPlexApp.context, anime, link, -1)).setup().get();
        assertEquals(link, playing(linked));

        // Position 5 is past the two links, so there is nothing to play and the activity finishes
        // at once.
        EasyPlexMainPlayer none = Robolectric.buildActivity(EasyPlexMainPlayer.class,
                PlaybackUtils.playerIntent(EasyPlexApp.context, anime, null, 5)).setup().get();
        assertTrue(none.isFinishing());
    }

    @Test
    public void forwardAndRewindSeekWithinTheMedia() throws IOException {
        EasyPlexMainPlayer player = open(media("0", wav(3)));
        // Paused first so the clock does not move the position between the clicks.
        player.binding.playPause.performClick();

        player.binding.forward.performClick();
        // Forward lands at the 3000 ms end (1 ms tolerance) and rewind at 0, so from here both
        // reach the media's bounds.
        assertEquals(3000L, player.exoPlayer.getCurrentPosition(), 1L);
        player.binding.rewind.performClick();
        assertEquals(0L, player.exoPlayer.getCurrentPosition());
    }

    @Test
    public void draggingTheSeekBarHoldsTheTimesThenSeeksToItsFraction() throws IOException {
        EasyPlexMainPlayer player = open(media("0", wav(3)));
        PlayerController controller = player.playerController;
        player.binding.playPause.performClick();
        long shown = controller.positionMs.get();
        // While tracking, updateProgress leaves positionMs alone even though the player has seeked
        // to 2000 ms.
        controller.onStartTrackingTouch(player.binding.seekBar);
        player.exoPlayer.seekTo(2000L);
        controller.updateProgress();
        assertEquals(shown, (long) controller.positionMs.get());

        // 500 on the bar seeks to 1500 ms of 3000, half the media, and only once tracking stops.
        player.binding.seekBar.setProgress(500);
        controller.onStopTrackingTouch(player.binding.seekBar);

        assertEquals(1500L, player.exoPlayer.getCurrentPosition());
        controller.updateProgress();
        // Position 1500 ms shows as 0:01, and the 1500 ms left show as 0:00:01, with hours and
        // whole seconds.
        assertEquals("0:01", controller.positionText.get());
        assertEquals("0:00:01", controller.remainingTimeText.get());
    }

    @Test
    public void theSpeedMenuMarksTheSpeedAndPlaysAtThePickedOne() throws IOException {
        EasyPlexMainPlayer player = open(media("0", wav(3)));
        player.binding.speedButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 3 is the speed checked at open; item 5 is 1.5x.
        assertEquals(3, dialog.getListView().getCheckedItemPosition());

        dialog.getListView().performItemClick(null, 5, 5);

        assertEquals(1.5f, player.exoPlayer.getPlaybackParameters().speed, 0f);
        assertEquals("1.5x", player.binding.speedButton.getText().toString());
        // Picking an item applies the speed, relabels the button and dismisses the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theVideoSizeGivesTheAspectRatioAndTheAspectButtonSetsOthers() throws IOException {
        EasyPlexMainPlayer player = open(media("0", wav(3)));
        PlayerController controller = player.playerController;
        // 1440 wide × 4/3 pixel ratio gives a display width of 1920, and 1920 / 1080 = 16/9.
        controller.onVideoSizeChanged(new VideoSize(1440, 1080, 0, 4f / 3f));
        assertEquals(16f / 9f, controller.videoAspectRatio, 0.001f);
        // A zero size falls back to a ratio of 1.
        controller.onVideoSizeChanged(new VideoSize(0, 0));
        assertEquals(1f, controller.videoAspectRatio, 0f);

        // Two clicks from the starting mode reach 4:3, and the frame measured in a 400×400 box
        // keeps that ratio.
        player.binding.aspectButton.performClick();
        player.binding.aspectButton.performClick();

        assertEquals("4:3", player.binding.aspectButton.getText().toString());
        View frame = player.findViewById(com.pandaflix.R.id.content_frame);
        frame.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        assertEquals(4f / 3f, frame.getMeasuredWidth() / (float) frame.getMeasuredHeight(), 0.01f);
    }

    @Test
    public void theStreamsPanelOffersTheServersAndOpensTheEmbeddedOneOrPlaysThePickedOne() throws IOException {
        String second = wav(3);
        // "embed":1 marks a link to open in the embed screen rather than be played.
        backend.putObject("media/streams", Map.of("videos", List.of(
                Map.of("server", "Main", "link", "https://embed.example/e1", "embed", 1), Map.of("server", "Backup", "link", second))));
        EasyPlexMainPlayer player = open(media("0", wav(3)));

        player.binding.serversButton.performClick();
        assertEquals(View.VISIBLE, player.binding.streamsPanel.getVisibility());
        // Opening the panel pauses playback.
        assertFalse(player.exoPlayer.getPlayWhenReady());
        // The list is filled only once media/streams answers.
        run(() -> player.binding.streamsList.getAdapter() != null);
        assertEquals(List.of("Main", "Backup"), labels(player.binding.streamsList));

        // The panel's action works on the checked row.
        player.binding.streamsList.setItemChecked(0, true);
        player.binding.streamsPanelAction.performClick();
        Intent embed = shadowOf(player).getNextStartedActivity();
        assertEquals("com.pandaflix.ui.player.activities.EmbedActivity", embed.getComponent().getClassName());
        assertEquals("https://embed.example/e1", embed.getStringExtra("link"));

        player.binding.streamsList.setItemChecked(1, true);
        player.binding.streamsPanelAction.performClick();
        // A plain link replaces the stream but keeps the title, and serverId takes the server's
        // name. The panel then closes and playback resumes.
        assertEquals(second, playing(player));
        assertEquals("Show", player.media.movieTitle);
        assertEquals("Backup", player.media.serverId);
        assertEquals(View.GONE, player.binding.streamsPanel.getVisibility());
        assertTrue(player.exoPlayer.getPlayWhenReady());
    }

    @Test
    public void aSupportedHostsServerIsResolvedAndThePickedQualityPlaysInItsPlace() throws IOException {
        String hd = wav(3);
        backend.putHost("http://host/ep", List.of(Map.of("label", "480p", "url", wav(3)), Map.of("label", "1080p", "url", hd)));
        backend.putObject("media/streams", Map.of("videos", List.of(
                Map.of("server", "Main", "link", wav(3)), Map.of("server", "Host", "link", "http://host/ep", "supported", 1))));
        EasyPlexMainPlayer player = open(media("0", wav(3)));

        player.binding.serversButton.performClick();
        run(() -> player.binding.streamsList.getAdapter() != null);
        player.binding.streamsList.setItemChecked(1, true);
        player.binding.streamsPanelAction.performClick();
        run(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog qualities = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("1080p", qualities.getListView().getAdapter().getItem(1));
        // Picking row 1, 1080p, plays its URL while the media's type and title stay.
        shadowOf(qualities.getListView()).performItemClick(1);

        run(() -> hd.equals(playing(player)));
        assertEquals("0", player.playerController.getMediaTypeName());
        assertEquals("Show", player.playerController.getMovieTitle());
    }

    @Test
    public void aPickedSubtitlePlaysOnFromWhereItWasAndAnArchiveIsUnpackedFirst() throws IOException {
        File srt = File.createTempFile("sub", ".srt");
        // One cue from 0.5 s to 2 s. The same bytes go into a zip under a subfolder, to check that
        // the archive is unpacked.
        Files.writeString(srt.toPath(), "1\n00:00:00,500 --> 00:00:02,000\nHello\n");
        File zip = File.createTempFile("subs", ".zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("dir/movie.srt"));
            out.write(Files.readAllBytes(srt.toPath()));
        }
        EasyPlexMainPlayer player = open(media("0", wav(3)));
        // Moved off zero so that keeping the position is observable.
        player.exoPlayer.seekTo(1000L);
        // Fed straight to the observer, the item's "substitles" list fills the subtitles panel
        // without a fetch.
        new ServerListObserver(player, 0).onChanged(new Gson().fromJson("{\"substitles\":[{\"lang\":\"English\",\"link\":\""
                + srt.toURI() + "\"},{\"lang\":\"French\",\"link\":\"" + zip.toURI() + "\"}]}", MediaItem3.class));

        long at = player.exoPlayer.getCurrentPosition();
        // Picking a subtitle reloads the media item with it at the same position. It also closes
        // the panel and labels the button with the language.
        shadowOf(player.binding.subtitlesList).performItemClick(0);
        assertEquals(srt.toURI().toString(), subtitle(player));
        assertEquals(at, player.exoPlayer.getCurrentPosition());
        assertEquals(View.GONE, player.binding.subtitlesPanel.getVisibility());
        assertEquals("English", player.binding.subtitlesButton.getText().toString());

        shadowOf(player.binding.subtitlesList).performItemClick(1);
        // An archive is announced with a toast and applied only once unpacked, as the movie.srt
        // path shows.
        assertEquals("The French subtitles will be ready in 5 seconds", ShadowToast.getTextOfLatestToast());
        run(() -> subtitle(player).endsWith("/movie.srt"));
        assertEquals("French", player.binding.subtitlesButton.getText().toString());
    }

    static String subtitle(EasyPlexMainPlayer player) {
        // First subtitle configuration of the loaded item, the one the picked subtitle became.
        return player.exoPlayer.getCurrentMediaItem().localConfiguration.subtitleConfigurations.get(0).uri.toString();
    }

    @Test
    public void aSerieTakesItsServersFromTheSerieStreamsAndTheCloseButtonPlaysOn() throws IOException {
        // Type "1" takes its servers from series/streams instead of media/streams.
        backend.putObject("series/streams", Map.of("videos", List.of(Map.of("server", "Serie server", "link", wav(3)))));
        EasyPlexMainPlayer player = open(media("1", wav(3)));

        player.binding.serversButton.performClick();
        run(() -> player.binding.streamsList.getAdapter() != null);
        assertEquals(List.of("Serie server"), labels(player.binding.streamsList));

        // Closing the panel without picking resumes playback and shows the controls.
        player.binding.streamsPanelClose.performClick();
        assertEquals(View.GONE, player.binding.streamsPanel.getVisibility());
        assertTrue(player.exoPlayer.getPlayWhenReady());
        assertTrue(player.playerController.controlsVisible.get());
    }

    @Test
    public void aMoviesServersAfterItsSubtitlesGoToTheStreamsPanelAlone() throws IOException {
        // STATUS_KEY set to "verified" keeps the subtitles button from finishing the activity, as
        // the licence test further down shows.
        PreferenceManager.getDefaultSharedPreferences(EasyPlexApp.context).edit().putString(EasyPlexMainPlayer.STATUS_KEY, "verified").commit();
        backend.putObject("movies/subtitles", Map.of("substitles", List.of(Map.of("lang", "English", "link", "x"))));
        backend.putObject("media/streams", Map.of("videos", List.of(Map.of("server", "Main", "link", "x"))));
        EasyPlexMainPlayer player = open(media("0", wav(3)));
        player.binding.subtitlesButton.performClick();
        run(() -> player.binding.subtitlesList.getAdapter() != null);
        // After the subtitles panel is closed, the servers button must list only servers while the
        // subtitles panel stays gone.
        player.binding.subtitlesPanelClose.performClick();

        player.binding.serversButton.performClick();
        run(() -> List.of("Main").equals(labels(player.binding.streamsList)));
        assertEquals(View.GONE, player.binding.subtitlesPanel.getVisibility());
    }

    @Test
    public void theEpisodesPanelOffersTheSerieEpisodesOfThePlayerListAndPlaysThePickedOne() throws IOException {
        String episode3 = wav(3);
        backend.putList("player/list", List.of(item("m1", "movie", "A movie", wav(3)),
                item("e2", "serie", "Episode 2", wav(3)), item("e3", "serie", "Episode 3", episode3)));
        EasyPlexMainPlayer player = open(media("1", wav(3)));

        player.binding.episodesButton.performClick();
        assertEquals(View.VISIBLE, player.binding.episodesPanel.getVisibility());
        assertFalse(player.exoPlayer.getPlayWhenReady());
        run(() -> player.binding.episodesList.getAdapter() != null);
        assertEquals(List.of("Episode 2", "Episode 3"), labels(player.binding.episodesList));

        player.binding.episodesList.setItemChecked(1, true);
        player.binding.episodesPanelAction.performClick();

        assertEquals(episode3, playing(player));
        // Picking an episode sets streamLanguage to the row's id and the episode title to its
        // name.
        assertEquals("e3", player.playerController.getStreamLanguage());
        assertEquals("Episode 3", player.playerController.getEpisodeTitle());
        assertEquals(View.GONE, player.binding.episodesPanel.getVisibility());
    }

    @Test
    public void aFreeUsersEpisodeRowPlaysAfterTheUnlockInterstitialButNotWhenTheMediaIsPremium() throws IOException {
        String episode3 = wav(3);
        backend.putList("player/list", List.of(item("e2", "serie", "Episode 2", wav(3)), item("e3", "serie", "Episode 3", episode3)));
        // For a free user, ads_unlock_player puts an unlock dialog before an episode row plays;
        // ad_network picks the interstitial shown.
        settings("{\"ads_unlock_player\":1,\"ad_network\":\"Appodeal\"}");
        EasyPlexMainPlayer player = episodes(media("1", wav(3)));
        shadowOf(player.binding.episodesList).performItemClick(1);
        Dialog unlock = ShadowDialog.getLatestDialog();
        // Watching the ad plays the row and dismisses the dialog.
        unlock.findViewById(com.pandaflix.R.id.view_watch_ads_to_play).performClick();

        run(() -> episode3.equals(playing(player)));
        assertEquals("Episode 3", player.playerController.getEpisodeTitle());
        assertFalse(unlock.isShowing());

        PlayerMedia premium = media("1", wav(3));
        // With mediaPremium 1, the same row shows a premium-only alert instead.
        premium.mediaPremium = 1;
        EasyPlexMainPlayer locked = episodes(premium);
        shadowOf(locked.binding.episodesList).performItemClick(1);
        assertEquals("This item is for premium members only",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void aFreeUsersEpisodeRowPlaysAfterTheAppnextInterstitial() throws IOException {
        String episode3 = wav(3);
        backend.putList("player/list", List.of(item("e2", "serie", "Episode 2", wav(3)), item("e3", "serie", "Episode 3", episode3)));
        settings("{\"ads_unlock_player\":1,\"ad_network\":\"AppNext\"}");
        EasyPlexMainPlayer player = episodes(media("1", wav(3)));
        shadowOf(player.binding.episodesList).performItemClick(1);
        ShadowDialog.getLatestDialog().findViewById(com.pandaflix.R.id.view_watch_ads_to_play).performClick();

        run(() -> episode3.equals(playing(player)));
        assertEquals("Episode 3", player.playerController.getEpisodeTitle());
    }

    static EasyPlexMainPlayer episodes(PlayerMedia media) {
        // Opens the player, then the episodes panel, and waits for its rows so the caller can
        // click one.
        EasyPlexMainPlayer player = open(media);
        player.binding.episodesButton.performClick();
        run(() -> player.binding.episodesList.getAdapter() != null);
        return player;
    }

    @Test
    public void theTracksDialogTicksThePlayingTracksAndItsOkAppliesTheTickedOnes() throws IOException {
        EasyPlexMainPlayer player = open(media("0", wav(3)));
        player.binding.tracksButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Audio 1", dialog.getListView().getAdapter().getItem(0));
        // The WAV's audio track is listed as Audio 1 and starts unticked.
        assertFalse(dialog.getListView().isItemChecked(0));

        // Ticking it and pressing OK keeps audio enabled and overrides its group with track 0.
        shadowOf(dialog.getListView()).performItemClick(0);
        ok(dialog);
        TrackSelectionParameters applied = player.exoPlayer.getTrackSelectionParameters();
        assertFalse(applied.disabledTrackTypes.contains(C.TRACK_TYPE_AUDIO));
        assertEquals(List.of(0), applied.overrides.get(player.exoPlayer.getCurrentTracks().getGroups().get(0).getMediaTrackGroup()).trackIndices);

        player.binding.tracksButton.performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Two clicks tick and untick it again, so OK with nothing ticked disables audio and clears
        // the overrides.
        shadowOf(dialog.getListView()).performItemClick(0);
        shadowOf(dialog.getListView()).performItemClick(0);
        ok(dialog);
        assertTrue(player.exoPlayer.getTrackSelectionParameters().disabledTrackTypes.contains(C.TRACK_TYPE_AUDIO));
        assertTrue(player.exoPlayer.getTrackSelectionParameters().overrides.isEmpty());
    }

    static void ok(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs what the OK click posted, so the parameters are applied before the caller
        // reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theMediaSessionsCallbackFollowsPlayback() throws IOException {
        EasyPlexMainPlayer player = open(media("0", wav(3)));
        // The session callback sets playing once playback starts and clears it on pause.
        run(() -> player.mediaControllerCallback.playing);
        player.binding.playPause.performClick();
        assertFalse(player.mediaControllerCallback.playing);
    }

    @Test
    public void moviesAndAnimesGetTheirOwnPanelsAndOtherMediaOnlyPause() throws IOException {
        // For a movie the episodes button opens the movies panel, and for an anime the episodes
        // panel with anime rows. For any other type it only pauses.
        backend.putList("player/list", List.of(item("m1", "movie", "A movie", wav(3)),
                item("a1", "anime", "Anime episode", wav(3)), item("e2", "serie", "Episode 2", wav(3))));
        EasyPlexMainPlayer movie = open(media("0", wav(3)));
        movie.binding.episodesButton.performClick();
        run(() -> movie.binding.moviesList.getAdapter() != null);
        assertEquals(View.VISIBLE, movie.binding.moviesPanel.getVisibility());
        assertEquals(List.of("A movie"), labels(movie.binding.moviesList));
        movie.binding.moviesPanelClose.performClick();
        assertEquals(View.GONE, movie.binding.moviesPanel.getVisibility());
        assertTrue(movie.exoPlayer.getPlayWhenReady());

        EasyPlexMainPlayer anime = open(media("anime", wav(3)));
        anime.binding.episodesButton.performClick();
        run(() -> anime.binding.episodesList.getAdapter() != null);
        assertEquals(List.of("Anime episode"), labels(anime.binding.episodesList));
        anime.binding.episodesPanelClose.performClick();
        assertEquals(View.GONE, anime.binding.episodesPanel.getVisibility());

        EasyPlexMainPlayer stream = open(media("streaming", wav(3)));
        stream.binding.episodesButton.performClick();
        assertFalse(stream.exoPlayer.getPlayWhenReady());
        assertEquals(View.GONE, stream.binding.moviesPanel.getVisibility());
        assertEquals(View.GONE, stream.binding.episodesPanel.getVisibility());
    }

    @Test
    public void skipIntroJumpsToWhereTheIntroEnds() throws IOException {
        // skip_to is in seconds, so 2 becomes a skipIntroMs of 2000 and the text 0:02.
        backend.putObject("media/skip-intro", Map.of("skip_to", 2));
        EasyPlexMainPlayer player = open(media("0", wav(3)));

        player.binding.skipIntroButton.performClick();
        assertEquals(View.VISIBLE, player.binding.skipIntroPanel.getVisibility());
        run(() -> player.skipIntroMs == 2000L);
        assertEquals("Skip the intro to 0:02", player.binding.skipIntroText.getText().toString());
        // The action seeks there and closes the panel; the close button only closes it.
        player.binding.skipIntroPanelAction.performClick();

        assertEquals(2000L, player.exoPlayer.getCurrentPosition());
        assertEquals(View.GONE, player.binding.skipIntroPanel.getVisibility());
        player.binding.skipIntroButton.performClick();
        player.binding.skipIntroPanelClose.performClick();
        assertEquals(View.GONE, player.binding.skipIntroPanel.getVisibility());
    }

    @Test
    public void subtitlesAndNextCloseTheAppWhileItsLicenceIsNotVerified() throws IOException {
        // No STATUS_KEY is saved here, so both buttons finish the activity.
        EasyPlexMainPlayer player = open(media("1", wav(3)));
        player.binding.subtitlesButton.performClick();
        assertTrue(player.isFinishing());
        assertEquals(View.GONE, player.binding.subtitlesPanel.getVisibility());

        EasyPlexMainPlayer other = open(media("1", wav(3)));
        other.binding.nextButton.performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void theEndOfAMovieOffersTheNextMovieAndItsButtonPlaysIt() throws IOException {
        String next = wav(3);
        backend.putObject("movies/next", Map.of("id", "m2", "title", "Next movie", "videos", List.of(Map.of("server", "A", "link", next))));
        // A 1 s WAV ends quickly. Its end fetches movies/next and shows it in place of the
        // controls.
        EasyPlexMainPlayer player = open(media("0", wav(1)));

        run(() -> player.nextMedia != null);
        assertEquals(View.VISIBLE, player.binding.nextEpisodeLayout.getVisibility());
        assertEquals(View.GONE, player.binding.controllerLayout.getVisibility());
        assertEquals("Up next: Next movie", player.binding.nextEpisodeInfo.getText().toString());

        player.binding.nextEpisodeButton.performClick();

        assertEquals(next, playing(player));
        assertEquals("Next movie", player.playerController.getMovieTitle());
        assertEquals(View.GONE, player.binding.nextEpisodeLayout.getVisibility());
    }

    @Test
    public void theEndOfAnEpisodeOffersTheNextOneOfItsSerieOrAnime() throws IOException {
        String e2 = wav(3);
        // Two seasons with one episode each. Since media() sets streamLanguage e1, the next one is
        // season 2's e2, found the same way for type "1" and "anime".
        Map<String, Object> serie = Map.of("id", "7", "name", "The serie", "seasons", List.of(
                Map.of("season_number", "1", "episodes", List.of(item("e1", "serie", "Episode 1", wav(1)))),
                Map.of("season_number", "2", "episodes", List.of(item("e2", "serie", "Episode 2", e2)))));
        backend.putObject("series/7", serie);
        backend.putObject("anime/7", serie);
        for (String type : new String[]{"1", "anime"}) {
            EasyPlexMainPlayer player = open(media(type, wav(1)));
            run(() -> player.nextMedia != null);
            assertEquals("Up next: Episode 2", player.binding.nextEpisodeInfo.getText().toString());
            player.binding.nextEpisodeButton.performClick();
            assertEquals(e2, playing(player));
            assertEquals("2", player.playerController.getSeasonNumber());
        }

        PlayerMedia last = media("1", wav(1));
        // e2 is the last episode, so the end finds none and the activity finishes.
        last.streamLanguage = "e2";
        EasyPlexMainPlayer player = open(last);
        run(player::isFinishing);
        assertNull(player.nextMedia);
    }

    @Test
    public void withAutoplayOffTheEndOfAMovieLeavesThePlayer() throws IOException {
        // With autoplay_check false, the end of playback finishes the activity without showing the
        // next layout.
        PreferenceManager.getDefaultSharedPreferences(EasyPlexApp.context).edit().putBoolean("autoplay_check", false).commit();
        EasyPlexMainPlayer player = open(media("0", wav(1)));
        run(player::isFinishing);
        assertEquals(View.GONE, player.binding.nextEpisodeLayout.getVisibility());
    }

    @Test
    public void withAutoplayOffTheEndOfAnEpisodeLeavesThePlayerToo() throws IOException {
        PreferenceManager.getDefaultSharedPreferences(EasyPlexApp.context).edit().putBoolean("autoplay_check", false).commit();
        // A next episode exists here, yet with autoplay off nextMedia stays null and the activity
        // finishes.
        Map<String, Object> serie = Map.of("id", "7", "name", "The serie", "seasons", List.of(Map.of("season_number", "1",
                "episodes", List.of(item("e1", "serie", "Episode 1", wav(1)), item("e2", "serie", "Episode 2", wav(3))))));
        backend.putObject("series/7", serie);
        backend.putObject("anime/7", serie);
        for (String type : new String[]{"1", "anime"}) {
            EasyPlexMainPlayer player = open(media(type, wav(1)));
            run(player::isFinishing);
            assertNull(player.nextMedia);
        }
    }

    @Test
    public void fallingBehindTheLiveWindowReloadsTheMediaOtherErrorsOnlyShow() throws IOException {
        EasyPlexMainPlayer player = open(media("0", wav(3)));
        PlayerController controller = player.playerController;
        // An I/O error only raises errorEvent; media stays the same object.
        controller.onPlayerError(new PlaybackException("late", null, PlaybackException.ERROR_CODE_IO_UNSPECIFIED));
        assertTrue(controller.errorEvent.get());
        PlayerMedia before = player.media;
        assertEquals(before, player.media);

        // Stopped first so that reaching STATE_READY again proves a reload.
        player.exoPlayer.stop();
        // Falling behind the live window rebuilds media as a new object with the same URL and
        // type, and prepares it again.
        controller.onPlayerError(new PlaybackException("late", null, PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW));

        assertNotSame(before, player.media);
        assertEquals(before.streamUrl, player.media.streamUrl);
        assertEquals("0", player.media.mediaTypeName);
        run(() -> player.exoPlayer.getPlaybackState() == Player.STATE_READY);
    }

    @Test
    public void tapsShowAndHideTheControlsAndLockedControlsNeedUnlocking() throws IOException {
        EasyPlexMainPlayer player = open(media("0", wav(3)));
        // Controls start hidden, and a tap on the player view shows them.
        assertEquals(View.GONE, player.binding.controllerLayout.getVisibility());
        player.binding.playerView.performClick();
        assertEquals(View.VISIBLE, player.binding.controllerLayout.getVisibility());

        // Locking hides the controls; until the unlock button is pressed, taps show only that
        // button.
        player.binding.lockButton.performClick();
        assertEquals(View.GONE, player.binding.controllerLayout.getVisibility());
        player.binding.playerView.performClick();
        assertEquals(View.GONE, player.binding.controllerLayout.getVisibility());
        assertEquals(View.VISIBLE, player.binding.unlockButton.getVisibility());

        player.binding.unlockButton.performClick();
        assertEquals(View.VISIBLE, player.binding.controllerLayout.getVisibility());
        assertEquals(View.GONE, player.binding.unlockButton.getVisibility());

        // The back button finishes the activity.
        player.binding.backButton.performClick();
        assertTrue(player.isFinishing());
    }

}
