/*
 * Lays out its content at the content's own measured size at the origin and publishes each pass's
 * constraints to a state flow; get suspends for the first value of a wrapper over that flow.
 */
package com.zaldavik.drama

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.MutableStateFlow

class SizeModifier : ResultProvider, LayoutModifier {
   private val constraintsFlow: MutableStateFlow<Constraints>

   override suspend fun get(): Size2 {
      return IndexedFlow(this.constraintsFlow, 2).first() as Size2
   }

   override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
      // Set before the child is measured; equal constraints do not notify collectors again.
      constraintsFlow.value = constraints
      val placeable = measurable.measure(constraints)
      return layout(placeable.width, placeable.height) {
         placeable.place(0, 0)
      }
   }

   init {
      this.constraintsFlow = MutableStateFlow(DefaultConstraints.ZERO_CONSTRAINTS)
   }
}
