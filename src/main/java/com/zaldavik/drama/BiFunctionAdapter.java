/*
 * Adapts a Kotlin two-argument function to java.util.function.BiFunction, with kind choosing the
 * function type to cast to before invoking: 0 means IntSumFunction, 1 means SwitchingFunction2,
 * and any other kind means PenaltyAction. A kind that does not match the function throws
 * ClassCastException on apply.
 */
package com.zaldavik.drama;

import java.util.function.BiFunction;

import kotlin.jvm.functions.Function2;

public final class BiFunctionAdapter implements BiFunction {
     public final int kind;
     public final Function2 function;

     public BiFunctionAdapter(int kind, Function2 function) {
          this.kind = kind;
          this.function = function;
     }

     @Override
     public final Object apply(Object value, Object time) {
          switch(this.kind) {
               case 0:
                    return ((IntSumFunction)this.function).invoke(value, time);
               case 1:
                    return ((SwitchingFunction2)this.function).invoke(value, time);
               case 2:
                    return ((PenaltyAction)this.function).invoke(value, time);
               default:
                    return ((PenaltyAction)this.function).invoke(value, time);
          }
     }
}
