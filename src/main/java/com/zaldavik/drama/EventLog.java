package com.zaldavik.drama;

/** ProviderRegistry's event log: it is made with the registry, and nothing in the tree writes or reads it. */
public final class EventLog {
}
