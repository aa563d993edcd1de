/*
 * A ToIntFunction whose kind picks the result. Kinds 0 and 1 read a static field from a Guava
 * multiset class and then return 1 whatever the element is. Any other kind returns the element's
 * Resolution index.
 */
package com.zaldavik.drama;

import com.google.common.collect.ImmutableMultiset;
import com.google.common.collect.ImmutableSortedMultiset;
import com.ss.ttvideoengine.Resolution;

import java.util.function.ToIntFunction;

public final class IntegerKeyFunction implements ToIntFunction {
  public final int kind;
  
  public IntegerKeyFunction(int kind) {
    this.kind = kind;
  }
  
  @Override
  public final int applyAsInt(Object element) {
      switch (this.kind) {
        case 0:
          int multisetValue = ImmutableMultiset.z2z2z;
          break;
        case 1:
          int sortedMultisetValue = ImmutableSortedMultiset.z2z52;
          break;
        default:
          // The element must be a Resolution here, or the cast throws ClassCastException.
          return ((Resolution) element).getIndex();
      }
      return 1;
  }

}
