/*
 * Stores keys with int values in an open-addressing table with one metadata byte per slot: 128
 * marks an empty slot, 254 a deleted one, 255 the sentinel after the last slot, and values below
 * 128 the 7-bit hash of a full slot. Bytes are packed eight per long, so probing tests a group of
 * eight slots at once, and the first group is mirrored past the sentinel for reads that wrap.
 * findInsertIndex finds or claims a key's slot, and when growthLimit runs out it reclaims deleted
 * slots or grows through initializeStorage. put writes through findInsertIndex, and removeValueAt
 * only marks slots deleted.
 */
package collection

import checks.Preconditions

/**
 * Open addressing hash table mapping keys to int values, with one metadata byte per slot.
 */
class ObjectSet<K> constructor(initialCapacity: Int = 6) : ObjectIntStorage<K>() {
    /**
     * Remaining capacity that can be added to the map before resizing.
     */
    @JvmField
    var growthLimit: Int = 0

    init {
        if (initialCapacity < 0) {
            Preconditions.fail("Capacity must be a positive value.")
        }
        initializeStorage(ScatterSupport.unloadedCapacity(initialCapacity))
    }

    /**
     * Returns the index of the first empty or deleted slot on the probe sequence starting at [hash1].
     */
    fun findFirstAvailableSlot(hash1: Int): Int {
        val probeMask = capacity
        var hashIndex = hash1 and probeMask
        var probeOffset = 0
        while (true) {
            val meta = metadata
            val group = hashIndex shr 3
            val shift = (hashIndex and 7) shl 3
            // Eight metadata bytes starting at hashIndex, taken from two longs when unaligned
            val vector = ((meta[group + 1] shl (64 - shift)) and (-shift.toLong() shr 63)) or (meta[group] ushr shift)
            // A byte matches when bit 7 is set and bit 0 is clear, which holds for empty (128) and
            // deleted (254) slots but not for the 255 sentinel or for full slots below 128.
            val availableMatches = vector and (vector.inv() shl 7) and 0x8080808080808080UL.toLong()
            if (availableMatches != 0L) {
                // Trailing zeros divided by eight give the byte of the first match: a hit in byte
                // 2 has 23 trailing zeros and yields hashIndex + 2.
                return (hashIndex + (java.lang.Long.numberOfTrailingZeros(availableMatches) shr 3)) and
                        probeMask
            }
            // Each round moves 8 slots further than the last, so rounds start at the hash index
            // plus 8, then plus 24, then plus 48.
            probeOffset += 8
            hashIndex = (hashIndex + probeOffset) and probeMask
        }
    }

