/*
 * Passes a name and a function unchanged to LazyReadOnlyProperty and adds nothing else.
 */
package com.zaldavik.drama;

import kotlin.jvm.functions.Function1;

public final class NamedCallback extends LazyReadOnlyProperty {
   public NamedCallback(String name, Function1 function) {
      super(name, function);
   }
}
