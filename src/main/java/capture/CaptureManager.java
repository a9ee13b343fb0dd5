/*
 * Tracks a view's semantics tree and buffers content-capture events for it. currentNodes reads the
 * live tree into a fresh id map, and compareSubtree walks the live tree against a stored snapshot,
 * buffering an appear event for each new node in pendingEvents and offering one signal per appear
 * on eventChannel.
 */
package capture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import collection.IntKeyMap;
import collection.MutableIntKeyMap;
import common.Signal;
import platform.NodeEntry;
import platform.NodeSnapshot;
import platform.OwnerView;
import semantics.Node;

/** Buffers content-capture events for changes of a view's semantics tree. */
public final class CaptureManager {
    public final OwnerView view;
    private final boolean enabled;
    public final MutableIntKeyMap previousNodes = new MutableIntKeyMap();
    public NodeSnapshot previousRoot;
    public final List<CaptureEvent> pendingEvents = new ArrayList<>();
    public final BlockingQueue<Signal> eventChannel = new LinkedBlockingQueue<>();
    public long timestamp;
    public boolean changesPending;

    public CaptureManager(OwnerView view, boolean enabled) {
        this.view = view;
        this.enabled = enabled;
        // Field initializers run first, so previousNodes already exists, still empty, when the
        // first snapshot is taken.
        previousRoot = new NodeSnapshot(view.getSemanticsOwner().getRoot(), previousNodes);
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** Every node of the view's tree by id. */
    public IntKeyMap currentNodes() {
        MutableIntKeyMap nodes = new MutableIntKeyMap();
        List<Node> pending = new ArrayList<>();
        pending.add(view.getSemanticsOwner().getRoot());
        while (!pending.isEmpty()) {
            // Taking from the end makes pending a stack, so the walk is depth-first; a repeated id
            // overwrites the earlier entry.
            Node node = pending.remove(pending.size() - 1);
            nodes.put(node.id, new NodeEntry(node));
            pending.addAll(node.children);
        }
        // The timestamp is set only after the whole tree has been read.
        timestamp = System.currentTimeMillis();
        return nodes;
    }

    /** Buffers an appear event for each subtree under newNode that oldNode did not have. */
    public void compareSubtree(Node newNode, NodeSnapshot oldNode) {
        for (Node child : newNode.children) {
            NodeSnapshot old = (NodeSnapshot) previousNodes.get(child.id);
            // A child id missing from the old snapshot is new, so its whole subtree appears; a
            // known child with no stored snapshot is skipped.
            if (!oldNode.children.contains(child.id)) {
                appear(child);
            } else if (old != null) {
                compareSubtree(child, old);
            }
        }
    }

    private void appear(Node node) {
        pendingEvents.add(new CaptureEvent(node.id, System.currentTimeMillis(), CaptureEventType.VIEW_APPEAR, null));
        eventChannel.offer(Signal.INSTANCE);
        for (Node child : node.children) {
            // Recursing after the parent's event puts each parent ahead of its children in
            // pendingEvents.
            appear(child);
        }
    }

    public void notifyTextChanged(int id, String text) {
        pendingEvents.add(new CaptureEvent(id, System.currentTimeMillis(), CaptureEventType.TEXT_CHANGED, text));
    }
}
