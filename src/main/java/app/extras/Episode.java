package app.extras;

import app.player.control.PlayerController;

/**
 * The episode the player plays, as a server switch carries it over: its number, title, season and
 * view state, in the slots the new media info takes them in.
 */
public class Episode {

    private final int position;
    private final String serieName;
    private final String seasonId;
    private final int episodeId;

    public Episode(int position, String serieName, String seasonId, int episodeId) {
        this.position = position;
        this.serieName = serieName;
        this.seasonId = seasonId;
        this.episodeId = episodeId;
    }

    /** The episode the controller plays now. */
    public static Episode playing(PlayerController controller) {
        return new Episode(controller.episodeNumber.get(), controller.getEpisodeTitle(),
                controller.getSeasonNumber(), controller.playerVisibleEvent.get());
    }

    public int getPosition() {
        return position;
    }

    public String getSerieName() {
        return serieName;
    }

    public String getSeasonId() {
        return seasonId;
    }

    public int getEpisodeId() {
        return episodeId;
    }
}
