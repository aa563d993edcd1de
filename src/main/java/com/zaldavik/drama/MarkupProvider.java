package com.zaldavik.drama;

/** The owner of the ad-quality hooks that resolve InMobi's markup and placement types ({@link PlacementTypeResolver}). */
public final class MarkupProvider {
}
