/*
 * Adapts the inherited Antirentl view to AnimationControl: startAnimating calls the inherited
 * showLoading and stopAnimating calls complete. It keeps no item state, so bindItemData is empty
 * and the type reported is LOADING.
 */
package tellato.app.ui.player.control

import android.content.Context
import android.util.AttributeSet
import com.zaldavik.drama.AnimationControl
import com.zaldavik.drama.ControlViewType2
import com.zaldavik.drama.ShortPlay2
import zalrono.sticrea.bolbonus.demolisti.possenou.Antirentl

class LoadingControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : Antirentl(context, attrs), AnimationControl {

    override fun startAnimating() {
        showLoading()
    }

    override fun stopAnimating() {
        complete()
    }

    override fun bindItemData(shortPlay: ShortPlay2, episodeIndex: Int) {
    }

    override fun getControlViewType(): ControlViewType2 {
        return ControlViewType2.LOADING
    }
}
