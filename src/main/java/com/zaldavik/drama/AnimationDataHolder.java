/*
 * Wraps one AnimationData value as a Shape, set once at construction.
 */
package com.zaldavik.drama;

public final class AnimationDataHolder extends Shape {

    public final AnimationData animationData;

    public AnimationDataHolder(AnimationData data) { this.animationData = data; }

}
