/*
 * Wraps a one-argument function as a FunctionAdapter, so two wrappers are equal and hash alike
 * when their functions are equal; invoke casts it to take a HashUtil.
 */
package ui.focus

import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

class FunctionAdapterWrapper(
  val function: Function1<*, *>
) : FunctionAdapter {
  /**
   * The cast is unchecked, so a function of another parameter type fails only when invoked.
   */
  @Suppress("UNCHECKED_CAST")
  operator fun invoke(k: HashUtil) {
    (function as Function1<HashUtil, Unit>).invoke(k)
  }

  override val functionDelegate: Function<*>
    get() = function

  override fun equals(other: Any?): Boolean =
    other is FunctionAdapterWrapper &&
      other is FunctionAdapter && function == other.functionDelegate

  override fun hashCode(): Int = function.hashCode()
}
