/*
 * A FrameLayout control that inflates commminat to get a title, a description and a seek bar.
 * Progress comes in through onProgressChanged: on each bind the view passes itself as the
 * ProgressChangeListener to the bindItemData callback property. Progress goes out only when the
 * user releases the seek bar, through onStopTrackingTouch. Clicks on the title or the description
 * report the bound record through clickTitle. The property bindItemData and the override
 * bindItemData share a name, and the override calls the property.
 */
package zalrono.sticrea.bolbonus.desitim.infosanc

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView
import com.zaldavik.drama.BasePlayerFragment
import com.zaldavik.drama.ControlItemView
import com.zaldavik.drama.ControlViewType3
import com.zaldavik.drama.ParcelableRecord2
import com.zaldavik.drama.ProgressChangeListener
import com.zaldavik.drama.R

class Inflassio @JvmOverloads constructor(context: Context,
                                          attrs: AttributeSet ? = null
) : FrameLayout(context, attrs), ControlItemView, ProgressChangeListener {
    private val tvTitle by lazy {
        findViewById<TextView>(R.id.tv_title)
    }

    private val tvDesc by lazy {
        findViewById<TextView>(R.id.tv_desc)
    }

    var clickTitle: (segment: ParcelableRecord2) -> Unit = {  }


    var onStopTrackingTouch: (progress: Int) -> Unit = {  }

    /**
     * The owner assigns this to register the view as a progress observer for the given index; by
     * default nothing is registered.
     */
    var bindItemData: (index: Int, observer: ProgressChangeListener) -> Unit = { index, observer -> }

    /**
     * This is assigned in init after inflate, because findViewById needs the inflated children.
     */
    private val seekBar: SeekBar

    init {
        // Passing this as the root attaches the layout's children directly to this FrameLayout.
        inflate(context, R.layout.commminat, this)
        seekBar = findViewById(R.id.crowedic)

        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // do nothing
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // do nothing
            }

            // Only the release is reported, so dragging sends no events outward. The value is in
            // seek bar units, from 0 to the max that onProgressChanged last set.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                this@Inflassio.onStopTrackingTouch.invoke(seekBar.progress)
            }
        })
    }

    override fun getControlViewType(): ControlViewType3 {
        return ControlViewType3.STANDARD
    }

    override fun bindItemData(
        premiumShortPlayFragment: BasePlayerFragment,
        premiumShortPlay: ParcelableRecord2,
        index: Int
    ) {
        // This resolves to the function-typed property, not to this override.
        bindItemData.invoke(index, this)

        // The listeners are replaced on each bind so that they capture the newest record.
        tvTitle.setOnClickListener {
            clickTitle(premiumShortPlay)
        }
        tvDesc.setOnClickListener {
            clickTitle(premiumShortPlay)
        }
    }

    /**
     * The max is set before the progress so a new value is not clamped to the old max. For
     * example, with an old max of 100, a new max of 300 and a value of 250, the progress ends at
     * 250; in the reverse order it would be clamped to 100.
     */
    override fun onProgressChanged(value: Int, max: Int) {
        with(seekBar) {
            if (this.max != max) {
                this.max = max
            }
            this.progress = value
        }
    }

    /**
     * Nothing in this class hides these views again, so once shown they stay visible.
     */
    fun showTitleWithDesc(titleStr: String, descStr: String) {
        with(tvTitle) {
            text = titleStr;
            visibility = View.VISIBLE;
        }
        with(tvDesc) {
            text = descStr;
            visibility = View.VISIBLE;
        }
    }
}
