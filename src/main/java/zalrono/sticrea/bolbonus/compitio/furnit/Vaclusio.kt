package zalrono.sticrea.bolbonus.compitio.furnit

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.zaldavik.drama.R
import com.zaldavik.drama.ViewUtils3

/** The resolution button among the player's controls: a tap asks for the resolution picker. */
class Vaclusio @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    var showHdDialog: () -> Unit = {}
        private set

    fun setShowHdDialog(listener: () -> Unit) {
        showHdDialog = listener
    }

    init {
        setImageResource(R.drawable.discpacit)
        ViewUtils3.setThrottledClickListener(this) {
            showHdDialog()
        }
    }
}
