package com.zaldavik.drama;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public abstract class CacheRegistry{

   public static final ConcurrentHashMap<AdType, Set<String>> registry = new ConcurrentHashMap<>();

   /** The same map, under the name the loaders fill it by. */
   public static final ConcurrentHashMap<AdType, Set<String>> fallbackUnitIds = registry;

}
