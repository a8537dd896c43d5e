/*
 * Collects glyph bitmaps under string keys and lays their data out back to back. Each bitmap gets
 * a byte offset in the combined array that toByteArray builds. The map serves lookups by key,
 * while the list keeps insertion order for the copy.
 */
package com.obvarix.app.lingxinled.format;

import java.util.ArrayList;
import java.util.HashMap;

public class GlyphTable {
    private HashMap<String, GlyphEntry> entries;
    private ArrayList<GlyphEntry> entryList;
    int totalSize;

    public GlyphTable() {
        this.entries = new HashMap<>();
        this.entryList = new ArrayList<>();
        totalSize = 0;
    }

    public void put (String key, GlyphBitmap value) {
        // Duplicate keys are ignored, so the first bitmap stored for a key keeps its offset. For
        // example, sizes 32 then 64 give offsets 0 and 32, with a total of 96.
        if (!this.contains(key)) {
            entries.put(key, new GlyphEntry(value, totalSize));
            entryList.add(new GlyphEntry(value, totalSize));
            totalSize += value.dataSize;
        }
    }

    public boolean contains (String key) {
        return entries.containsKey(key);
    }

    public byte[] toByteArray () {
        byte[] coreData = new byte[totalSize];
        for (GlyphEntry entry : entryList) {
            // Copies dataSize bytes of each glyph to its recorded offset, filling the array
            // exactly once.
            System.arraycopy(entry.glyph.data, 0, coreData, entry.offset, entry.glyph.dataSize);
        }
        return coreData;
    }

    public GlyphEntry get (String key) {
        return entries.get(key);
    }
}
