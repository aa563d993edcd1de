/*
 * Keeps per-key callback chains in insertion-ordered maps. register wraps any function already
 * stored under the installable's key together with the new one in a ChainedFunction. The first
 * time a key is seen, it also creates an ActionDispatcher3 for it.
 */
package com.zaldavik.drama;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class CallbackRegistry2 {
   public final LinkedHashMap listeners = new LinkedHashMap<>();
   public final LinkedHashMap triggers = new LinkedHashMap<>();
   public final LinkedHashMap initializers = new LinkedHashMap<>();
   public final FilterPredicate2 queue = new FilterPredicate2(27);
   public boolean enabled = true;
   public boolean active = true;

   public CallbackRegistry2() {
      int defaultValue = SharedDefaults.value;
   }

   /**
    * Registering f and then g for one key gives ChainedFunction(ChainedFunction(null, f, 0), g,
    * 0). The initializer stays the one created on the first registration.
    */
   public final void register(Installable2 installable, Function1 function) {
      LinkedHashMap listeners = this.listeners;
      Function1 previous = (Function1) listeners.get(installable.getKey());
      listeners.put(installable.getKey(), new ChainedFunction(previous, function, 0));
      Map initializers = this.initializers;
      if (!initializers.containsKey(installable.getKey())) {
         initializers.put(installable.getKey(), new ActionDispatcher3(installable, 27));
      }

   }
}
