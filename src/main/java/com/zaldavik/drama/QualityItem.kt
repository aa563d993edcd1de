package com.zaldavik.drama

/** One row of the quality picker. */
class QualityItem(@JvmField val option: QualityOption) : ListItem()
