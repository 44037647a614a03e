package introdata;

/**
 * A server response.
 */
public class SkipIntroData {
}
