/*
 * Wraps one AnimationSetTemplate as a SourceContainer, set at construction.
 */
package com.zaldavik.drama;

public final class SourceHolder extends SourceContainer {
   public final AnimationSetTemplate source;

   public SourceHolder(AnimationSetTemplate source) {
      this.source = source;
   }
}
