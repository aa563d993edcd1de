/*
 * An immutable value record of a scene ordinal, a PlayMode bucket, three long values and a flag,
 * with field-wise equality, a matching hash and a readable string form.
 */
package com.zaldavik.drama;

public final class SceneReservation {
    public final int sceneOrdinal;
    public final PlayMode bucket;
    public final long prevScene;
    public final long prevGlobal;
    public final long reservedAt;
    public final boolean bypassGlobal;

    public SceneReservation(int sceneOrdinal, PlayMode bucket, long prevScene, long prevGlobal, long reservedAt, boolean bypassGlobal) {
        StringDecoder.xorDecode(new byte[]{}, ByteConstantsB.key);
        this.sceneOrdinal = sceneOrdinal;
        this.bucket = bucket;
        this.prevScene = prevScene;
        this.prevGlobal = prevGlobal;
        this.reservedAt = reservedAt;
        this.bypassGlobal = bypassGlobal;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SceneReservation)) {
            return false;
        }
        SceneReservation other = (SceneReservation) obj;
        // bucket is compared with ==, by reference, so two distinct PlayMode instances make
        // records unequal even if those instances would be equal by equals; all six fields must
        // match.
        return this.sceneOrdinal == other.sceneOrdinal && this.bucket == other.bucket && this.prevScene == other.prevScene && this.prevGlobal == other.prevGlobal && this.reservedAt == other.reservedAt && this.bypassGlobal == other.bypassGlobal;
    }

    @Override
    public final int hashCode() {
        // bucket must not be null here, or hashCode throws NullPointerException; the constructor
        // does not check it.
        int hashCode = this.bucket.hashCode();
        // Follows a 31-multiplier chain: the ordinal hash times 31 plus the bucket hash, times 31,
        // then prevScene, prevGlobal and reservedAt folded in one at a time through mixLong with
        // 31, and finally the flag's hash added.
        return Boolean.hashCode(this.bypassGlobal) + HashUtil2.mixLong(HashUtil2.mixLong(HashUtil2.mixLong(((Integer.hashCode(this.sceneOrdinal) * 31) + hashCode) * 31, 31, this.prevScene), 31, this.prevGlobal), 31, this.reservedAt);
    }

    @Override
    public final String toString() {
        // The printed label is Percelif, not SceneReservation, followed by each field in
        // declaration order.
        return HashUtils.appendBoolAndString(new StringBuilder("Percelif(sceneOrdinal=").append(this.sceneOrdinal).append(", bucket=").append(this.bucket).append(", prevScene=").append(this.prevScene).append(", prevGlobal=").append(this.prevGlobal).append(", reservedAt=").append(this.reservedAt).append(", bypassGlobal="), this.bypassGlobal, ")");
    }
}
