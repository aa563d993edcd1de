/*
 * An activity screen built from the prosack layout, launched through its companion start.
 * createViewBinding first confirms that twelve child views exist and builds a ProsackBinding from
 * the root and five of them. initView fills the message text with the app name, gives each button
 * a FinishClickListener (codes 0 and 1) and starts an endless pulse on the pulse view. onDestroy
 * cancels that pulse, so the shared breathAnimator field links the two methods.
 */
package zalrono.sticrea.bolbonus.demolisti.prerndan

import com.zaldavik.drama.StringDecoder

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import com.google.android.material.imageview.ShapeableImageView
import com.zaldavik.drama.ByteKeys
import com.zaldavik.drama.FinishClickListener
import com.zaldavik.drama.ProsackBinding
import com.zaldavik.drama.R
import zalrono.sticrea.bolbonus.stemeste.SteamturitActivity

/**
 * The base activity is parameterised with ProsackBinding, so the binding used in initView is the
 * object that createViewBinding returns.
 */
class MaximmagActivity : SteamturitActivity<ProsackBinding>() {

    companion object {
        /** Opens the notification-permission guide over [context]. */
        fun start(context: Context) {
            val intent = Intent(context, MaximmagActivity::class.java)
            // A Context that is not an Activity has no task for the new activity to join, so the
            // platform requires FLAG_ACTIVITY_NEW_TASK in that case; from an Activity the screen
            // opens in the caller's task.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun createViewBinding(): ProsackBinding {
        // The layout is inflated with no parent and is not attached, so the caller decides where
        // the returned root goes.
        val view = layoutInflater.inflate(R.layout.prosack, null, false)
        // Every required child must exist; otherwise the id of the first missing one is reported.
        var missingId = R.id.benutin
        if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.benutin) != null) {
            missingId = R.id.broomabl
            val broomabl = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.broomabl)
            if (broomabl != null) {
                missingId = R.id.cateretc
                val cateretc = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.cateretc)
                if (cateretc != null) {
                    missingId = R.id.censtat
                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.censtat) != null) {
                        missingId = R.id.compdrum
                        if (ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.compdrum) != null) {
                            missingId = R.id.deprbid
                            if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.deprbid) != null) {
                                missingId = R.id.eccennica
                                val eccennica = ViewBindings.findChildViewById<View>(view, R.id.eccennica)
                                if (eccennica != null) {
                                    missingId = R.id.fibrstar
                                    val fibrstar = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.fibrstar)
                                    if (fibrstar != null) {
                                        missingId = R.id.idealrke
                                        val idealrke = ViewBindings.findChildViewById<View>(view, R.id.idealrke)
                                        if (idealrke != null) {
                                            missingId = R.id.list_appcompatimageview_secondary
                                            if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.list_appcompatimageview_secondary) != null
                                            ) {
                                                missingId = R.id.onboarding_appcompatimageview_static
                                                if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.onboarding_appcompatimageview_static) != null
                                                ) {
                                                    missingId = R.id.onboarding_appcompattextview_collapsed
                                                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.onboarding_appcompattextview_collapsed) != null
                                                    ) {
                                                        // The cast assumes the layout's root is a
                                                        // LinearLayout; any other root type throws
                                                        // ClassCastException here rather than the
                                                        // NullPointerException below.
                                                        val layout = view as LinearLayout
                                                        return ProsackBinding(
                                                            layout,
                                                            broomabl,
                                                            cateretc,
                                                            eccennica,
                                                            fibrstar,
                                                            idealrke
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the "package:type/entry" form of the missing id, which is
        // appended to the decoded prefix in the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException(
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key) + resourceName
        )
    }

    /**
     * This stays null until startBreathingAnimation runs, and it is public and mutable so that
     * onDestroy can reach the running animator.
     */
    var breathAnimator: ObjectAnimator? = null

    override fun initView() {
        with(binding) {
            // steamlis is a format string whose single argument is the app_name string.
            messageText.text = getString(R.string.steamlis, getString(R.string.app_name))
            primaryButton.setOnClickListener(FinishClickListener(this@MaximmagActivity, 0))
            secondaryButton.setOnClickListener(FinishClickListener(this@MaximmagActivity, 1))
        }
        startBreathingAnimation(binding.pulseView)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The animator repeats forever and holds the target view, so it must be cancelled here;
        // the safe call covers an activity destroyed before initView ran.
        breathAnimator?.cancel()
    }

    fun startBreathingAnimation(targetView: View) {
        // Both holders take property names decoded at runtime and run from 1.0 to 1.2, and the
        // animator applies both to the target view on every frame.
        val firstGrow = PropertyValuesHolder.ofFloat(
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key),
            1.0f,
            1.2f
        )
        val secondGrow = PropertyValuesHolder.ofFloat(
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key),
            1.0f,
            1.2f
        )

        breathAnimator = ObjectAnimator.ofPropertyValuesHolder(targetView, firstGrow, secondGrow).apply {
            // With REVERSE mode each 1000 ms pass alternates direction, so values rise from 1.0 to
            // 1.2 in one second and fall back over the next, giving a two-second cycle.
            duration = 1000
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
            // The value changes slowly near 1.0 and 1.2 and fastest in the middle of each pass.
            interpolator = AccelerateDecelerateInterpolator()
            start()
        }
    }
}
