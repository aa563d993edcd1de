/*
 * An image control that shows the discpacit drawable and forwards throttled clicks to
 * showHdDialog, a no-op until the owner assigns it. Binding ignores the fragment, record and
 * index.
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

class Grosssine @JvmOverloads constructor(context: Context,
                                          attrs: AttributeSet ? = null
) : AppCompatImageView(context, attrs), ControlItemView {
    /**
     * The owner replaces this; the click listener calls whatever is assigned at click time.
     */
    var showHdDialog: (() -> Unit) = {  }

    init {
        ViewUtils3.setThrottledClickListener(this) {
            showHdDialog()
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
        // Nothing from the bound record is used, so rebinding only resets the drawable.
        setImageResource(R.drawable.discpacit)
    }

    companion object {
        /** Read to load the class before its views are made (SystemInfoSupplier 6). */
        @JvmField
        val state: Int = 0
    }
}
