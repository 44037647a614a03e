package series;

import java.io.Serializable;

/**
 * A season of a serie, the one whose episode plays.
 */
public class SeasonEntry implements Serializable {
}
