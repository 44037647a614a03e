package playerhost;

/**
 * The screen a PlayerController works for: the main player activity.
 */
public interface PlayerHost {
}
