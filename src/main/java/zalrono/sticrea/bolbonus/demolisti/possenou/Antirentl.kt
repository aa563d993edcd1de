/*
 * Overlays a status view that shows a spinning image while loading, a text message on error, and
 * hides itself when loading completes. The init block inflates the layout into this FrameLayout
 * and binds its image and text, throwing with the missing view's resource name if either is
 * absent. setState routes the four state constants to the show methods. showMessage also records
 * in retryable whether the shown message allows a retry. The visibility and window callbacks start
 * and stop the rotation, so the image spins only while it is shown and attached.
 */
package zalrono.sticrea.bolbonus.demolisti.possenou

import com.zaldavik.drama.AppContextProvider

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import com.zaldavik.drama.AntirentlBinding
import com.zaldavik.drama.ByteKeys
import com.zaldavik.drama.DispatchClickListener
import com.zaldavik.drama.R
import com.zaldavik.drama.StringDecoder
import com.zaldavik.drama.ViewUtils3

open class Antirentl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {

        /**
         * These are the values setState accepts; any other value leaves the view unchanged.
         */
        const val STATE_LOADING = 0

        const val STATE_ERROR = 1

        const val STATE_COMPLETE = 2

        const val STATE_ERROR_NOT_SUPPORT = 3
    }

    /**
     * Set to false only by the not-supported message, and back to true by the plain error message.
     */
    var retryable = true

    val binding : AntirentlBinding

    /**
     * Exposed as a public field for Java callers; setOnRetryListener assigns the same field.
     */
    @JvmField
    var onRetryListener: (() -> Any?)? = null

    fun setOnRetryListener(listener: () -> Any?) {
        onRetryListener = listener
    }

    init {
        // Passing this as the parent lets the inflater build FrameLayout layout params for the
        // root. attachToRoot false leaves the attaching to addView.
        val view = LayoutInflater.from(context).inflate(R.layout.tediepi, this, false)
        addView(view)

        // Id of the view looked up last; reported when that view is missing
        var missingId = R.id.cart_appcompatimageview_optional_892
        // A nullable local is needed because binding is a val that must be assigned exactly once.
        // The throw below lets the compiler treat the local as non-null at the assignment.
        var binding_: AntirentlBinding? = null
        if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.cart_appcompatimageview_optional_892) as AppCompatImageView? != null) {
            missingId = R.id.econoiat
            val textView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.econoiat) as AppCompatTextView?
            if (textView != null) {
                missingId = R.id.shipmpea
                val imageView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.shipmpea) as AppCompatImageView?
                if (imageView != null) {
                    binding_ = AntirentlBinding(view as FrameLayout, textView, imageView)
                }
            }
        }
        if (binding_ == null) {
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key) + resourceName)
        }
        binding = binding_
    }

    fun setState(state: Int) {
        when (state) {
            STATE_LOADING -> showLoading()
            STATE_ERROR -> showError()
            STATE_COMPLETE -> complete()
            STATE_ERROR_NOT_SUPPORT -> showMessage(true)
        }
    }

    fun complete() {
        ViewUtils3.stopRotation(binding.imageView)
        ViewUtils3.makeGone(this)
    }

    fun showError() {
        showMessage(false)
    }

    /**
     * Rotation is started here directly rather than left to onVisibilityChanged, which starts it
     * only when the image is already VISIBLE.
     */
    fun showLoading() {
        ViewUtils3.makeVisible(this)
        ViewUtils3.startRotation(binding.imageView)
        ViewUtils3.makeVisible(binding.imageView)
        ViewUtils3.makeGone(binding.textView)
    }

    fun showMessage(notSupport: Boolean) {
        ViewUtils3.makeVisible(this)
        ViewUtils3.stopRotation(binding.imageView)
        ViewUtils3.makeGone(binding.imageView)
        ViewUtils3.makeVisible(binding.textView)
        if (notSupport) {
            binding.textView.text = AppContextProvider.getFormattedString(R.string.dootabl)
            retryable = false
        } else {
            binding.textView.text = AppContextProvider.getFormattedString(R.string.dismairst)
            retryable = true
        }
    }

    /**
     * changedView may be this view or one of its ancestors. Any state other than VISIBLE, whether
     * INVISIBLE or GONE, stops the spin.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == VISIBLE) {
            if (binding.imageView.visibility == VISIBLE && isAttachedToWindow) {
                ViewUtils3.startRotation(binding.imageView)
            }
        } else {
            ViewUtils3.stopRotation(binding.imageView)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (binding.imageView.visibility == VISIBLE && isAttachedToWindow) {
            ViewUtils3.startRotation(binding.imageView)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        ViewUtils3.stopRotation(binding.imageView)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // onFinishInflate runs only when this view is inflated from XML, so an instance built in
        // code gets no click listener.
        setOnClickListener(DispatchClickListener(this, 2))
    }
}
