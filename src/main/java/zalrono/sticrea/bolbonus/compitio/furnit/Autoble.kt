package zalrono.sticrea.bolbonus.compitio.furnit

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import zalrono.sticrea.bolbonus.desitim.infosanc.Manuaens

/**
 * The placeholder among the short-play players' controls: the premium player's placeholder
 * ([Manuaens]) filling the player; the players add it transparent.
 */
class Autoble @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** The form the player listener calls with the defaults mask of the optional arguments. */
    constructor(context: Context, attrs: AttributeSet?, mask: Int, marker: Any?) : this(context, attrs)

    init {
        addView(Manuaens(context), LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
}
