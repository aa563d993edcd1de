package com.zaldavik.drama

/** An image model that stands for the data it wraps (DataMapper kind 2 maps it to [data]). */
class HashInput(@JvmField val data: Any?)
