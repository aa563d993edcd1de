package zalrono.absuespoi.restescu.populipa

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.doOnAttach
import com.zaldavik.drama.NativeAdConfig2
import com.zaldavik.drama.StreamConfigKt

/**
 * The container a native ad is rendered into (AdConfig2.loadAd, NativeLayoutBinder). It picks the
 * layout of each ad level for its ad style from the table StreamConfigKt.lazyValue.
 */
open class Embemica @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** Fills its parent, as the full-screen native ads between episodes do. */
    fun setFullScreen() {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /** The layout resource for each ad level of the style [config]; empty for a style without layouts. */
    @Suppress("UNCHECKED_CAST")
    fun buildNativeLayouts(config: NativeAdConfig2): Map<Any?, Int> =
        (StreamConfigKt.lazyValue.value as Map<Any?, Map<Any?, Int>>)[config.idText] ?: emptyMap()

    /** Run with the guide view ([Erodea]) of the ad shown here, when the ad has one (the main screen's side ads set it). */
    var helpAction: ((Any?) -> Any?)? = null

    fun setHelp(action: (Any?) -> Any?) {
        helpAction = action
    }

    /** Runs [action] now if this view is attached to a window, else once it is. */
    fun checkHelp(action: () -> Unit) {
        doOnAttach { action() }
    }
}
