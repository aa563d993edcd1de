package com.zaldavik.drama

/** The base of a value that carries a label and the kind of its value ([TaggedValue3]). */
abstract class LabeledValue
