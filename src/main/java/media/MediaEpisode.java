package media;

/**
 * An anime's episode that a rewarded ad unlocks on the anime screen.
 */
public class MediaEpisode extends Episode {
}
