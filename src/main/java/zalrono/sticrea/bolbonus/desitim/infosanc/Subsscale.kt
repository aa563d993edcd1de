/*
 * Loading control built on Antirentl that reports the LOADING view type and shows its loading
 * display when startAnimating is called.
 */
package zalrono.sticrea.bolbonus.desitim.infosanc

import android.content.Context
import android.util.AttributeSet

import com.zaldavik.drama.BasePlayerFragment
import com.zaldavik.drama.ControlViewType3
import com.zaldavik.drama.LoadingIndicator
import com.zaldavik.drama.ParcelableRecord2

import zalrono.sticrea.bolbonus.demolisti.possenou.Antirentl

class Subsscale @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : Antirentl(context, attrs), LoadingIndicator {

    override fun getControlViewType(): ControlViewType3 =
        ControlViewType3.LOADING

    override fun bindItemData(
        premiumShortPlayFragment: BasePlayerFragment,
        premiumShortPlay: ParcelableRecord2,
        index: Int
    ) {
    }

    override fun startAnimating() {
        // showLoading is inherited from Antirentl; this view keeps no state of its own and ignores
        // the bound item.
        showLoading()
    }

    override fun stopAnimating() {
    }
}