    /**
     * Returns the index that the provided [key] is stored at, or the inverted index of the
     * slot reserved for it if it is not already present.
     */
    fun findInsertIndex(key: K): Int {
        // The key's hash is multiplied and spread, with null keys hashing as 0; hash1 then picks
        // the probe start, and hash2, its low seven bits, is the byte stored for a full slot.
        val hash = (key?.hashCode() ?: 0) * -862048943
        val spreadHash = hash xor (hash shl 16)

        val hash1 = spreadHash ushr 7
        val hash2 = spreadHash and 0x7f

        val probeMask = capacity
        var index = hash1 and probeMask
        var probeOffset = 0
        while (true) {
            val meta = metadata
            val group = index shr 3
            val shift = (index and 7) shl 3
            val metadataVector = ((meta[group + 1] shl (64 - shift)) and (-shift.toLong() shr 63)) or
                    (meta[group] ushr shift)
            val metadataHash = hash2.toLong()
            // Compute a match mask for this metadata vector by xor-ing against our hash's
            // lower 7 bits.
            val metadataMask = metadataVector xor (metadataHash * 0x0101010101010101L)
            // Bytes equal to hash2 become zero after the xor, and this zero-byte test sets their
            // high bit; it can flag false positives, which is why the key comparison below is
            // needed.
            var matches = metadataMask.inv() and (metadataMask - 0x0101010101010101L) and
                    0x8080808080808080UL.toLong()
            while (matches != 0L) {
                val slot = (index + (java.lang.Long.numberOfTrailingZeros(matches) shr 3)) and probeMask
                // Check the actual key for equality as well.
                if (keys[slot] == key) {
                    return slot
                }
                matches = matches and (matches - 1L)
            }
            // An empty slot in this group ends the probe sequence: the key is absent
            if (((metadataVector.inv() shl 6) and metadataVector and 0x8080808080808080UL.toLong()) != 0L) {
                var slot = findFirstAvailableSlot(hash1)
                // Room is made only when growthLimit is spent and the chosen slot is not a deleted
                // slot that could be reused.
                if (growthLimit == 0 && ((metadata[slot shr 3] shr ((slot and 7) shl 3)) and 0xffL) != 254L) {
                    // Cleanup in place is chosen while count is at most 25/32 of capacity; with
                    // capacity 31 and count 20, 640 <= 775, so deleted slots are reclaimed instead
                    // of growing the table.
                    if (capacity > 8 && count.toULong() * 32UL <= capacity.toULong() * 25UL) {
                        // Rehash in place to reclaim deleted slots
                        val cleanMeta = metadata
                        val cleanCapacity = capacity
                        val cleanKeys = keys
                        val cleanValues = values
                        // After this conversion the loop treats 254 as an entry still to be placed
                        // and 128 as a free slot.
                        ScatterSupport.convertMetadataForCleanup(cleanMeta, cleanCapacity)
                        var i = 0
                        var swapIndex = -1
                        while (i != cleanCapacity) {
                            val slotGroup = i shr 3
                            val slotShift = (i and 7) shl 3
                            val status = (cleanMeta[slotGroup] shr slotShift) and 0xffL
                            if (status == 128L) {
                                swapIndex = i
                                i++
                                continue
                            }
                            if (status != 254L) {
                                i++
                                continue
                            }
                            val movedKey = cleanKeys[i]
                            val movedHash = (movedKey?.hashCode() ?: 0) * -862048943
                            val movedSpread = movedHash xor (movedHash shl 16)
                            val movedHash1 = movedSpread ushr 7
                            val target = findFirstAvailableSlot(movedHash1)
                            val probeStart = movedHash1 and cleanCapacity
                            // An entry whose best slot lies in the same probe group as its current
                            // slot stays in place, since a lookup reaches it equally soon.
                            if (((target - probeStart) and cleanCapacity) / 8 == ((i - probeStart) and cleanCapacity) / 8) {
                                // Already in the right group: only restore its hash byte
                                cleanMeta[slotGroup] = ((movedSpread and 0x7f).toLong() shl slotShift) or
                                        (cleanMeta[slotGroup] and (255L shl slotShift).inv())
                                // The last word mirrors the first seven slot bytes of word 0, so
                                // unaligned group reads past the end still see them.
                                cleanMeta[cleanMeta.lastIndex] =
                                    (cleanMeta[0] and 0x00FFFFFFFFFFFFFFL) or Long.MIN_VALUE
                                i++
                            } else {
                                val targetGroup = target shr 3
                                val targetWord = cleanMeta[targetGroup]
                                val targetShift = (target and 7) shl 3
                                if (((targetWord shr targetShift) and 0xffL) == 128L) {
                                    // Move into the empty target slot
                                    cleanMeta[targetGroup] = ((255L shl targetShift).inv() and targetWord) or
                                            ((movedSpread and 0x7f).toLong() shl targetShift)
                                    cleanMeta[slotGroup] = (cleanMeta[slotGroup] and (255L shl slotShift).inv()) or
                                            (128L shl slotShift)
                                    cleanKeys[target] = cleanKeys[i]
                                    cleanKeys[i] = null
                                    cleanValues[target] = cleanValues[i]
                                    cleanValues[i] = 0
                                    swapIndex = i
                                } else {
                                    // Swap with the target and process this slot again
                                    cleanMeta[targetGroup] = ((255L shl targetShift).inv() and targetWord) or
                                            ((movedSpread and 0x7f).toLong() shl targetShift)
                                    // If no free slot has been seen yet, one is searched for after
                                    // i to serve as temporary storage.
                                    if (swapIndex == -1) {
                                        swapIndex = ScatterSupport.findEmptySlot(cleanMeta, i + 1, cleanCapacity)
                                    }
                                    // Rotates three ways through swapIndex, so the target receives
                                    // this entry and slot i receives the entry that was displaced.
                                    cleanKeys[swapIndex] = cleanKeys[target]
                                    cleanKeys[target] = cleanKeys[i]
                                    cleanKeys[i] = cleanKeys[swapIndex]
                                    cleanValues[swapIndex] = cleanValues[target]
                                    cleanValues[target] = cleanValues[i]
                                    cleanValues[i] = cleanValues[swapIndex]
                                    // Stepping back cancels the increment below, so the entry just
                                    // swapped into i is placed on the next pass.
                                    i--
                                }
                                cleanMeta[cleanMeta.lastIndex] =
                                    (cleanMeta[0] and 0x00FFFFFFFFFFFFFFL) or Long.MIN_VALUE
                                i++
                            }
                        }
                        // Deleted slots are free again, so the growth budget is recomputed from
                        // the live count.
                        growthLimit = ScatterSupport.loadedCapacity(capacity) - count
                    } else {
                        // Grow the table and reinsert every full slot
                        val newCapacity = ScatterSupport.nextCapacity(capacity)
                        val previousMetadata = metadata
                        val previousKeys = keys
                        val previousValues = values
                        val previousCapacity = capacity
                        // The old arrays are kept aside because initializeStorage replaces
                        // metadata, keys and values.
                        initializeStorage(newCapacity)
                        val newMetadata = metadata
                        val newKeys = keys
                        val newValues = values
                        val newMask = capacity
                        for (j in 0 until previousCapacity) {
                            // Only full slots, whose byte is below 128, are copied; deleted and
                            // empty slots are dropped.
                            if (((previousMetadata[j shr 3] shr ((j and 7) shl 3)) and 0xffL) < 128L) {
                                val previousKey = previousKeys[j]
                                val rehash = (previousKey?.hashCode() ?: 0) * -862048943
                                val rehashSpread = rehash xor (rehash shl 16)
                                val target = findFirstAvailableSlot(rehashSpread ushr 7)
                                val targetGroup = target shr 3
                                val targetShift = (target and 7) shl 3
                                val targetValue = (newMetadata[targetGroup] and (255L shl targetShift).inv()) or
                                        ((rehashSpread and 0x7f).toLong() shl targetShift)
                                newMetadata[targetGroup] = targetValue
                                // Also writes the mirror word: with mask 15, slot 3 maps to word
                                // 2, which holds the copy of the first group, while slot 10 maps
                                // back to its own word 1.
                                newMetadata[(((target - 7) and newMask) + (newMask and 7)) shr 3] = targetValue
                                newKeys[target] = previousKey
                                newValues[target] = previousValues[j]
                            }
                        }
                    }
                    slot = findFirstAvailableSlot(hash1)
                }
                count++
                val limit = growthLimit
                val insertMeta = metadata
                val insertGroup = slot shr 3
                val insertWord = insertMeta[insertGroup]
                val insertShift = (slot and 7) shl 3
                // Only filling an empty slot uses up growth budget; reusing a deleted slot leaves
                // growthLimit unchanged.
                growthLimit = limit - (if (((insertWord shr insertShift) and 0xffL) == 128L) 1 else 0)
                val mask = capacity
                val insertValue = (insertWord and (255L shl insertShift).inv()) or (metadataHash shl insertShift)
                insertMeta[insertGroup] = insertValue
                insertMeta[(((slot - 7) and mask) + (mask and 7)) shr 3] = insertValue
                // The result is inverted to mark a newly claimed slot, so slot 5 comes back as -6,
                // while a key that was found returns its non-negative slot.
                return slot.inv()
            }

            // We continue searching with triangular numbers.
            probeOffset += 8
            index = (index + probeOffset) and probeMask
        }
    }

