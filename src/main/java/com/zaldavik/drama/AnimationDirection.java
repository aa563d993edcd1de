package com.zaldavik.drama;

/** Direction of an animation; kind is its JSON name. */
public enum AnimationDirection {
    NORMAL("normal"),
    REVERSE("reverse"),
    ALTERNATE("alternate"),
    ALTERNATE_REVERSE("alternate_reverse");

    public static final EnumParsers valueGetter = EnumParsers.Companion.getAnimationDirectionValueGetter();

    public final String kind;

    AnimationDirection(String kind) {
        this.kind = kind;
    }
}
