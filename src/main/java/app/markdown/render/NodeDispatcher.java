/*
 * Routes commonmark nodes to renderers keyed by exact runtime class, so subclasses of a listed
 * type go unrendered; a later registration for a type replaces the earlier one, and unmapped nodes
 * are skipped.
 */
package app.markdown.render;

import java.util.HashMap;
import java.util.Map;

import org.commonmark.node.Node;

import org.commonmark.renderer.NodeRenderer;

public class NodeDispatcher {

    private final Map<Class<? extends Node>, NodeRenderer> renderersByType =
            new HashMap<Class<? extends Node>, NodeRenderer>(32);

    public void register(NodeRenderer renderer) {
        for (Class<? extends Node> type : renderer.getNodeTypes()) {
            renderersByType.put(type, renderer);
        }
    }

    public void dispatch(Node node) {
        NodeRenderer renderer = renderersByType.get(node.getClass());
        if (renderer != null) {
            renderer.render(node);
        }
    }
}
