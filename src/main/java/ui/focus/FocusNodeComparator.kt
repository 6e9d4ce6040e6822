package ui.focus

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.requireLayoutNode
import java.util.Comparator

/**
 * Compares the nodes by comparing their position in the hierarchy:
 *  a. If [isComparable] holds for both nodes, compare their LayoutNode hierarchy.
 *  b. Otherwise a node for which [isComparable] holds comes before one for which it does not.
 */
object FocusNodeComparator : Comparator<FocusTargetNode> {
  override fun compare(first: FocusTargetNode, second: FocusTargetNode): Int {
    if (isComparable(first) && isComparable(second)) {
      val firstLayout = first.requireLayoutNode()
      val secondLayout = second.requireLayoutNode()

      if (firstLayout == secondLayout) {
        // These nodes are attached to the same layout-node.
        return 0
      }

      val firstParents = retrieveParentNodes(firstLayout)
      val secondParents = retrieveParentNodes(secondLayout)

      // Compare the place order of the first ancestors that differ, starting at the root.
      for (index in 0..minOf(firstParents.size - 1, secondParents.size - 1)) {
        // Index 0 is the root on both paths, so a mismatch is usually between siblings, e.g.
        // [R,A,B] against [R,C] compares A with C.
        if (firstParents[index] != secondParents[index]) {
          return firstParents[index].placeOrder.compareTo(secondParents[index].placeOrder)
        }
      }
      // Reached when one layout node is an ancestor of the other, so the shorter path matches
      // completely.
      error(
        "Could not find a common ancestor between the two FocusModifiers."
      )
    } else if (isComparable(first)) {
      return -1
    } else if (isComparable(second)) {
      return 1
    }
    // When neither node is comparable, they are treated as equal.
    return 0
  }

  // Ancestors of the layout node, root first.
  private fun retrieveParentNodes(layout: LayoutNode): MutableVector<LayoutNode> {
    val parents = MutableVector<LayoutNode>(arrayOfNulls(16), 0)
    var node: LayoutNode? = layout
    while (node != null) {
      // Inserting at index 0 builds the path root-first.
      parents.add(0, node)
      node = node.parent
    }
    return parents
  }
}
