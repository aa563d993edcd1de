package com.zaldavik.drama;

/** An event an {@link EventHandler2} is told of ({@link EventHandler2#onEvent}). */
public class BusEvent {
}
