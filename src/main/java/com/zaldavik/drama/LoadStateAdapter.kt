/*
 * A RecyclerView adapter with one row type shows a load state. LOADING shows the row in its
 * loading state, and ERROR shows it with an error and a retry listener that invokes itemFactory.
 * Null or any other value hides the row. Each holder inflates R.layout.pavemusti and binds it once
 * when the holder is constructed.
 */
package com.zaldavik.drama

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import zalrono.sticrea.bolbonus.demolisti.possenou.Antirentl

class LoadStateAdapter: BaseListAdapter<EmptyStateConfig?, LoadStateAdapter.StateViewHolder>(0),
    Marker6 {
    /**
     * The retry lambda reads this property when it is clicked, so reassigning it also changes
     * retry for rows that are already bound.
     */
    var itemFactory : Function0<*> = ProviderFactory(23)

    inner class StateViewHolder(group: ViewGroup): RecyclerView.ViewHolder(StringUtils2.inflateView(group, R.layout.pavemusti, group, false)) {

        // Binding runs when the holder is created, so a layout missing an expected child fails
        // when the row is created rather than when it is bound.
        val binding: PavemustiBinding = createBinding(itemView)

        // Checks three children in order (antirentl_default, curainuit,
        // messaging_constraint_panel) and throws NullPointerException with the resource name of
        // the first missing one. Only the root and curainuit go into the binding.
        private fun createBinding(view: View): PavemustiBinding {
            val i = R.id.antirentl_default
            val default = ViewBindings.findChildViewById<View>(view, i) as Antirentl?
            if (default != null) {
                val i1 = R.id.curainuit
                val antirentl = ViewBindings.findChildViewById<View>(view, i1) as Antirentl?
                if (antirentl != null) {
                    val i2 = R.id.messaging_constraint_panel
                    val constraintLayout = ViewBindings.findChildViewById<View>(view, i2) as ConstraintLayout?
                    if (constraintLayout != null) {
                        // Throws ClassCastException if the inflated root is not a
                        // ConstraintLayout.
                        val layout = view as ConstraintLayout
                        val pavemustiBinding = PavemustiBinding(layout, antirentl)
                        StringDecoder.xorDecode(ByteArray(0), ViewKeys.key)
                        StringDecoder.xorDecode(ByteArray(0), ViewKeys.key)
                        StringDecoder.xorDecode(ByteArray(0), ViewKeys.key)
                        return pavemustiBinding
                    } else {
                        val resourceName = view.getResources().getResourceName(i2)
                        throw NullPointerException(StringDecoder.xorDecode(ByteArray(0), ViewKeys.key) + resourceName)
                    }
                } else {
                    val resourceName = view.getResources().getResourceName(i1)
                    throw NullPointerException(StringDecoder.xorDecode(ByteArray(0), ViewKeys.key) + resourceName)
                }
            } else {
                val resourceName = view.getResources().getResourceName(i)
                throw NullPointerException(StringDecoder.xorDecode(ByteArray(0), ViewKeys.key) + resourceName)
            }
        }
    }

    override fun onBindViewHolder(holder: StateViewHolder, item: EmptyStateConfig?) {
        StringDecoder.xorDecode(ByteArray(0), ViewKeys.key)
        val binding: PavemustiBinding = holder.binding
        when (item) {
            EmptyStateConfig.LOADING -> {
                StringDecoder.xorDecode(ByteArray(0), ViewKeys.key)
                ViewUtils3.makeVisible(binding.root)
                binding.antirentl.showLoading()
            }
            EmptyStateConfig.ERROR -> {
                StringDecoder.xorDecode(ByteArray(0), ViewKeys.key)
                ViewUtils3.makeVisible(binding.root)
                binding.antirentl.showError()
                binding.antirentl.setOnRetryListener { itemFactory.invoke() }
            }
            else -> {
                StringDecoder.xorDecode(ByteArray(0), ViewKeys.key)
                // The row is set to gone rather than invisible, so a hidden state row takes no
                // space in the list.
                ViewUtils3.makeGone(binding.root)
            }
        }
    }


    /**
     * viewType is ignored, and every row gets the same holder type.
     */
    override fun onCreateViewHolder(context: Context, group: ViewGroup, viewType: Int): StateViewHolder {
        StringDecoder.xorDecode(ByteArray(0), ViewKeys.key)
        StringDecoder.xorDecode(ByteArray(0), ViewKeys.key)
        return StateViewHolder(group)
    }

    companion object {
        const val DEFAULT_VIEW_TYPE: Int = 0
    }
}
