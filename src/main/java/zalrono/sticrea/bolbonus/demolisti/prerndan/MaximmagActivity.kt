package zalrono.sticrea.bolbonus.demolisti.prerndan

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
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
import com.zaldavik.drama.ShortPlayHelper
import zalrono.sticrea.bolbonus.stemeste.SteamturitActivity

class MaximmagActivity : SteamturitActivity<ProsackBinding>() {

    companion object {
    }

    override fun createViewBinding(): ProsackBinding {
        val view = layoutInflater.inflate(R.layout.prosack, null, false)
        // Every required child must exist; otherwise the id of the first missing one is reported.
        var missingId = R.id.benutin
        if (ViewBindings.z2zz<AppCompatTextView>(R.id.benutin, view) != null) {
            missingId = R.id.broomabl
            val broomabl = ViewBindings.z2zz<AppCompatTextView>(R.id.broomabl, view)
            if (broomabl != null) {
                missingId = R.id.cateretc
                val cateretc = ViewBindings.z2zz<AppCompatImageView>(R.id.cateretc, view)
                if (cateretc != null) {
                    missingId = R.id.censtat
                    if (ViewBindings.z2zz<AppCompatTextView>(R.id.censtat, view) != null) {
                        missingId = R.id.compdrum
                        if (ViewBindings.z2zz<ShapeableImageView>(R.id.compdrum, view) != null) {
                            missingId = R.id.deprbid
                            if (ViewBindings.z2zz<AppCompatImageView>(R.id.deprbid, view) != null) {
                                missingId = R.id.eccennica
                                val eccennica = ViewBindings.z2zz<View>(R.id.eccennica, view)
                                if (eccennica != null) {
                                    missingId = R.id.fibrstar
                                    val fibrstar = ViewBindings.z2zz<AppCompatImageView>(R.id.fibrstar, view)
                                    if (fibrstar != null) {
                                        missingId = R.id.idealrke
                                        val idealrke = ViewBindings.z2zz<View>(R.id.idealrke, view)
                                        if (idealrke != null) {
                                            missingId = R.id.list_appcompatimageview_secondary
                                            if (ViewBindings.z2zz<AppCompatImageView>(
                                                    R.id.list_appcompatimageview_secondary, view
                                                ) != null
                                            ) {
                                                missingId = R.id.onboarding_appcompatimageview_static
                                                if (ViewBindings.z2zz<AppCompatImageView>(
                                                        R.id.onboarding_appcompatimageview_static, view
                                                    ) != null
                                                ) {
                                                    missingId = R.id.onboarding_appcompattextview_collapsed
                                                    if (ViewBindings.z2zz<AppCompatTextView>(
                                                            R.id.onboarding_appcompattextview_collapsed, view
                                                        ) != null
                                                    ) {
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
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException(
            ShortPlayHelper.xorDecode(byteArrayOf(), ByteKeys.key) + resourceName
        )
    }

    var breathAnimator: ObjectAnimator? = null

    override fun initView() {
        with(binding) {
            messageText.text = getString(R.string.steamlis, getString(R.string.app_name))
            primaryButton.setOnClickListener(FinishClickListener(this@MaximmagActivity, 0))
            secondaryButton.setOnClickListener(FinishClickListener(this@MaximmagActivity, 1))
        }
        startBreathingAnimation(binding.pulseView)
    }

    override fun onDestroy() {
        super.onDestroy()
        breathAnimator?.cancel()
    }

    fun startBreathingAnimation(targetView: View) {
        val firstGrow = PropertyValuesHolder.ofFloat(
            ShortPlayHelper.xorDecode(byteArrayOf(), ByteKeys.key),
            1.0f,
            1.2f
        )
        val secondGrow = PropertyValuesHolder.ofFloat(
            ShortPlayHelper.xorDecode(byteArrayOf(), ByteKeys.key),
            1.0f,
            1.2f
        )

        breathAnimator = ObjectAnimator.ofPropertyValuesHolder(targetView, firstGrow, secondGrow).apply {
            duration = 1000
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
            interpolator = AccelerateDecelerateInterpolator()
            start()
        }
    }
}
