package com.zaldavik.drama

import kotlinx.coroutines.flow.Flow

/** The upstream flow whose results [TransformingFlow]'s mode 0 maps through the drama repository. */
interface SourceFlow : Flow<Any?>
