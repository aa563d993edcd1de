package com.zaldavik.drama

/** The base of a class that stands as one shared instance ([DefaultInstanceHolder]). */
abstract class InstanceBase
