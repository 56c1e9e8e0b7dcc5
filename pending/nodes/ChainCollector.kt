/*
 * Walks from the wrapped node up through its parents to the owner's innerNode, merging each node's
 * elements into one set, and attaches itself to its item on init.
 */
package nodes

import model.Element
import model.RenderItem

class ChainCollector(node: Node, item: RenderItem) :
    BaseNode<RenderItem>(node, item) {
    override fun collectElements(): Set<Element> {
        val result = mutableSetOf<Element>()
        var current: Node? = wrapped
        // If innerNode is never met, the walk runs until parent() returns null.
        while (current != null) {
            result.addAll(current.collectElements())
            // stop after the owner's innermost node has been collected
            if (current == owner.innerNode) break
            current = current.parent()
        }
        return result
    }

    override fun onInit() {
        item.attach(this)
    }
}
