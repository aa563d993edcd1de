/*
 * Wraps one ColorExpression, fixed at construction, as an ExpressionValue2.
 */
package com.zaldavik.drama;

public final class ColorValueHolder extends ExpressionValue2 {
   public final ColorExpression source;

   public ColorValueHolder(ColorExpression source) {
      this.source = source;
   }
}
