package com.zaldavik.drama;

/** The solid variant of a stroke style template. */
public final class SolidStrokeTemplate extends SerializableTemplate6 {
    public final SolidBackgroundTemplate target;

    public SolidStrokeTemplate(SolidBackgroundTemplate target) {
        this.target = target;
    }
}
