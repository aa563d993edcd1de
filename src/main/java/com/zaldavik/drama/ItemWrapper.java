/*
 * List item of type 1 whose data is a CachedVideoInfo built from a record and its episode.
 */
package com.zaldavik.drama;

public final class ItemWrapper implements DataHolder2 {
    public CachedVideoInfo delegate;

    public ItemWrapper(ParcelableRecord2 item, EpisodeInfo ep) {
        this.delegate = new CachedVideoInfo(item, ep);
    }

    @Override // com.zaldavik.drama.DataHolder2
    public final int getItemType() {
        return 1;
    }
}
