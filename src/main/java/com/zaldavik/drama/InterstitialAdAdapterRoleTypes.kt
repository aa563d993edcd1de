package com.zaldavik.drama

// The types InterstitialAdAdapter's kinds 7 and 13 name (they exist nowhere else); nothing calls a member of them.

/** What kind 7 is built on (InterstitialAdAdapter(StateHost)). */
class StateHost

/** The value kind 7's lazy (getLazyValue) holds. */
class ActivityState

/** Kind 13's two parts (InterstitialAdAdapter(PrimaryComponent, SecondaryComponent)). */
class PrimaryComponent

class SecondaryComponent
