/*
 * Keeps a list of pooled ExoPlayer instances and a set of reserved ones. It can trim the list,
 * oldest first, until the two together fit within maxSize.
 */
package com.zaldavik.drama;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

import java.util.LinkedHashSet;
import java.util.LinkedList;

public final class ExoPlayerPool {
    public final Context context;
    public final LinkedList<ExoPlayer> players;
    public final LinkedHashSet<ExoPlayer> reservedPlayers;
    public final int maxSize;

    public ExoPlayerPool(Context context, int maxSize) {
        StringDecoder.xorDecode(new byte[]{}, ByteKeyHolder4.key);
        this.context = context;
        this.maxSize = maxSize;
        this.players = new LinkedList<>();
        this.reservedPlayers = new LinkedHashSet<>();
    }

    public final void releaseExcessPlayers() {
        // Releases list players from the front until list plus reserved count is at most maxSize,
        // or the list is empty. Reserved players are never released here. For example, with
        // maxSize 3, one listed and four reserved, the listed one is released and the total stays
        // at 4.
        while (this.players.size() + this.reservedPlayers.size() > this.maxSize && !this.players.isEmpty()) {
            ExoPlayer player = players.pollFirst();
            if (player != null) {
                player.release();
            }

            StringDecoder.xorDecode(new byte[]{}, ByteKeyHolder4.key);
            StringDecoder.xorDecode(new byte[]{}, ByteKeyHolder4.key);
            this.players.size();
            this.reservedPlayers.size();
        }
    }
}
