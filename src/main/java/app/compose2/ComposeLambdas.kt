/*
 * Tests slot equivalence, shifts a code by an amount taken from an argument's last decimal digit,
 * and reuses or creates a ComposableLambdaImpl held in the composer.
 */
package app.compose2

import Q.m0_2
import Q.n0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import kotlin.jvm.internal.Lambda

/**
 * True when a is null; otherwise both must be n0_2, and they match if a.b() is false, they are
 * equal, or their c values agree.
 */
fun isEquivalentSlot(a: m0_2?, b: m0_2): Boolean =
    a == null || (a is n0_2 && b is n0_2 && (!a.b() || a == b || a.c == b.c))

@JvmField
val placeholder = Any()

@Suppress("NOTHING_TO_INLINE")
inline fun ui_utilshiftBy(code: Int, arg: Int): Int {
    // For arg 12: remainder 2, times 3 plus 1 is 7, so the result is code shl 7.
    val remByPow10 = arg % 10
    val mul3Plus1 = remByPow10 * 3 + 1
    return code shl mul3Plus1
}

@Suppress("NOTHING_TO_INLINE")
inline fun rememberComposableLambda(
    key: Int,
    composer: Composer,
    block: Lambda
): ComposableLambdaImpl {
    composer.p((key.rotateLeft(1)), placeholder)
    val composable = composer.f()
    val result: ComposableLambdaImpl
    if (composable == Composer.Empty) {
        result = ComposableLambdaImpl(key, true, block)
        composer.C(result)
    } else {
        result = composable as ComposableLambdaImpl
        result.t(block)
    }
    composer.F()
    return result
}

@Suppress("NOTHING_TO_INLINE")
inline fun rememberComposableLambdaCached(
    key: Int,
    composer: Composer,
    block: Lambda
): ComposableLambdaImpl {
    val composable = composer.f()
    val result: ComposableLambdaImpl
    if (composable == Composer.Empty) {
        result = ComposableLambdaImpl(key, true, block)
        composer.C(result)
    } else {
        result = composable as ComposableLambdaImpl
    }
    // Unlike the function above, no p or F call surrounds this, and t runs even on a newly created
    // lambda.
    result.t(block)
    return result
}
