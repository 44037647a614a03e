package playerhost;

/**
 * The player state a player screen hands out through getPlayerController().
 */
public interface PlayerListenerHost {
}
