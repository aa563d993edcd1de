/*
 * Acts as a loading-type control view for the PSSDK short-play player: it reports the Loading type
 * so the player treats it as its loading indicator, and starting animation calls the inherited
 * showLoading. Item binding and stopAnimating do nothing here.
 */
package zalrono.sticrea.bolbonus.demolisti.monotatio.despotio

import android.content.Context
import android.util.AttributeSet
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.bytedance.sdk.shortplay.api.ShortPlayFragment
import zalrono.sticrea.bolbonus.demolisti.possenou.Antirentl

class Attamen @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : Antirentl(context, attrs), PSSDK.IControlLoadingView {

    override fun bindItemData(
        shortPlayFragment: ShortPlayFragment,
        shortPlay: ShortPlay,
        index: Int
    ) {
    }

    override fun getControlViewType(): PSSDK.ControlViewType {
        return PSSDK.ControlViewType.Loading
    }

    override fun startAnimating() {
        showLoading()
    }

    override fun stopAnimating() {
    }
}
