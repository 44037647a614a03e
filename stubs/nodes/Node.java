// Stand-in for an SDK's bundled HTML parser node (jsoup-like Node): a text node or an element with children.
package nodes;

import java.util.ArrayList;
import java.util.List;

public class Node {

    /** The text of a text node; null for an element. */
    public final String text;
    public final List<Node> children = new ArrayList<>();

    public Node(String text) {
        this.text = text;
    }
}
