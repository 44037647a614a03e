package aa;

/**
 * A resolved video link under the name the episode links dialogs cast to (options.StreamOption).
 */
public class VideoLink extends options.StreamOption {
}
