/*
 * Case-insensitive multimap from key ranges to value ranges of one ByteSource, stored as six-int
 * slots in a pooled IntTable with linear probing. insert grows and rehashes the table before it is
 * three-quarters full. get returns the first matching value along the probe path, and reset gives
 * the table back to the pool. Keys and values are only offsets into text, so lookups reflect the
 * text as it is at read time.
 */
package com.zaldavik.drama;

import java.util.Iterator;

import kotlin.sequences.SequencesKt;

/* Open-addressing hash index over ranges of a text; each slot takes six ints:
   hash, key start, key end, value start, value end, next slot with the same key. */
public final class TextIndex {
    /**
     * Zero until the first insert, which grows it to 128; each later growth doubles it.
     */
    public int capacity;
    public int size;
    public final ByteSource text;
    public IntTable table;

    public TextIndex(ByteSource text) {
        this.text = text;
        this.table = (IntTable) PoolConfigs.fallbackPolicy.obtain();
    }

    /**
     * Lists each entry as "key => value", one per line, in table order.
     */
    @Override
    public final String toString() {
        try {
            StringBuilder sb = new StringBuilder();
            Iterator it = new TableEntrySequence(this.table).entries().iterator();
            while (it.hasNext()) {
                int entry = ((Number) it.next()).intValue();
                sb.append((CharSequence) "");
                int start = this.table.get(entry + 1);
                int end = this.table.get(entry + 2);
                ByteSource byteSource = this.text;
                sb.append((CharSequence) byteSource.subSequence(start, end));
                sb.append((CharSequence) " => ");
                sb.append((TextSlice) byteSource.subSequence(this.table.get(entry + 3), this.table.get(entry + 4)));
                sb.append((CharSequence) "\n");
            }
            return sb.toString();
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * index is a slot offset (slot * 6), not a slot number. Lengths must match first. Letters A-Z
     * are then lowercased by adding 32 on both sides, so "Content-Type" matches "content-type";
     * all other characters must be equal.
     */
    public final boolean matchesAt(CharSequence charSequence, int index) {
        ByteSource byteSource = this.text;
        int first = this.table.get(index + 1);
        int last = this.table.get(index + 2);
        int seed = HashFunctions.seed;
        if (last - first == charSequence.length()) {
            for (int i = first; i < last; i++) {
                int stored = byteSource.charAt(i);
                if (65 <= stored && stored < 91) {
                    stored += 32;
                }
                int given = charSequence.charAt(i - first);
                if (65 <= given && given < 91) {
                    given += 32;
                }
                if (stored != given) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public final void insert(int keyStart, int keyEnd, int valueStart, int valueEnd) {
        int oldSize = this.size;
        // With capacity 0, the first insert always grows the table (0 >= 0), giving 128 slots. The
        // next growth happens when size reaches 96 and gives 256.
        if (oldSize >= this.capacity * 0.75d) {
            IntTable oldTable = this.table;
            this.size = 0;
            this.capacity = (this.capacity * 2) | 0x80;
            IntTable newTable = (IntTable) PoolConfigs.fallbackPolicy.obtain();
            // The new table receives twice the old buffer count plus one from the default pool.
            int slotCount = (oldTable.buffers.size() * 2) | 1;
            for (int i = 0; i < slotCount; i++) {
                newTable.buffers.add((int[]) PoolConfigs.defaultPolicy.create());
            }
            newTable.getClass();
            this.table = newTable;
            Iterator it = new TableEntrySequence(oldTable).entries().iterator();
            while (it.hasNext()) {
                int entry = ((Number) it.next()).intValue();
                // Each reinsert recurses into insert, which now has room. size was reset to 0, so
                // it is rebuilt here and must end equal to oldSize.
                insert(oldTable.get(entry + 1), oldTable.get(entry + 2), oldTable.get(entry + 3), oldTable.get(entry + 4));
            }
            PoolConfigs.fallbackPolicy.recycle(oldTable);
            if (!(oldSize == this.size)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
        }
        ByteSource byteSource = this.text;
        int abs = Math.abs(HashFunctions.hash(byteSource, keyStart, keyEnd));
        CharSequence subSequence = byteSource.subSequence(keyStart, keyEnd);
        int slot = abs % this.capacity;
        int previous = -1;
        int offset;
        // Linear probe: a slot whose first int is -1 counts as empty. Every occupied slot with the
        // same key is passed over, and the last one found stores the new slot in its next field,
        // so duplicates form a chain instead of being replaced.
        while (true) {
            IntTable currentTable = this.table;
            offset = slot * 6;
            if (currentTable.get(offset) == -1) {
                break;
            }
            if (matchesAt(subSequence, offset)) {
                previous = slot;
            }
            slot = (slot + 1) % this.capacity;
        }
        this.table.set(offset, abs);
        this.table.set(offset + 1, keyStart);
        this.table.set(offset + 2, keyEnd);
        this.table.set(offset + 3, valueStart);
        this.table.set(offset + 4, valueEnd);
        this.table.set(offset + 5, -1);
        if (previous != -1) {
            this.table.set((previous * 6) + 5, slot);
        }
        this.size++;
    }

    /**
     * Uses the same probe as insert, so with duplicate keys it returns the value of the first
     * match from the start slot. An empty index returns null before the modulo, which avoids % 0
     * while capacity is still 0.
     */
    public final TextSlice get(String key) {
        if (this.size != 0) {
            int seed = HashFunctions.seed;
            int slot = Math.abs(HashFunctions.hash(key, 0, key.length())) % this.capacity;
            while (true) {
                IntTable intTable = this.table;
                int offset = slot * 6;
                if (intTable.get(offset) == -1) {
                    return null;
                }
                if (matchesAt(key, offset)) {
                    int start = this.table.get(offset + 3);
                    IntTable valueTable = this.table;
                    int end = valueTable.get(offset + 4);
                    return (TextSlice) this.text.subSequence(start, end);
                }
                slot = (slot + 1) % this.capacity;
            }
        } else {
            return null;
        }
    }

    /**
     * After a reset, the next insert grows the table to 128 again.
     */
    public final void reset() {
        this.size = 0;
        this.capacity = 0;
        PoolConfigs.fallbackPolicy.recycle(this.table);
        this.table = (IntTable) PoolConfigs.fallbackPolicy.obtain();
    }
}
