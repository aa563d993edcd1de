/*
 * Gathers helpers for the app's UI and ad code: a table-driven base64 decoder, a binder that
 * copies a TUNativeMaterial into a fixed native-ad layout and registers the shown views with a
 * TUNativePrepareExInfo, a recursive character-tree builder, and small view, unit, threading, URI
 * and HTTP checks. The ad binder uses detachFromParent to move SDK-owned views and dpToPx for
 * sizes. The tree builder recurses through buildTreeLevel one character position at a time.
 */
package com.zaldavik.drama

import alrodor.conskres.ejecthal.crashmat.beangl.ignonsif.formuvia.Badgtrac

import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.ironsource.adqualitysdk.sdk.StringFog
import com.thinkup.core.api.ITUAdvertiserInfoOperate
import com.thinkup.nativead.api.TUNativeImageView
import com.thinkup.nativead.api.TUNativeMaterial
import com.thinkup.nativead.api.TUNativePrepareExInfo

import java.nio.charset.Charset

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object NativeAdHelper {

    val ioExecutor = IndexedTask(9)

    var isEnabled: Boolean = false

    fun initTracker() {
        AppConfig3.getConfig()
    }

    val emptyBytes = byteArrayOf()

    fun primeCipher() {
        StringCipher.xorDecode(emptyBytes, KeyBytes2.secret)
    }

    // Table values: -1 is skipped, -2 ends a group (padding)
    fun decodeBase64(input: String): ByteArray {
        // Each table value adds 6 bits, and four values make 24 bits and three bytes. Skip entries
        // are ignored anywhere, padding closes a group early, and any other negative entry throws
        // IllegalArgumentException.
        val bytes = input.toByteArray(Charset.defaultCharset())
        val length = bytes.size
        // Upper bound of three bytes per four input bytes, so 8 chars give room for 6. Skipped or
        // padding chars only shrink the real count, which is why the result may be trimmed at the
        // end.
        val capacity = length * 3 / 4
        val output = ByteArray(capacity)
        val table = Base64Tables.decodeTable
        var pos = 0
        // state is how many 6-bit values accum holds for the current group (0 to 3); 4 means one
        // padding char followed two values, and 5 means padding closed the group.
        var state = 0
        var accum = 0
        var outPos = 0
        decode@ while (pos < length) {
            if (state == 0) {
                // fast path for runs of four valid characters
                while (pos + 4 <= length) {
                    // A negative entry has all high bits set, so any skip or padding char makes
                    // accum negative and hands those four chars to the per-char loop unconsumed.
                    // Entries 1,2,3,4 give accum 0x420C4 and bytes 0x04, 0x20, 0xC4.
                    accum = (table[bytes[pos].toInt() and 0xff] shl 18) or
                        (table[bytes[pos + 1].toInt() and 0xff] shl 12) or
                        (table[bytes[pos + 2].toInt() and 0xff] shl 6) or
                        table[bytes[pos + 3].toInt() and 0xff]
                    if (accum < 0) break
                    output[outPos + 2] = accum.toByte()
                    output[outPos + 1] = (accum shr 8).toByte()
                    output[outPos] = (accum shr 16).toByte()
                    outPos += 3
                    pos += 4
                }
                if (pos >= length) break@decode
            }
            // One char per step from here: reached when the fast path met a skip or padding char,
            // fewer than four chars remain, or a group is partly filled.
            val value = table[bytes[pos].toInt() and 0xff]
            when (state) {
                // A padding char cannot start a group.
                0 -> if (value >= 0) {
                    state++
                    accum = value
                } else if (value != -1) {
                    throw IllegalArgumentException(StringFog.decrypt("", ""))
                }
                1 -> if (value >= 0) {
                    accum = (accum shl 6) or value
                    state++
                } else if (value != -1) {
                    throw IllegalArgumentException(StringFog.decrypt("", ""))
                }
                2 -> if (value >= 0) {
                    accum = (accum shl 6) or value
                    state++
                } else if (value == -2) {
                    // Two values hold 12 bits; shr 4 keeps the top 8 as the single output byte,
                    // and a second padding char is then required.
                    output[outPos] = (accum shr 4).toByte()
                    state = 4
                    outPos++
                } else if (value != -1) {
                    throw IllegalArgumentException(StringFog.decrypt("", ""))
                }
                3 -> if (value >= 0) {
                    accum = (accum shl 6) or value
                    output[outPos + 2] = accum.toByte()
                    output[outPos + 1] = (accum shr 8).toByte()
                    output[outPos] = (accum shr 16).toByte()
                    outPos += 3
                    state = 0
                } else if (value == -2) {
                    // Three values hold 18 bits; shr 10 and shr 2 give the two output bytes, and
                    // the last 2 bits are dropped.
                    output[outPos + 1] = (accum shr 2).toByte()
                    output[outPos] = (accum shr 10).toByte()
                    outPos += 2
                    state = 5
                } else if (value != -1) {
                    throw IllegalArgumentException(StringFog.decrypt("", ""))
                }
                // After padding, only the second padding char or skip chars may follow; state 5
                // rejects further data.
                4 -> if (value == -2) {
                    state++
                } else if (value != -1) {
                    throw IllegalArgumentException(StringFog.decrypt("", ""))
                }
                5 -> if (value != -1) {
                    throw IllegalArgumentException(StringFog.decrypt("", ""))
                }
            }
            pos++
        }
        // Ending in state 1 (a lone value) or 4 (half the padding) throws. States 2 and 3 flush as
        // if padded, so input without trailing padding is accepted.
        when (state) {
            1, 4 -> throw IllegalArgumentException(StringFog.decrypt("", ""))
            2 -> {
                output[outPos] = (accum shr 4).toByte()
                outPos++
            }
            3 -> {
                output[outPos] = (accum shr 10).toByte()
                output[outPos + 1] = (accum shr 2).toByte()
                outPos += 2
            }
        }
        // A four-char group ending in two padding chars leaves capacity 3 but outPos 1, so one
        // byte is copied into a new array.
        if (outPos == capacity) {
            return output
        }
        val trimmed = ByteArray(outPos)
        System.arraycopy(output, 0, trimmed, 0, outPos)
        return trimmed
    }

    /**
     * Android refuses to add a view that still has a parent, so SDK views are removed from earlier
     * containers first. A null view or a non-ViewGroup parent does nothing, and exceptions are
     * swallowed.
     */
    fun detachFromParent(view: View?) {
        try {
            val parent = view?.parent as? ViewGroup
            parent?.removeView(view)
        } catch (e: Throwable) { }
    }

    /**
     * Adding 0.5 before truncating rounds positive sizes to the nearest pixel: 10 dp at density
     * 2.75 is 27.5, giving 28 px.
     */
    fun systemDpToPx(dp: Float): Int {
        return (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    }

    fun dpToPx(context: Context, dp: Float): Int {
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    /**
     * Each present material field is shown, registered with prepareInfo and added to
     * clickViewList, and each missing one is hidden; a null material hides every optional part.
     * Only the advertiser view is looked up as nullable, so the layout must contain the other ids.
     */
    fun bindNativeAd(
        context: Context,
        material: TUNativeMaterial?,
        clickView: View,
        prepareInfo: TUNativePrepareExInfo
    ) {
        val titleView = clickView.findViewById<AppCompatTextView>(R.id.native_ad_title)
        val descView = clickView.findViewById<AppCompatTextView>(R.id.native_ad_body)
        val ctaView = clickView.findViewById<TextView>(R.id.native_ad_cta)
        val iconLayout = clickView.findViewById<FrameLayout>(R.id.native_ad_icon)
        val mediaViewContainer = clickView.findViewById<FrameLayout>(R.id.native_ad_media)
        val closeButton = clickView.findViewById<View>(R.id.native_ad_close)
        val adFromView = clickView.findViewById<TextView>(R.id.native_ad_from)
        val logoView = clickView.findViewById<TUNativeImageView>(R.id.native_ad_logo)
        val domainView = clickView.findViewById<AppCompatTextView>(R.id.native_ad_domain)
        val warningView = clickView.findViewById<AppCompatTextView>(R.id.native_ad_warning)
        val logoViewLayout = clickView.findViewById<FrameLayout>(R.id.native_ad_logo_container)
        val adverView: View? = clickView.findViewById<AppCompatTextView>(R.id.native_ad_advertiser)

        // This list is handed over by setClickViewList, and the domain and warning views are
        // appended to the same list afterwards.
        val clickViewList = mutableListOf<View>()

        // title
        val title = material?.getTitle()
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title)
            prepareInfo.setTitleView(titleView)
            clickViewList.add(titleView)
            titleView.visibility = View.VISIBLE
        } else {
            titleView.visibility = View.GONE
        }

        // desc
        val desc = material?.getDescriptionText()
        if (!TextUtils.isEmpty(desc)) {
            descView.setText(desc)
            prepareInfo.setDescView(descView)
            clickViewList.add(descView)
            descView.visibility = View.VISIBLE
        } else {
            descView.visibility = View.GONE
        }

        // icon
        var mainImageWidth = 0
        var mainImageHeight = 0
        // The SDK's own icon view wins over an icon URL; with neither, the slot is made INVISIBLE,
        // which keeps its space.
        val adIconView = material?.getAdIconView()
        if (adIconView != null) {
            detachFromParent(adIconView)
        }
        val iconImageUrl: String? = material?.getIconImageUrl()
        iconLayout.removeAllViews()
        val iconImageView = TUNativeImageView(context)
        when {
            adIconView != null -> {
                iconLayout.addView(adIconView)
                prepareInfo.setIconView(adIconView)
                clickViewList.add(adIconView)
                iconLayout.visibility = View.VISIBLE
            }
            !TextUtils.isEmpty(iconImageUrl) -> {
                iconLayout.addView(iconImageView)
                iconImageView.setImage(iconImageUrl)
                prepareInfo.setIconView(iconImageView)
                clickViewList.add(iconImageView)
                iconLayout.visibility = View.VISIBLE
            }
            else -> {
                iconLayout.visibility = View.INVISIBLE
            }
        }

        // cta
        val callToActionText = material?.getCallToActionText()
        if (!TextUtils.isEmpty(callToActionText)) {
            ctaView.setText(callToActionText)
            prepareInfo.setCtaView(ctaView)
            clickViewList.add(ctaView)
            ctaView.visibility = View.VISIBLE
        } else {
            ctaView.visibility = View.GONE
        }

        // media
        val adMediaView = material?.getAdMediaView(mediaViewContainer)
        mainImageHeight = material?.getMainImageHeight() ?: 0
        mainImageWidth = material?.getMainImageWidth() ?: 0

        val mediaLp = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Without an SDK media view, sizing is left to AdLayoutListener, which gets the image size
        // and mediaLp when clickView lays out.
        if (adMediaView == null) {
            clickView.viewTreeObserver.addOnGlobalLayoutListener(
                AdLayoutListener(
                    clickView,
                    context,
                    mainImageWidth,
                    mainImageHeight,
                    mediaLp
                )
            )
        } else {
            // Only the height is derived; width stays MATCH_PARENT. Example: portrait, 1080 px at
            // density 3 gives 1050, and a 1200x628 image gets 1050*628/1200 = 549. Portrait images
            // or unknown sizes use 600/1024, giving 615.
            val maxWidth = if (context.resources.displayMetrics.widthPixels > context.resources.displayMetrics.heightPixels)
                context.resources.displayMetrics.widthPixels - dpToPx(context, 10f) - dpToPx(context, 330f) - dpToPx(context, 130f)
            else
                context.resources.displayMetrics.widthPixels - dpToPx(context, 10f)
            if (mainImageWidth > 0 && mainImageHeight > 0) {
                if (mainImageWidth > mainImageHeight) {
                    mediaLp.width = ViewGroup.LayoutParams.MATCH_PARENT
                    mediaLp.height = maxWidth * mainImageHeight / mainImageWidth
                } else {
                    mediaLp.width = ViewGroup.LayoutParams.MATCH_PARENT
                    mediaLp.height = maxWidth * 600 / 1024
                }
            } else {
                mediaLp.width = ViewGroup.LayoutParams.MATCH_PARENT
                mediaLp.height = maxWidth * 600 / 1024
            }
        }
        val imageUrlList: List<String>? = material?.getImageUrlList()

        mediaViewContainer.removeAllViews()
        // Media is filled only if the container is already visible, so one hidden by an earlier
        // call on the same layout stays hidden.
        if (mediaViewContainer.visibility == View.VISIBLE) {
            if (adMediaView != null) {
                detachFromParent(adMediaView)
                mediaLp.gravity = Gravity.CENTER
                adMediaView.layoutParams = mediaLp
                mediaViewContainer.addView(adMediaView, mediaLp)
                clickViewList.add(adMediaView)
                mediaViewContainer.visibility = View.VISIBLE
            } else if (imageUrlList != null && imageUrlList.size > 1) {
                val scrollView = Badgtrac(context)
                detachFromParent(scrollView)
                scrollView.setImageList(imageUrlList, mainImageWidth, mainImageHeight)
                prepareInfo.setMainImageView(scrollView)
                mediaViewContainer.addView(scrollView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                clickViewList.add(scrollView)
            } else if (!TextUtils.isEmpty(material?.getMainImageUrl())) {
                val imageView = TUNativeImageView(context)
                detachFromParent(imageView)
                imageView.setImage(material?.getMainImageUrl())
                imageView.layoutParams = mediaLp
                mediaViewContainer.addView(imageView, mediaLp)
                prepareInfo.setMainImageView(imageView)
                clickViewList.add(imageView)
                mediaViewContainer.visibility = View.VISIBLE
            } else {
                mediaViewContainer.removeAllViews()
                mediaViewContainer.visibility = View.GONE
            }
        } else {
            mediaViewContainer.removeAllViews()
            mediaViewContainer.visibility = View.GONE
        }

        // ad choice view layout
        val closeButtonLayoutParams = FrameLayout.LayoutParams(
            dpToPx(context, 40f), dpToPx(context, 10f)
        )
        closeButtonLayoutParams.gravity = Gravity.BOTTOM or Gravity.RIGHT
        prepareInfo.setChoiceViewLayoutParams(closeButtonLayoutParams)
        prepareInfo.setCloseView(closeButton)
        prepareInfo.setClickViewList(clickViewList)

        if (prepareInfo is TUNativePrepareExInfo) {
            val createClickView = mutableListOf<View>()
            createClickView.add(ctaView)
            prepareInfo.setCreativeClickViewList(createClickView)
        }

        val domain = material?.getDomain()
        if (!TextUtils.isEmpty(domain)) {
            domainView.visibility = View.VISIBLE
            domainView.setText(domain)
            clickViewList.add(domainView)
            prepareInfo.setDomainView(domainView)
        } else {
            domainView.visibility = View.GONE
        }

        val warning = material?.getWarning()
        if (!TextUtils.isEmpty(warning)) {
            warningView.visibility = View.VISIBLE
            warningView.setText(warning)
            clickViewList.add(warningView)
            prepareInfo.setWarningView(warningView)
        } else {
            warningView.visibility = View.GONE
        }

        var adverInfo: ITUAdvertiserInfoOperate? = null
        val adLogoView = material?.getAdLogoView()
        // An SDK logo view replaces the image logo. Otherwise the choice-icon URL beats the bitmap
        // logo, and only the URL case calls setAdLogoView.
        if (adLogoView == null) {
            logoViewLayout.visibility = View.GONE
            val iconUrl = material?.getAdChoiceIconUrl()
            val adLogo = material?.getAdLogo()
            if (!TextUtils.isEmpty(iconUrl)) {
                logoView.setImage(iconUrl)
                prepareInfo.setAdLogoView(logoView)
                logoView.visibility = View.VISIBLE
            } else if (adLogo != null) {
                logoView.setImageBitmap(adLogo)
                logoView.visibility = View.VISIBLE
            } else {
                logoView.setImageBitmap(null)
                logoView.visibility = View.GONE
            }
        } else {
            logoViewLayout.visibility = View.VISIBLE
            logoViewLayout.removeAllViews()
            logoViewLayout.addView(adLogoView)
        }

        val adFrom = material?.getAdFrom()
        if (!TextUtils.isEmpty(adFrom)) {
            adFromView.setText(adFrom)
            adFromView.visibility = View.VISIBLE
        } else {
            adFromView.visibility = View.GONE
        }
        prepareInfo.setAdFromView(adFromView)

        if (material != null) {
            adverInfo = material.getAdvertiserInfoOperate()
        }

        if (adverView != null) {
            if (adverInfo == null) {
                adverView.visibility = View.GONE
            } else {
                adverView.visibility = View.VISIBLE
                adverView.setOnClickListener(DispatchingClickListener(5, adverInfo, adverView))
            }
        }
    }

    fun primeCipherAlt() {
        StringCipher.xorDecode(emptyBytes, KeyBytes2.secret)
    }

    fun primeCipherAgain() {
        StringCipher.xorDecode(emptyBytes, KeyBytes2.secret)
    }

    /**
     * Suspends until the cache task finishes on the IO dispatcher, then runs the follow-ups on the
     * caller's dispatcher. If the task throws, neither follow-up runs.
     */
    suspend fun runIoTask(key: String) {
        withContext(Dispatchers.IO) { CacheSaveCoroutine(key).run() }
        Default.publishEmptyEvent()
        Default.postFlag(key, true)
    }

    fun postToMainThread(runnable: Runnable) {
        // Zero delay still queues the runnable, so even on the main thread it runs after the
        // current message, not inline.
        Handler(Looper.getMainLooper()).postDelayed(runnable, 0L)
    }

    /**
     * An empty list throws NoSuchElementException, and an entry of length 0 throws
     * IllegalArgumentException before any character is read.
     */
    fun <T : Any> buildCharTree(
        list: List<T>,
        lengthSelector: (T) -> Int,
        charSelector: (T, Int) -> Char
    ): DuplicateLogStore {
        val longest = list.maxByOrNull(lengthSelector)
            ?: throw NoSuchElementException("Unable to build char tree from an empty list")
        lengthSelector(longest)
        require(list.all { lengthSelector(it) != 0 }) {
            "There should be no empty entries"
        }

        val rootChars = ArrayList<CharTreeEdge>()
        buildTreeLevel(
            outputRoot = rootChars,
            relevantEntries = list,
            cursorPos = 0,
            lengthSelector = lengthSelector,
            charSelector = charSelector
        )
        rootChars.trimToSize()
        CharTreeEdge('\u0000', emptyList<T>(), rootChars)
        return DuplicateLogStore(5)
    }

    /**
     * Entries are grouped by their character at cursorPos in first-seen order, and each group
     * becomes one edge. For "ab", "abc", "b" at 0: edge b ends "b"; edge a has child b, which ends
     * "ab" and has child c, which ends "abc".
     */
    fun <T : Any> buildTreeLevel(
        outputRoot: ArrayList<CharTreeEdge>,
        relevantEntries: List<T>,
        cursorPos: Int,
        lengthSelector: (T) -> Int,
        charSelector: (T, Int) -> Char
    ) {
        val entriesByChar = relevantEntries.groupBy { charSelector(it, cursorPos) }

        entriesByChar.entries.forEach { (char, entries) ->
            val newCursorPos = cursorPos + 1

            val nextTreeChars = ArrayList<CharTreeEdge>().apply {
                buildTreeLevel(
                    outputRoot = this,
                    relevantEntries = entries.filter { lengthSelector(it) > newCursorPos },
                    cursorPos = newCursorPos,
                    lengthSelector = lengthSelector,
                    charSelector = charSelector
                )
                trimToSize()
            }
            // Entries ending right after this character stop here, duplicates included. Only
            // longer entries go deeper, so charSelector is never asked for a position past an
            // entry's end.
            val terminalEntries = entries.filter { lengthSelector(it) == newCursorPos }

            outputRoot.add(CharTreeEdge(char, terminalEntries, nextTreeChars))
        }
    }

    /**
     * A null URI gives false.
     */
    fun isMediaStoreUri(uri: Uri?): Boolean =
        uri?.let { ContentResolver.SCHEME_CONTENT == it.scheme && MediaStore.AUTHORITY == it.authority } ?: false

    /**
     * The comparison is case-sensitive, and a null method returns true.
     */
    fun permitsRequestBody(method: String?): Boolean =
        method != "GET" && method != "HEAD"

}
