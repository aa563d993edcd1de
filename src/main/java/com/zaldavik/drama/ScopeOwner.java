package com.zaldavik.drama;

/** The owner a {@link CoroutineScopeImpl} is made for; the scope only holds it. */
public interface ScopeOwner {}
