// Stand-in for an SDK's bundled HTML parser's NodeVisitor (jsoup-like): e on entering a node, d on leaving it.
package traversal;

import nodes.Node;

public interface NodeVisitor {

    void e(Node node, int depth);

    void d(Node node, int depth);
}
