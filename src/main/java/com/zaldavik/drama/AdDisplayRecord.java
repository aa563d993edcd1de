/*
 * Immutable value record for one ad-display decision: a scene ordinal, a PlayMode bucket,
 * per-scene and global interval lengths in seconds, a flag for skipping the global interval, and a
 * timestamp. equals, hashCode and toString all cover the same six fields.
 */
package com.zaldavik.drama;

public final class AdDisplayRecord {
    public final PlayMode bucket;
    public final boolean bypassGlobal;
    public final int globalIntervalSec;
    public final long now;
    public final int sceneIntervalSec;
    public final int sceneOrdinal;

    /**
     * The parameter order (ordinal, bucket, scene interval, global interval, bypass flag, time)
     * differs from the field declaration order, so callers must follow the constructor's order.
     */
    public AdDisplayRecord(int i, PlayMode playMode, int i2, int i3, boolean z, long j) {
        EncodeConstants.xorDecode(new byte[0], ByteConstantsB.value);
        this.sceneOrdinal = i;
        this.bucket = playMode;
        this.sceneIntervalSec = i2;
        this.globalIntervalSec = i3;
        this.bypassGlobal = z;
        this.now = j;
    }

    public final boolean equals(Object obj) {
        // The same instance returns true at once; otherwise all six fields must match, and bucket
        // is compared by identity.
        if (this != obj) {
            if (!(obj instanceof AdDisplayRecord)) {
                return false;
            }
            AdDisplayRecord adDisplayRecord = (AdDisplayRecord) obj;
            if (this.sceneOrdinal != adDisplayRecord.sceneOrdinal || this.bucket != adDisplayRecord.bucket || this.sceneIntervalSec != adDisplayRecord.sceneIntervalSec || this.globalIntervalSec != adDisplayRecord.globalIntervalSec || this.bypassGlobal != adDisplayRecord.bypassGlobal || this.now != adDisplayRecord.now) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // bucket must be non-null here or hashCode throws. Seed example: sceneOrdinal 2 gives
        // (bucketHash + 62) * 31 before the remaining fields are folded in.
        int iHashCode = (this.bucket.hashCode() + (Integer.hashCode(this.sceneOrdinal) * 31)) * 31;
        return Long.hashCode(this.now) + HashUtil.combine(this.bypassGlobal, HashUtil.combine(this.globalIntervalSec, HashUtil.combine(this.sceneIntervalSec, iHashCode, 31), 31), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Nutrarl(sceneOrdinal=");
        sb.append(this.sceneOrdinal);
        sb.append(", bucket=");
        sb.append(this.bucket);
        sb.append(", sceneIntervalSec=");
        sb.append(this.sceneIntervalSec);
        sb.append(", globalIntervalSec=");
        sb.append(this.globalIntervalSec);
        sb.append(", bypassGlobal=");
        sb.append(this.bypassGlobal);
        sb.append(", now=");
        return HashUtil2.appendAndBuild(this.now, ")", sb);
    }
}
