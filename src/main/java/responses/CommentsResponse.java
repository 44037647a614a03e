package responses;

import java.io.Serializable;

/**
 * An episode of a serie as the server sends it, with its servers' sources.
 */
public class CommentsResponse implements Serializable {
}
