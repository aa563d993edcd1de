package com.zaldavik.drama

/**
 * What one load of a network adapter answers: the loaded ad ([ValueHolder2]) or the unit's error
 * ([ResourceKey]), as the mediation's result callbacks ([ResultContinuationCallback]) read it.
 */
abstract class BaseKey
