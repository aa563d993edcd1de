/*
 * Acts as a lambda whose behaviour depends on kind. Kind 0 binds a DramaSummary or null into the
 * screen's header row, hiding contentLayout unless the row qualifies. Otherwise it tracks an
 * event, shows the row, sets guideVisible, loads the avatar through Glide and fills in the title
 * and progress text. Any other kind starts MashadActivity with the header text and the buffered
 * source ids as extras.
 */
package com.zaldavik.drama

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import zalrono.sticrea.bolbonus.demolisti.naineti.MashadActivity

class ItemBinder(private val holder: ScreenBinding, private val viewModel: FeedViewModel2, private val activity: FragmentActivity?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val d = p1 as DramaSummary?
                val isCn = if (d != null) LocaleUtils.isCurrentLanguage(d.language) else false
                val binding = holder
                val contentLayout = binding.contentLayout
                if (!isCn) {
                    StringCipher.pass(byteArrayOf(), CipherKey.bytes)
                    contentLayout.makeGone()
                    Logger2.logger.tag(StringCipher.pass(byteArrayOf(), CipherKey.bytes))
                    StringCipher.pass(byteArrayOf(), CipherKey.bytes)
                    return Unit
                }
                if (d != null && !ContinuationHelper.dismissed) {
                    val hiddenSourceType = StringCipher.pass(byteArrayOf(), CipherKey.bytes)
                    // Example: when sourceType equals the value from StringCipher.pass and
                    // checkStatus() is false, the row is hidden and no event is tracked. When
                    // checkStatus() is true, the row is shown as usual.
                    if (d.sourceType == hiddenSourceType && !AppContextProvider.checkStatus()) {
                        StringCipher.pass(byteArrayOf(), CipherKey.bytes)
                        contentLayout.makeGone()
                        Logger2.logger.tag(StringCipher.pass(byteArrayOf(), CipherKey.bytes))
                        StringCipher.pass(byteArrayOf(), CipherKey.bytes)
                        return Unit
                    }
                    StartupTracker.trackEvent(StringCipher.pass(byteArrayOf(), CipherKey.bytes))
                    StringCipher.pass(byteArrayOf(), CipherKey.bytes)
                    contentLayout.makeVisible()
                    // guideVisible is set only on this path. None of the hide paths reset it.
                    viewModel.guideVisible.value = true
                    val requests = Glide.with(contentLayout)
                    StringCipher.pass(byteArrayOf(), CipherKey.bytes)
                    requests.resolveResult(d).into(binding.avatarImage)
                    val title = d.resolveTitle()
                    binding.titleText.text = title
                    TextStyler.applyStyle(binding.titleText)
                    binding.subtitleText.text = d.getProgressText()
                    // Without an activity, no new listener is attached to contentLayout, so any
                    // earlier listener stays in place.
                    activity?.let { contentLayout.setOnClickListener(DispatchingClickListener(0, d, it)) }
                    binding.backImage.setOnClickListener(DispatchingClickListener(1, binding, viewModel))
                } else {
                    StringCipher.pass(byteArrayOf(), CipherKey.bytes)
                    contentLayout.makeGone()
                }
                return Unit
            }
            else -> {
                val v = p1 as View
                StringCipher.pass(byteArrayOf(6, 23), CipherKey.bytes)
                // A null header text is passed on as an empty title.
                val title = holder.headerBinding.getCurrentText().orEmpty()

                StartupTracker.trackEvent(StringCipher.pass(byteArrayOf(), CipherKey.bytes))
                StringCipher.pass(byteArrayOf(), CipherKey.bytes)
                StringCipher.pass(byteArrayOf(), CipherKey.bytes)

                // take(20) also copes with shorter buffers: with 7 items, all 7 source ids are
                // serialized.
                val ids2 = viewModel.dramaBuffer.take(20).map { it.sourceId }

                // With a null activity no screen starts, but the event above has already been
                // tracked.
                activity?.let { ShortPlayUtils.startActivityWithExtras(it, MashadActivity::class.java,
                    StringCipher.pass(byteArrayOf(), CipherKey.bytes) to title,
                    StringCipher.pass(byteArrayOf(), CipherKey.bytes) to GsonHolder.toJson(ids2)
                ) }
                return Unit
            }
        }
    }
}
