/*
 * Singleton result handler that adds each non-null PlayItemPair it receives to the target's items
 * list, which must be an ArrayList; null results are skipped.
 */
package com.zaldavik.drama;

import java.util.ArrayList;

public final class ListItemAppender extends DramaJsonHelper {
    public static final ListItemAppender INSTANCE = new ListItemAppender();

    @Override // com.zaldavik.drama.DramaJsonHelper
    public final void dispatchResult(CollectState state, Object obj) {
        PlayItemPair pair = (PlayItemPair) obj;
        if (pair != null) {
            ((ArrayList) state.target.items).add(pair);
        }
    }
}
