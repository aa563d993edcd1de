/*
 * An image control in the player controls that shows the inhera drawable and keeps the index and
 * record from the latest bind. A throttled click passes both to showChooseIndexDialog, which does
 * nothing until the owner assigns it.
 */
package zalrono.sticrea.bolbonus.desitim.infosanc

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.zaldavik.drama.BasePlayerFragment
import com.zaldavik.drama.ControlItemView
import com.zaldavik.drama.ControlViewType3
import com.zaldavik.drama.ParcelableRecord2
import com.zaldavik.drama.R
import com.zaldavik.drama.ViewUtils3

class Equwam @JvmOverloads constructor(context: Context,
                                       attrs: AttributeSet ? = null
) : AppCompatImageView(context, attrs), ControlItemView {
    var item: ParcelableRecord2? = null

    var index: Int = 0

    /**
     * The default is a no-op, so clicks have no effect until the owner assigns this.
     */
    var showChooseIndexDialog: ((showIndex: Int, segment: ParcelableRecord2?) -> Unit) = { _,_-> }

    init {
        // The lambda reads index and item when the click happens, so it reports the latest bind;
        // before any bind it passes 0 and null.
        ViewUtils3.setThrottledClickListener(this) {
            showChooseIndexDialog(index, item)
        }
    }

    override fun getControlViewType(): ControlViewType3 {
        return ControlViewType3.STANDARD
    }

    override fun bindItemData(
        premiumShortPlayFragment: BasePlayerFragment,
        premiumShortPlay: ParcelableRecord2,
        index: Int
    ) {
        setImageResource(R.drawable.inhera)

        this.index = index
        this.item = premiumShortPlay
    }
}
