package ui.focus

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.layout.BeyondBoundsLayout
import androidx.compose.ui.layout.ModifierLocalBeyondBoundsLayout
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.pop
import androidx.compose.ui.node.requireLayoutNode

/**
 * Runs the specified [block] through the beyond-bounds layout of this node in the given
 * [direction].
 *
 * @param direction the focus direction code to search in.
 * @param block the block passed on to the beyond-bounds layout.
 * @return The value returned by the [block], or null if the nearest focus-target ancestor
 * uses the same beyond-bounds layout or there is no beyond-bounds layout.
 */
fun <T> FocusTargetNode.findBeyondBounds(
  direction: Int,
  block: BeyondBoundsLayout.BeyondBoundsScope.() -> T?
): T? {
  // Ancestor traversal needs an attached node, so this fails fast instead.
  check(node.isAttached) { "visitAncestors called on an unattached node" }

  // Find the nearest ancestor focus target; 0x400 marks focus-target nodes in the kind sets.
  var nearestFocusTarget: FocusTargetNode? = null
  // Starts at the parent so this node never counts as its own ancestor.
  var ancestor: Modifier.Node? = node.parent
  var layoutNode: LayoutNode? = requireLayoutNode()
  search@ while (layoutNode != null) {
    // Skips layout nodes whose modifier chain holds no focus-target kind.
    if (layoutNode.nodes.head.aggregateChildKindSet and 0x400 != 0) {
      while (ancestor != null) {
        if (ancestor.kindSet and 0x400 != 0) {
          var candidate: Modifier.Node? = ancestor
          // Allocated only when a delegating node has two or more matching delegates.
          var stack: MutableVector<Modifier.Node>? = null
          candidates@ while (candidate != null) {
            if (candidate is FocusTargetNode) {
              nearestFocusTarget = candidate
              break@search
            }
            // A focus target may sit inside a delegating node, so its delegate chain is walked.
            if (candidate.kindSet and 0x400 != 0 && candidate is DelegatingNode) {
              var delegate: Modifier.Node? = candidate.delegate
              var count = 0
              while (delegate != null) {
                if (delegate.kindSet and 0x400 != 0) {
                  count++
                  if (count == 1) {
                    candidate = delegate
                  } else {
                    // From the second match on, the pending candidate and each further match are
                    // kept on the stack.
                    if (stack == null) {
                      stack = MutableVector(arrayOfNulls(16), 0)
                    }
                    if (candidate != null) {
                      stack.add(candidate)
                      candidate = null
                    }
                    stack.add(delegate)
                  }
                }
                delegate = delegate.child
              }
              // With exactly one match, that delegate is followed directly and the stack is not
              // used.
              if (count == 1) {
                continue@candidates
              }
            }
            // Once this branch is exhausted, the walk takes the next pending delegate, if any.
            candidate = stack.pop()
          }
        }
        ancestor = ancestor.parent
      }
    }
    layoutNode = layoutNode.parent
    // Continues from the tail of the parent's modifier chain, the end nearest the child.
    ancestor = layoutNode?.nodes?.tail
  }

  // Stop when the nearest focus-target ancestor uses the same beyond-bounds layout.
  nearestFocusTarget?.let {
    if (with(it) { ModifierLocalBeyondBoundsLayout.current } == ModifierLocalBeyondBoundsLayout.current) {
      return null
    }
  }

  return ModifierLocalBeyondBoundsLayout.current?.run {

    // Maps the focus direction code to the matching layout direction.
    val searchDirection = when (direction) {
      // Any code outside 1 to 6 throws IllegalStateException.
      5 -> BeyondBoundsLayout.LayoutDirection.Above
      6 -> BeyondBoundsLayout.LayoutDirection.Below
      3 -> BeyondBoundsLayout.LayoutDirection.Left
      4 -> BeyondBoundsLayout.LayoutDirection.Right
      1 -> BeyondBoundsLayout.LayoutDirection.After
      2 -> BeyondBoundsLayout.LayoutDirection.Before
      else -> error("Unsupported direction for beyond bounds layout")
    }

    layout(searchDirection, block)
  }
}
