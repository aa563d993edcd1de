package com.zaldavik.drama

/** The base type of an ad view ([AdViewContract] adds what the app calls). */
interface AdViewBase
