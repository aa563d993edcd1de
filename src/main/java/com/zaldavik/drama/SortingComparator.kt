@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.zaldavik.drama

import android.view.ViewGroup
import androidx.compose.foundation.text.selection.Selectable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonGroup
import yads.gj1
import yads.hj1

/** A two-argument compare function handed to the comparator (the comparison lambdas). */
typealias CompareFunction = Function2<Any?, Any?, Any?>

class SortingComparator(provider: Any?, @JvmField val variant: Int) : Comparator<Any?> {
    @JvmField
    val function: Any? = provider

    override fun compare(obj: Any?, obj2: Any?): Int {
        var compare: Int
        val obj3 = this.function
        when (variant) {
            0 -> return ((obj3 as CompareFunction).invoke(obj, obj2) as Number).toInt()
            1 -> {
                val materialButton = obj as MaterialButton
                val materialButton2 = obj2 as MaterialButton
                val group: ViewGroup = obj3 as MaterialButtonGroup
                compare = materialButton.isChecked.compareTo(materialButton2.isChecked)
                if (compare == 0) {
                    compare = materialButton.isPressed.compareTo(materialButton2.isPressed)
                    if (compare == 0) {
                        return Integer.compare(group.indexOfChild(materialButton), group.indexOfChild(materialButton2))
                    }
                }
                return compare
            }
            2 -> return ((obj3 as CompareFunction).invoke(obj, obj2) as Number).toInt()
            3 -> {
                val selectable = obj as Selectable
                val selectable2 = obj2 as Selectable
                val firstCoordinates = selectable.getLayoutCoordinates()
                val secondCoordinates = selectable2.getLayoutCoordinates()
                val layoutCoordinates = obj3 as LayoutCoordinates
                val firstPosition: Offset = if (firstCoordinates != null) {
                    layoutCoordinates.localPositionOf(firstCoordinates, Offset.Zero)
                } else {
                    Offset.Zero
                }
                val secondPosition: Offset = if (secondCoordinates != null) {
                    layoutCoordinates.localPositionOf(secondCoordinates, Offset.Zero)
                } else {
                    Offset.Zero
                }
                return if (firstPosition.y == secondPosition.y) compareValues(firstPosition.x, secondPosition.x) else compareValues(firstPosition.y, secondPosition.y)
            }
            4 -> return ((obj3 as CompareFunction).invoke(obj, obj2) as Number).toInt()
            else -> return hj1.a(obj3 as gj1, obj, obj2)
        }
    }
}
