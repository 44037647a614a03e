// Stand-in for an SDK's bundled HTML parser's text collection (jsoup-like): a text node's text joins the builder.
package nodes;

public final class TextNodes {

    private TextNodes() {
    }

    public static void appendText(Node node, StringBuilder builder) {
        if (node.text != null) {
            builder.append(node.text);
        }
    }
}
