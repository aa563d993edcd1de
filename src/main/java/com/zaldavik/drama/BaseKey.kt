package com.zaldavik.drama

/** The outcome of an SSP ad request: the ad (ValueHolder2) or the unit and its error (ResourceKey). */
abstract class BaseKey
