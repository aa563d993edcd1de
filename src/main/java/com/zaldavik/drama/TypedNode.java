/*
 * Adds no behaviour; it passes its three constructor arguments straight to FragmentManagerWrapper.
 */
package com.zaldavik.drama;

public final class TypedNode extends FragmentManagerWrapper {
   public TypedNode(int n, Object obj, Object obj2) {
      super(n, obj, obj2);
   }
}
