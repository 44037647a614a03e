package videos;

/** A season's episode with the videos of its servers (media.Episode) under the name the server dialogs read. */
public class SeasonEpisode extends media.Episode {
}
