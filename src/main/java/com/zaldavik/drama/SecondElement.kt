package com.zaldavik.drama

/** The second part of a [PlayItemPair]; nothing reads it yet. */
class SecondElement
