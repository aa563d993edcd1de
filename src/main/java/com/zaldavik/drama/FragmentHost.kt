package com.zaldavik.drama

/**
 * The feed's page of a premium drama played by the app's own player (InfinitePagerAdapter takes it when
 * FeatureFlags.isShortPlayNativeEnabled, as PagerFragmentAdapter takes TellaToFragment): the same page.
 */
typealias FragmentHost = TellaToFragment
