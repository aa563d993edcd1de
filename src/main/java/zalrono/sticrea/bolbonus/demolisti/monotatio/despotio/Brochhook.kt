/*
 * Image button offered to the PSSDK player as a custom control: each bind sets its icon, and a
 * click runs whichever callback was last given to setShowHdDialog.
 */
package zalrono.sticrea.bolbonus.demolisti.monotatio.despotio

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.bytedance.sdk.shortplay.api.ShortPlayFragment
import com.zaldavik.drama.R
import com.zaldavik.drama.setThrottledClickListener

/**
 * 自定义视图
 */
class Brochhook @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs), PSSDK.IControlView {

    /**
     * Defaults to a no-op, so clicks before setShowHdDialog is called do nothing.
     */
    private var showHdDialog : (() -> Unit) = {}

    init {
        // Reads the field at click time, so a later setShowHdDialog takes effect without
        // registering a new listener.
        setThrottledClickListener { 
            showHdDialog.invoke()
        }
    }

    override fun bindItemData(shortPlayFragment: ShortPlayFragment, shortPlay : ShortPlay, index: Int) {
        setImageResource(R.drawable.discpacit)
    }

    override fun getControlViewType(): PSSDK.ControlViewType {
        return PSSDK.ControlViewType.CUSTOM
    }

    fun getShowHdDialog(): () -> Unit {
        return showHdDialog
    }

    fun setShowHdDialog(showHdDialog: () -> Unit) {
        this.showHdDialog = showHdDialog
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
