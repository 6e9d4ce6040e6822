/*
 * An immutable map from CompositionLocal to ValueHolder on a persistent hash trie: p returns a new
 * map when an entry changes, and builder hands the trie to a PersistentLocalMapBuilder whose a()
 * turns it back into a map.
 */
package app.compose2

import Q.e0_2
import Q.u_2
import V.f_2
import X.d_2
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.ValueHolder
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNode

class PersistentLocalMap internal constructor(node: TrieNode<CompositionLocal<Any?>, ValueHolder<Any?>>, size: Int) : PersistentHashMap<CompositionLocal<Any?>, ValueHolder<Any?>>(node, size), e0_2 {

    override fun <T> a(key: CompositionLocal<T>): T = u_2.a(this, key)

    override fun l(): PersistentLocalMapBuilder = builder()

    override fun p(key: CompositionLocal<Any?>, value: ValueHolder<Any?>): PersistentLocalMap {
        val hash = key.hashCode()
        // A null result from u returns this same map; otherwise the new map takes u's a and grows
        // size by its b.
        val newNode = a.u(hash, 0, key, value) ?: return this
        return PersistentLocalMap(newNode.a, size + newNode.b)
    }

    fun builder(): PersistentLocalMapBuilder = PersistentLocalMapBuilder()
        .apply {
            a = this@PersistentLocalMap
            h = this@PersistentLocalMap
            b = d_2()
            c = this@PersistentLocalMap.a
            f = this@PersistentLocalMap.size
        }

    companion object {
        @JvmField
        val EMPTY = PersistentLocalMap(TrieNode.e as TrieNode<CompositionLocal<Any?>, ValueHolder<Any?>>, 0)
    }

    class PersistentLocalMapBuilder : f_2<CompositionLocal<Any?>, ValueHolder<Any?>>(0) {
        // Reuses the last built map unless the node changed since then.
        override fun a(): PersistentLocalMap {
            // On a rebuild, b is also reset to a fresh d_2.
            h = if (c !== h.a) {
                b = d_2()
                PersistentLocalMap(c, size)
            } else h
            return h
        }

        /**
         * Set by builder(); a builder made any other way throws on a() until h is assigned.
         */
        lateinit var h: PersistentLocalMap
    }
}