    /**
     * Allocates the backing data for this map. The input [initialCapacity] is converted
     * into an appropriate internal capacity that can hold at least [initialCapacity] items.
     */
    fun initializeStorage(initialCapacity: Int) {
        // Any positive request yields at least 7 slots; 0 gives an empty table backed by the
        // shared emptyGroup metadata.
        val newCapacity: Int = if (initialCapacity > 0) {
            maxOf(7, ScatterSupport.normalizeCapacity(initialCapacity))
        } else {
            0
        }
        capacity = newCapacity
        val meta = if (newCapacity == 0) {
            ScatterSupport.emptyGroup
        } else {
            // Holds one byte per slot plus the sentinel and the mirrored first group, rounded up
            // to whole longs: capacity 7 needs 2 longs and capacity 15 needs 3. Every byte starts
            // as empty (128).
            LongArray(
                ((newCapacity + 15) and 7.inv()) shr 3
            ).apply { fill(0x8080808080808080UL.toLong()) }
        }
        metadata = meta
        // Write the sentinel byte right after the last slot
        val sentinelGroup = newCapacity shr 3
        // With capacity 7 this is the top byte of word 0.
        val sentinelMask = 255L shl ((newCapacity and 7) shl 3)
        meta[sentinelGroup] = (meta[sentinelGroup] and sentinelMask.inv()) or sentinelMask
        // Subtracting count keeps existing entries charged against the budget, which matters when
        // growing, because those entries are reinserted afterwards.
        growthLimit = ScatterSupport.loadedCapacity(capacity) - count
        keys = arrayOfNulls<Any?>(newCapacity)
        values = IntArray(newCapacity)
    }

    @PublishedApi
    internal fun removeValueAt(index: Int) {
        // Removal only marks the slot deleted and does not give back growthLimit, so deleted slots
        // count as used until a cleanup or a growth.
        count--

        val meta = metadata
        val mask = capacity
        val group = index shr 3
        val shift = (index and 7) shl 3
        // Mark the slot as deleted; slots of the first group are also mirrored at the end
        val deletedValue = (meta[group] and (255L shl shift).inv()) or (254L shl shift)
        meta[group] = deletedValue
        // Mirrors the change the same way findInsertIndex does, so group reads that wrap past the
        // end see the slot as deleted.
        meta[(((index - 7) and mask) + (mask and 7)) shr 3] = deletedValue

        keys[index] = null
    }

    fun put(value: Int, key: K) {
        // The key and value are written in either case, so put overwrites the value of a key that
        // is already present.
        var index = findInsertIndex(key)

        if (index < 0) {
            index = index.inv()
        }

        keys[index] = key
        values[index] = value
    }

}
