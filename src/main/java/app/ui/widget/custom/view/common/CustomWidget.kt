package app.ui.widget.custom.view.common

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.zaldavik.drama.DramaHelper

/** Row of tag labels under a drama card; shows at most [setMaxTagCount] tags. */
class CustomWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FlexboxLayout(context, attrs) {

    private var maxTagCount = Int.MAX_VALUE

    init {
        flexWrap = FlexWrap.WRAP
    }

    fun setMaxTagCount(count: Int): CustomWidget {
        maxTagCount = count
        return this
    }

    /** Replaces the labels with the first tags; [callback] is the caller's tag handler. */
    fun setupTags(tags: List<*>?, @Suppress("UNUSED_PARAMETER") callback: Any?) {
        removeAllViews()
        tags.orEmpty().take(maxTagCount).forEach { tag ->
            DramaHelper.addPaddedView(this, AppCompatTextView(context).apply { text = tag.toString() })
        }
    }
}
