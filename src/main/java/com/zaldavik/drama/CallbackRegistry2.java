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
   }
}
