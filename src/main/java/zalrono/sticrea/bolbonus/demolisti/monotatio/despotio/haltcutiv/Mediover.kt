/*
 * Puts a full-screen, non-clickable overlay on an Activity's decor view, holding a rounded card
 * made of a cover image, a hidden scrim and a hidden close button, and shrinks that card to a
 * small box near the bottom-left. Callers attach it, call bindContent, which sets the aspect ratio
 * the animation reads, then call animateToCorner, which posts showAnimated. Each animation frame
 * calls updateLayout, and the end of the animation reveals the scrim and the button. dismiss
 * detaches the overlay and clears its host state.
 */
package zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.haltcutiv

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.bumptech.glide.Glide
import com.zaldavik.drama.AppContext
import com.zaldavik.drama.BaseAction
import com.zaldavik.drama.ByteKeys
import com.zaldavik.drama.R
import com.zaldavik.drama.HiddenColor
import com.zaldavik.drama.StringDecoder
import com.zaldavik.drama.dpToPx

class Mediover @JvmOverloads constructor(
    context: Context
) : FrameLayout(context) {

    @JvmField
    val edgeMargin = dpToPx(16f)
    /**
     * Space kept free below the shrunken card; the animation adds the navigation bar inset to it
     * when computing the card's top edge.
     */
    private val bottomReserve = dpToPx(86f)
    private val coverImage = AppCompatImageView(context)
    @JvmField
    val scrim = View(context)
    @JvmField
    val closeButton = AppCompatTextView(context)
    private val container = FrameLayout(context)
    /**
     * Together with attached, lets moveToActivity skip re-adding and lets dismiss remove the
     * overlay only when it is present.
     */
    private var hostGroup: ViewGroup? = null
    private var attached = false
    /**
     * Width divided by height of the cover; bindContent replaces the default, and the value
     * decides the card's final height.
     */
    private var aspectRatio = 16f / 9f

    init {
        val closeButtonSize = dpToPx(32f)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // The full-screen root consumes no touches itself, so only the card reacts to taps, once
        // it has a listener.
        isClickable = false
        isFocusable = false

        container.background = GradientDrawable().apply {
            setColor(Color.TRANSPARENT)
            cornerRadius = dpToPx(11f).toFloat()
        }
        container.clipToOutline = true
        coverImage.scaleType = ImageView.ScaleType.CENTER_CROP
        container.addView(coverImage, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        scrim.background = GradientDrawable().apply {
            setColor(HiddenColor.parse(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.KEY), Color.GRAY))
            cornerRadius = dpToPx(11f).toFloat()
        }
        scrim.visibility = View.GONE
        container.addView(scrim, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        closeButton.text = closeButton.context.getString(R.string.proatter)
        closeButton.gravity = Gravity.CENTER_VERTICAL
        closeButton.setTextColor(Color.WHITE)
        closeButton.textSize = 12f
        closeButton.visibility = View.GONE

        closeButton.background = GradientDrawable().apply {
            setColor(closeButton.context.getColor(R.color.vaguersio))
            cornerRadius = closeButtonSize / 2f
        }
        closeButton.setIncludeFontPadding(false)
        closeButton.compoundDrawablePadding = dpToPx(4f)
        closeButton.minimumHeight = closeButtonSize
        closeButton.minHeight = closeButtonSize
        closeButton.setPadding(dpToPx(8f), 0, dpToPx(8f), 0)
        val drawable = closeButton.context.getDrawable(R.drawable.comens)
        drawable?.setBounds(0, 0, dpToPx(16f), dpToPx(16f))
        closeButton.setCompoundDrawablesRelative(drawable, null, null, null)
        container.addView(
            closeButton,
            LayoutParams(LayoutParams.WRAP_CONTENT, closeButtonSize).apply { gravity = Gravity.CENTER }
        )
        addView(container)
    }

    fun attach(activity: Activity) {
        moveToActivity(activity)
    }

    fun updateLayout(x: Int, y: Int, width: Int, height: Int) {
        // Reuses the card's existing FrameLayout params when there are any; the position is set as
        // margins from this view's top-left corner.
        val lp = (container.layoutParams as? LayoutParams) ?: LayoutParams(width, height)
        lp.width = width
        lp.height = height
        lp.leftMargin = x
        lp.topMargin = y
        container.layoutParams = lp
    }

    fun bindContent(snapshotBitmap: Bitmap?, fallbackCoverUrl: String?) {
        if (snapshotBitmap != null) {
            aspectRatio = snapshotBitmap.width.toFloat() / snapshotBitmap.height.toFloat()
            coverImage.setImageBitmap(snapshotBitmap)
        } else {
            // Without a snapshot the card is portrait and shows the placeholder at once; Glide
            // replaces it asynchronously when a non-blank URL loads.
            aspectRatio = 9f / 16f
            coverImage.setImageResource(R.drawable.availweig)
            if (!fallbackCoverUrl.isNullOrBlank()) {
                Glide.with(context)
                    .load(fallbackCoverUrl)
                    .centerCrop()
                    .dontAnimate()
                    .into(coverImage)
            }
        }
    }

    fun setOnCloseClickListener(block: () -> Unit) {
        // The whole card and the button run the same block, so a tap anywhere on the card triggers
        // it.
        container.setOnClickListener { block() }
        closeButton.setOnClickListener { block() }
    }

    fun animateToCorner(onEnd: () -> Unit) {
        // Posting defers the animation to the view's message queue, so a pending layout pass can
        // give the overlay a measured size first.
        post { showAnimated(this, onEnd) }
    }

    fun dismiss() {
        runCatching {
            // Removal happens only while attached; the fields below are reset either way, so a
            // later moveToActivity re-adds the overlay.
            hostGroup?.takeIf { attached }?.removeView(this)
        }.onFailure {
            // The failure is otherwise ignored.
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.KEY)
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.KEY)
            it.message
        }
        attached = false
        hostGroup = null
    }

    fun moveToActivity(activity: Activity) {
        val host = activity.window?.decorView as? ViewGroup ?: return
        if (hostGroup === host && attached) {
            bringToFront()
            return
        }
        runCatching { (parent as? ViewGroup)?.removeView(this) }
        host.addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        hostGroup = host
        attached = true
        bringToFront()
    }

    private fun getNavigationBarBottomInset(): Int {
        // Reads the host's window insets, or this view's when there is no host, and returns 0 when
        // no insets are available, such as before attaching.
        val root = hostGroup ?: this
        return ViewCompat.getRootWindowInsets(root)
            ?.getInsets(WindowInsetsCompat.Type.navigationBars())
            ?.bottom
            ?: 0
    }

    companion object {
        const val INITIAL_VALUE = 0

        @JvmStatic
        fun showAnimated(mediover: Mediover, onEnd: () -> Unit) {
            // Uses the real display width when the overlay is not measured yet, or -1 without a
            // WindowManager.
            val parentW = mediover.width.takeIf { it > 0 } ?: AppContext.appContext()
                .let { context ->
                    (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager?)?.let {
                        val point = Point()
                        it.defaultDisplay.getRealSize(point)
                        point.x
                    }
                } ?: -1
            val parentH = mediover.height.takeIf { it > 0 } ?: BaseAction.screenHeight()
            val windowManager = AppContext.appContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager?
            val screenWidth = windowManager?.let {
                val point = Point()
                it.defaultDisplay.getRealSize(point)
                point.x
            } ?: -1

            // About 37.8% of the real display width, but at least 96dp; a 1080px-wide display
            // gives 408px.
            val targetW = (screenWidth * 0.37777779f).toInt().coerceAtLeast(dpToPx(96f))
            // Height follows the aspect ratio, capped at a third of the screen and at least 120dp:
            // 408px at 0.5625 gives 725px, below the 780px cap of a 2340px screen.
            val targetH = (targetW / mediover.aspectRatio).toInt().coerceAtMost(BaseAction.screenHeight() / 3).coerceAtLeast(dpToPx(120f))
            // Keeps the card's bottom above the reserve and the navigation bar: at density 3 with
            // a 126px bar, 2340 - (258 + 126) - 725 = 1231.
            val startTop = (BaseAction.screenHeight() - (mediover.bottomReserve + mediover.getNavigationBarBottomInset()) - targetH).coerceAtLeast(0)

            // Snaps the card to full size so the first frame starts from there, not from its
            // previous box.
            mediover.updateLayout(0, 0, parentW, parentH)
            ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 300
                interpolator = android.view.animation.DecelerateInterpolator()
                // Shrinks the container from the full size towards the bottom corner.
                addUpdateListener { animation ->
                    val fraction = animation.animatedValue as Float
                    // Interpolates linearly from the full box at 0 to the corner box at 1; at 0.5,
                    // a 1080px width becomes (1080 + 408) / 2 = 744px.
                    mediover.updateLayout(
                        (mediover.edgeMargin * fraction).toInt(),
                        (startTop * fraction).toInt(),
                        (parentW + (targetW - parentW) * fraction).toInt(),
                        (parentH + (targetH - parentH) * fraction).toInt()
                    )
                }
                addListener(object : android.animation.AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: android.animation.Animator) {
                        // Shown only at the final size; this also runs if the animator is
                        // cancelled.
                        mediover.scrim.visibility = View.VISIBLE
                        mediover.closeButton.visibility = View.VISIBLE
                        onEnd()
                    }
                })
            }.start()
        }
    }
}
