package com.zaldavik.drama;

/** A rectangle of an SVG document (viewBox, viewport): its corner, width and height. */
public final class Box {
    public float minX;
    public float minY;
    public float width;
    public float height;

    public Box(float minX, float minY, float width, float height) {
        this.minX = minX;
        this.minY = minY;
        this.width = width;
        this.height = height;
    }

    public Box(Box other) {
        this(other.minX, other.minY, other.width, other.height);
    }

    public final float right() {
        return this.minX + this.width;
    }

    public final float bottom() {
        return this.minY + this.height;
    }
}
