package com.zaldavik.drama;

/** The ad quality monitor's bridge to Yandex ads that AdCommandDispatcher's functions belong to; they call nothing on it. */
public final class AdTarget {
}
