/*
 * Image button for the HD control. It reports itself as ControlViewType.HD, shows a fixed drawable
 * when bound, and calls showHdDialog on throttled clicks.
 */
package zalrono.sticrea.bolbonus.counratin.passratio

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment

import com.zaldavik.drama.ControlViewItem
import com.zaldavik.drama.ControlViewType
import com.zaldavik.drama.R
import com.zaldavik.drama.setThrottledClickListener

import j.drama.play.jowosdk.entity.response.DramaInfo

class Decordit : AppCompatImageView, ControlViewItem {

    /**
     * The listener reads this property on each click, so the owner can replace it at any time; by
     * default it does nothing.
     */
    var showHdDialog: () -> Unit = { }

    companion object{
        const val DEFAULT_FLAG = 0

        /** Read to load the class (ConfigValueProvider's markers, as Extesiv's). */
        @JvmField
        val initMarker: Int = 0
    }


    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet? ) : super(context, attrs) {
        this.setThrottledClickListener {
            showHdDialog()
        }
    }

    override fun getControlViewType(): ControlViewType {
        return ControlViewType.HD
    }

    /**
     * The fragment, drama info and index are ignored; every item gets the same drawable.
     */
    override fun bindItemData(fragment: Fragment, dramaInfo: DramaInfo, videoIndex: Int) {
        setImageResource(R.drawable.discpacit)

    }

    /**
     * Only delegates to the superclass.
     */
    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

}
