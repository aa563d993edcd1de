/*
 * Holds one TransitionTemplate3 as a JsonTemplateBase2 value.
 */
package com.zaldavik.drama;

public final class ValueWrapper3 extends JsonTemplateBase2 {
   public final TransitionTemplate3 template;

   public ValueWrapper3(TransitionTemplate3 template) {
      this.template = template;
   }
}
