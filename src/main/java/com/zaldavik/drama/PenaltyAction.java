package com.zaldavik.drama;

import kotlin.jvm.functions.Function2;

/** The two-argument function of BiFunctionAdapter's kind 2 (and its default kind). */
public interface PenaltyAction extends Function2 {
}
