package com.zaldavik.drama

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import kotlinx.coroutines.flow.first
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.MutableStateFlow

class SizeModifier : ResultProvider, LayoutModifier {
   private val constraintsFlow: MutableStateFlow<Constraints>

   override fun measureFlow(continuation: AwaitContinuation): Any {
      return suspend { IndexedFlow(this.constraintsFlow, 2).first() }.startCoroutineUninterceptedOrReturn(continuation)!!
   }

   override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
      constraintsFlow.value = constraints
      val placeable = measurable.measure(constraints)
      return layout(placeable.width, placeable.height) {
         placeable.place(0, 0)
      }
   }

   init {
      this.constraintsFlow = MutableStateFlow(Constraints(ConstraintDefaults.initial))
   }
}
