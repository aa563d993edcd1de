// CallbackRegistry2.register moved here unchanged, out of the build: the HTTP client copy's plugin registry (nothing
// in the app calls register or builds a CallbackRegistry2), and its Installable2 is declared by no file of the tree.
package com.zaldavik.drama;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

final class CallbackRegistry2Unreached {
   final LinkedHashMap listeners = new LinkedHashMap<>();
   final LinkedHashMap initializers = new LinkedHashMap<>();

   public final void register(Installable2 installable, Function1 function) {
      LinkedHashMap listeners = this.listeners;
      Function1 previous = (Function1) listeners.get(installable.getKey());
      listeners.put(installable.getKey(), new ChainedFunction(previous, function, 0));
      Map initializers = this.initializers;
      if (!initializers.containsKey(installable.getKey())) {
         initializers.put(installable.getKey(), new ActionDispatcher3(installable, 27));
      }

   }

   // CallbackRegistry2's constructor read this (an R8 class-init touch); SharedDefaults is declared by no file.
   CallbackRegistry2Unreached() {
      int defaultValue = SharedDefaults.value;
   }
}
