/*
 * A loading control view for the short-play SDK's player. It inflates its layout as its only child
 * and checks that the layout holds each of five expected child views, keeping a binding to the
 * loader, the frame and the image. startAnimating runs a replaceable callback and then starts the
 * loader. The image starts hidden, and onShortPlayPlayed hides it again.
 */
package zalrono.sticrea.bolbonus.demolisti.monotatio.despotio

import android.view.View

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.bytedance.sdk.shortplay.api.ShortPlayFragment
import com.zaldavik.drama.ByteKeys
import com.zaldavik.drama.ChorudiBinding
import com.zaldavik.drama.R
import com.zaldavik.drama.ServiceValueSupplier
import com.zaldavik.drama.StringDecoder
import com.zaldavik.drama.ViewUtils3
import zalrono.sticrea.bolbonus.demolisti.possenou.Antirentl

class Legiquit(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    shortPlay: ShortPlay
) : ConstraintLayout(context, attrs, defStyleAttr), PSSDK.IControlLoadingView {

    private val binding: ChorudiBinding
    /**
     * Runs at the start of every startAnimating call, before the loader is shown; callers may
     * assign their own lambda.
     */
    var onStartAnimating: () -> Unit = ServiceValueSupplier(11) as () -> Unit

    /** The loading view of a short play's page (DetailPageListener's player controls). */
    constructor(context: Context, shortPlay: ShortPlay) : this(context, null, 0, shortPlay)

    init {
        // Inflated without attaching so that addView makes it the single child; the binding below
        // casts this root to ConstraintLayout, so the layout's root has to be one.
        val inflated = LayoutInflater.from(context).inflate(R.layout.chorudi, this, false)
        addView(inflated)
        // Look up every view of the layout; the id tried last names the missing one.
        binding = run {
            // missingId is moved on before each lookup, so when a lookup returns null it still
            // names that view; if curainuit is absent, for example, the exception carries
            // curainuit's resource name.
            var missingId = R.id.appcompatimageview_static
            // The two image views checked here only have to exist; neither is kept in the binding.
            if (ViewBindings.findChildViewById<View>(inflated, R.id.appcompatimageview_static) as AppCompatImageView? != null) {
                missingId = R.id.appcompatimageview_vertical
                if (ViewBindings.findChildViewById<View>(inflated, R.id.appcompatimageview_vertical) as AppCompatImageView? != null) {
                    missingId = R.id.curainuit
                    val loadingView = ViewBindings.findChildViewById<View>(inflated, R.id.curainuit) as Antirentl?
                    if (loadingView != null) {
                        missingId = R.id.payment_frame_frame_22
                        val frame = ViewBindings.findChildViewById<View>(inflated, R.id.payment_frame_frame_22) as FrameLayout?
                        if (frame != null) {
                            missingId = R.id.relaccum
                            val image = ViewBindings.findChildViewById<View>(inflated, R.id.relaccum) as AppCompatImageView?
                            if (image != null) {
                                return@run ChorudiBinding(inflated as ConstraintLayout, loadingView, frame, image)
                            }
                        }
                    }
                }
            }
            // getResourceName gives the package-qualified name of the id, which is appended to the
            // exception message.
            val resourceName = inflated.resources.getResourceName(missingId)
            throw NullPointerException(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY) + resourceName)
        }
        ViewUtils3.makeGone(binding.img)
    }

    override fun bindItemData(shortPlayFragment: ShortPlayFragment, shortPlay: ShortPlay, index: Int) {
    }

    override fun getControlViewType(): PSSDK.ControlViewType = PSSDK.ControlViewType.Loading

    override fun startAnimating() {
        onStartAnimating()
        binding.loadingImg.showLoading()
    }

    /**
     * Stopping does nothing in this view; the loader is not told to stop.
     */
    override fun stopAnimating() = Unit

    fun onShortPlayPlayed() {
        ViewUtils3.makeGone(binding.img)
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
