/*
 * Shows tags as small text chips that wrap inside a RecyclerView row, under a header showing
 * loading, error or completed state. onCreateViewHolder builds a TagViewHolder, whose constructor
 * inflates the row and checks each required child view. onBindViewHolder sets the header from the
 * LoadResult, then rebuilds the chips from the result's payload list. Chip taps and header retries
 * go to listener objects that capture this adapter.
 */
package com.zaldavik.drama

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.flexbox.FlexboxLayout
import zalrono.sticrea.bolbonus.demolisti.possenou.Antirentl

class TagAdapter : BaseListAdapter<LoadResult?, RecyclerView.ViewHolder>(0) {
    @JvmField
    var clickHandler: TagClickHandler? = null
    @JvmField
    var resourceProvider: ResourceProvider? = null
    
    /**
     * Binding runs in order: header state first, then the retry listener, then a full rebuild of
     * the chips.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, item: LoadResult?) {
        // Decoded value is not used further.
        StringDecoder.decode(byteArrayOf(), UiStringKey.key)
        val binding = (viewHolder as TagViewHolder).binding
        val loadResult = item as LoadResult?
        if (loadResult is WrappedValue) {
            // A wrapped LOADING status shows the spinner, and any other wrapped value shows the
            // error view. TaggedValue2 completes the header, while null or other result types
            // leave it as it was.
            if (loadResult.value == LoadStatus.LOADING) {
                binding.headerBinding.showLoading()
            } else {
                binding.headerBinding.showError()
            }
        } else if (loadResult is TaggedValue2) {
            binding.headerBinding.complete()
        }
        // The listener is set again on every bind, so a recycled holder always refers to its
        // current binding.
        binding.headerBinding.setOnRetryListener(ActionFunction2(6, binding, this))
        // A null item skips extraction; the payload is cast to a nullable list of JsonItem.
        val flexboxEntityRes = if (loadResult != null) ListUnwrapper.extractPayload(
            loadResult
        ) as List<JsonItem>? else null
        val binding2: FlexboxBinding = (viewHolder as TagViewHolder).binding
        // Views are cleared before the null check, so a recycled row never keeps chips from an
        // earlier item, and an empty payload leaves the area blank.
        binding2.flexbox.removeAllViews()
        if (flexboxEntityRes == null) return
        for (flexboxEntityRes2 in flexboxEntityRes) {
            val textView = TextView(viewHolder.itemView.context)
            // The label is a decoded prefix followed by the tag's message.
            textView.setText(StringDecoder.decode(byteArrayOf(), UiStringKey.key) + flexboxEntityRes2.message)
            textView.setTextSize(12.0f)
            textView.setMaxLines(1)
            textView.setGravity(Gravity.CENTER)
            textView.setTextColor(AppContextProvider.getColorValue(R.color.invoitua))
            textView.setBackgroundResource(R.drawable.replahaus)
            textView.setPadding(DimensionUtils.dpToPx(8), 0, DimensionUtils.dpToPx(8), 0)
            // Each chip's listener captures the adapter and its own item.
            textView.setOnClickListener(DispatchingClickListener(7, this, flexboxEntityRes2))
            
            // -2 is WRAP_CONTENT width, and the height is fixed at 22dp. The 8dp right and bottom
            // margins space chips apart both along a line and between wrapped lines.
            val layoutParams = FlexboxLayout.LayoutParams(-2, DimensionUtils.dpToPx(22))
            layoutParams.setMargins(0, 0, DimensionUtils.dpToPx(8), DimensionUtils.dpToPx(8))
            binding2.flexbox.addView(textView, layoutParams)
        }
    }
    
    class TagViewHolder private constructor(
        @JvmField
        val binding: FlexboxBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        // Inflates the item layout and binds its views; a missing view fails with its resource name.
        constructor(viewGroup: ViewGroup) : this(kotlin.run {
            val view = StringUtils2.inflateView(viewGroup, R.layout.dazdua, viewGroup, false)
            // missingId always names the view being checked, so a failed lookup reports the first
            // absent id. The checks run in this order: checkout flexbox, header, map flexbox,
            // frame, twisthove. The first and third flexboxes are only tested for presence.
            var missingId = R.id.checkout_flexbox_layer_875
            if (ViewBindings.findChildViewById<FlexboxLayout>(view, R.id.checkout_flexbox_layer_875) != null) {
                missingId = R.id.curainuit
                val header = ViewBindings.findChildViewById<Antirentl>(view, R.id.curainuit)
                if (header != null) {
                    missingId = R.id.map_flexbox_layer
                    if (ViewBindings.findChildViewById<FlexboxLayout>(view, R.id.map_flexbox_layer) != null) {
                        missingId = R.id.payment_frame_grid_261
                        val frame = ViewBindings.findChildViewById<FrameLayout>(view, R.id.payment_frame_grid_261)
                        if (frame != null) {
                            missingId = R.id.twisthove
                            val flexbox = ViewBindings.findChildViewById<FlexboxLayout>(view, R.id.twisthove)
                            if (flexbox != null) {
                                // The root is cast to FrameLayout; the binding keeps the header,
                                // the frame and the twisthove flexbox.
                                val itemBinding = FlexboxBinding(view as FrameLayout, header, frame, flexbox)
                                StringDecoder.decode(byteArrayOf(), UiStringKey.key)
                                StringDecoder.decode(byteArrayOf(), UiStringKey.key)
                                StringDecoder.decode(byteArrayOf(), UiStringKey.key)
                                return@run itemBinding
                            }
                        }
                    }
                }
            }
            // The resource name of the missing id is added to the exception message.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException(StringDecoder.decode(byteArrayOf(), UiStringKey.key) + resourceName)
        })
    }
    
    /**
     * context and viewType are ignored; every row uses the same holder.
     */
    public override fun onCreateViewHolder(
        context: Context, viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        StringDecoder.decode(byteArrayOf(), UiStringKey.key)
        StringDecoder.decode(byteArrayOf(), UiStringKey.key)
        return TagViewHolder(viewGroup)
    }
}
