package model;

/**
 * An episode of an anime's episode list, which its rewarded ad unlocks, with the videos of its
 * servers.
 */
public class Episode extends videos.SeasonEpisode {
}
