package com.zaldavik.drama;

/** The dashed variant of a stroke style template. */
public final class ParentHolder extends SerializableTemplate6 {
    public final OwnerHandle source;

    public ParentHolder(OwnerHandle source) {
        this.source = source;
    }
}
