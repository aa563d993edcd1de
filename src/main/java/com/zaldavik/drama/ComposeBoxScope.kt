/*
 * Marks a BoxScope subtype as a Compose DSL layout scope.
 */
package com.zaldavik.drama

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.LayoutScopeMarker

@LayoutScopeMarker
interface ComposeBoxScope : BoxScope
