package com.zaldavik.drama;

public interface ExtendedMarker extends LifecycleListener {}
