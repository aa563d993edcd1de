/*
 * Shows a non-cancellable bonus bottom sheet built from a SettingsRecord and a DramaSummary.
 * initViews binds the cover and title, then picks one of two modes from endTime. In countdown mode
 * it fills a coloured hour count, starts a CountdownTimer and wires a claim button; otherwise it
 * wires a plain claim button. onCreate reports events and wires the close button. dismiss stops
 * the timer.
 */
package com.zaldavik.drama

import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import java.util.Calendar
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

/**
 * 红利弹窗
 */
class BonusDialog(
    context: Context,
    source: String,
    themeResId: Int
) : BottomSheetBase<BonusDialogBinding>(context, source, themeResId) {

    /**
     * Must be assigned before initViews runs, or nothing is bound; its url, title and endTime
     * drive the cover, title and mode.
     */
    var bonusInfo: SettingsRecord? = null
    var tracker: BannerAdHandler? = null
    /**
     * Supplies the fallback cover and title, is handed to the claim listener, and its vid is
     * reported in onCreate.
     */
    var bonusItem: DramaSummary? = null
    /**
     * Kept as a field so it can be cancelled both when initViews runs again and in dismiss.
     */
    var timer: CountdownTimer? = null

    override fun initViews() {

        // Together with the next line, back presses and outside taps cannot close the sheet, so it
        // only closes through its own buttons.
        setCancelable(false) // 不可取消
        setCanceledOnTouchOutside(false)

        // bonusInfo 或 bonusItem 为 null 时不绑定内容
        val info = bonusInfo ?: return
        // This local holds bonusItem, the DramaSummary, despite its name.
        val tracker = bonusItem ?: return

        // 加载封面图片，先以缩略图占位
        val thumbnailRequest = Glide.with(context).load(tracker.resolveCover())
        // The full image comes from info.url, or from the item's coverUrl when url is empty;
        // resolveCover loads as a thumbnail until then. Only the two top corners are rounded, by
        // 24dp.
        Glide.with(context)
            .load(info.url.ifEmpty { tracker.coverUrl })
            .thumbnail(thumbnailRequest)
            .transform(
                CenterCropTransform(),
                GranularRoundedCorners(
                    DimensionUtils.dpToPx(24).toFloat(),
                    DimensionUtils.dpToPx(24).toFloat(),
                    0f,
                    0f
                )
            )
            .into(binding.coverImage)

        // 设置标题
        val bonusTitle = info.title
        // An empty bonus title falls back to the item's resolved title.
        binding.titleView.text = if (bonusTitle.isNotEmpty()) bonusTitle else tracker.resolveTitle()


        // 处理倒计时（endTime 为 2 时才需要显示倒计时）
        val isCountdown = info.endTime == 2
        // endTime 2 selects countdown mode; any other value shows the normal section with an
        // immediate-claim button.
        val showCountdown = isCountdown

        binding.normalSection.visibility = if (showCountdown) View.GONE else View.VISIBLE
        binding.countdownGroup.visibility = if (showCountdown) View.VISIBLE else View.GONE

        if (showCountdown) {

            // 停止之前的定时器
            timer?.cancel()
            
            // 计算本次活动到次日0点的剩余时间（毫秒）+ 额外小时数（15 点后随机 12 或 14 小时，否则 10 小时）
            val calendar = Calendar.getInstance()
            val currentHour = calendar.get(Calendar.HOUR_OF_DAY)
            val currentMinute = calendar.get(Calendar.MINUTE)
            val currentSecond = calendar.get(Calendar.SECOND)
            // Time of day in ms, to the second. Example at 16:30:00: 59,400,000.
            val currentTimeMillis = currentHour.hours.inWholeMilliseconds +
                    currentMinute.minutes.inWholeMilliseconds +
                    currentSecond.seconds.inWholeMilliseconds
            val todayEndMillis = 24.hours.inWholeMilliseconds - currentTimeMillis
            // The test is hour > 15, so 15:xx still gets 10 hours. At 16:30 the extra is 12 or 14
            // hours; with 12, the countdown is 27,000,000 + 43,200,000 = 70,200,000 ms (19.5 h).
            val randomHour = if (currentHour > 15) {
                listOf(12, 14).random()
            } else {
                10
            }
            val randomExtraMillis = randomHour.hours.inWholeMilliseconds
            val countdownTime = todayEndMillis + randomExtraMillis
            
            // 本次活动的结束时间（毫秒时间戳）
            val activityEndTime = System.currentTimeMillis() + countdownTime
            
            // 显示额外的小时数
            val hours = randomHour
            val color = context.getColor(R.color.grievllian)
            // The coloured text is the extra hour count followed by the decoded suffix; the
            // decoded delimiter also splits the template below.
            val countdownText = "$hours".plus(StringDecoder.xorDecode(byteArrayOf(), DecoderKey.KEY))

            // 使用 SpannableStringBuilder 来处理颜色
            binding.bonusText.let { textView ->
                val originalText = textView.context.getString(R.string.burtio)

                // parts[0] comes before the hours and parts[1] after; any text after a second
                // delimiter is dropped. Without the delimiter the whole template is parts[0] and
                // the hours go at the end.
                val parts =
                    originalText.split(StringDecoder.xorDecode(byteArrayOf(), DecoderKey.KEY))

                val builder = android.text.SpannableStringBuilder()
                if (parts.isNotEmpty()) {
                    builder.append(parts[0])
                }

                // 添加带颜色的小时数
                val startPos = builder.length
                builder.append(countdownText)
                val endPos = builder.length
                builder.setSpan(
                    android.text.style.ForegroundColorSpan(color),
                    startPos,
                    endPos,
                    android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // 添加后面的文字（如果有）
                if (parts.size > 1) {
                    builder.append(parts[1])
                }

                textView.text = builder
            }

            // 开始倒计时
            timer = CountdownTimer(countdownTime, this).also { it.start() }
            
            // 点击领取按钮
            binding.actionButton.text = AppContextProvider.getFormattedString(R.string.calbonus)

            // The listener gets the absolute wall-clock end time rather than the remaining
            // duration.
            binding.actionButton.setOnClickListener(
                BonusClaimListener(
                    tracker,
                    activityEndTime,
                    this@BonusDialog
                )
            )

        } else {

            // 立即领取按钮
            binding.actionButton.text = AppContextProvider.getFormattedString(R.string.voluplo)

            // The code 0 marks the claim button; the close button uses 1 with the same listener
            // class.
            binding.actionButton.setOnClickListener(DialogClickListener2(this@BonusDialog, 0))

        }
    }

    override fun createBinding(): BonusDialogBinding {
        val view = layoutInflater.inflate(R.layout.inftom, null, false)

        // 依次查找子视图，缺失时抛出带资源名的异常
        var missingId = R.id.excluviva
        // Each lookup first records its id in missingId; the first view not found leaves the block
        // through return@run, so the throw below names that id.
        run {
            val excluviva: AppCompatTextView = ViewBindings.findChildViewById(view, R.id.excluviva) ?: return@run
            missingId = R.id.fibrstar
            val fibrstar: AppCompatImageView = ViewBindings.findChildViewById(view, R.id.fibrstar) ?: return@run
            missingId = R.id.glacnia
            val glacnia: ConstraintLayout = ViewBindings.findChildViewById(view, R.id.glacnia) ?: return@run
            missingId = R.id.gleamhalt
            val gleamhalt: AppCompatTextView = ViewBindings.findChildViewById(view, R.id.gleamhalt) ?: return@run
            missingId = R.id.laserewabl
            val laserewabl: Group = ViewBindings.findChildViewById(view, R.id.laserewabl) ?: return@run
            missingId = R.id.privaaus
            val privaaus: AppCompatTextView = ViewBindings.findChildViewById(view, R.id.privaaus) ?: return@run
            missingId = R.id.recomntia
            val recomntia: View = ViewBindings.findChildViewById(view, R.id.recomntia) ?: return@run
            missingId = R.id.sociimat
            val sociimat: AppCompatTextView = ViewBindings.findChildViewById(view, R.id.sociimat) ?: return@run
            missingId = R.id.strinritag
            val strinritag: AppCompatImageView = ViewBindings.findChildViewById(view, R.id.strinritag) ?: return@run
            missingId = R.id.tutorial_appcompattextview_tertiary_235
            val appcompattextviewTertiary235: AppCompatTextView =
                ViewBindings.findChildViewById(view, R.id.tutorial_appcompattextview_tertiary_235) ?: return@run
            missingId = R.id.virturatio
            val virturatio: AppCompatTextView = ViewBindings.findChildViewById(view, R.id.virturatio) ?: return@run

            // Casts the root to ConstraintLayout, so a different root type in the layout throws
            // ClassCastException.
            return BonusDialogBinding(
                view as ConstraintLayout,
                excluviva,
                fibrstar,
                gleamhalt,
                laserewabl,
                privaaus,
                recomntia,
                sociimat,
                strinritag,
                virturatio
            )
        }
        // Reached only after a failed lookup; the message is the decoded prefix plus the full
        // resource name of missingId.
        throw NullPointerException(
            StringDecoder.xorDecode(byteArrayOf(), DecoderKey.KEY).plus(view.resources.getResourceName(missingId))
        )
    }

    /**
     * Returns the sheet's height as a fraction of the screen, two thirds here.
     */
    override fun getHeightFraction(): Float {
        return 0.6667f // 高度为屏幕的2/3
    }

    companion object {
        const val DEFAULT_STATE: Int = 0
    }

    /**
     * Null fields are reported as empty strings. The close listener is set here unconditionally,
     * so it is attached even when initViews returned early.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 上报
        val videoId = bonusItem?.vid?.toString() ?: ""
        StartupTracker.trackEvent(
            StringDecoder.xorDecode(byteArrayOf(), DecoderKey.KEY),
            StringDecoder.xorDecode(byteArrayOf(), DecoderKey.KEY) to (bonusInfo?.summary ?: ""),
            StringDecoder.xorDecode(byteArrayOf(), DecoderKey.KEY) to (bonusInfo?.title ?: ""),
            StringDecoder.xorDecode(byteArrayOf(), DecoderKey.KEY) to (bonusItem?.sourceLabel ?: ""),
            StringDecoder.xorDecode(byteArrayOf(), DecoderKey.KEY) to videoId
        )

        StartupTracker.trackEvent(StringDecoder.xorDecode(byteArrayOf(), DecoderKey.KEY))

        // 关闭按钮
        binding.closeButton.setOnClickListener(DialogClickListener2(this@BonusDialog, 1))
    }

    /**
     * Cancels the timer so it stops ticking once the sheet is gone.
     */
    override fun dismiss() {
        super.dismiss()
        timer?.cancel()
    }
}
