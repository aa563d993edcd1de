/*
 * Wraps one WrappedValue as a BaseTemplate3, set at construction.
 */
package com.zaldavik.drama;

public final class ValueHolder4 extends BaseTemplate3 {
   public final WrappedValue value;

   public ValueHolder4(WrappedValue value) {
      this.value = value;
   }
}
