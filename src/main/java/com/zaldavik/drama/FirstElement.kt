package com.zaldavik.drama

/** The first part of a [PlayItemPair]; nothing reads it yet. */
class FirstElement
