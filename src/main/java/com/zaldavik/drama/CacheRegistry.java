package com.zaldavik.drama;

import java.util.concurrent.ConcurrentHashMap;

public abstract class CacheRegistry{

   public static final ConcurrentHashMap registry = new ConcurrentHashMap<>();

}
