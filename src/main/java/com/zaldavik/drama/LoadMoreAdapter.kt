/*
 * Adapter for a single leading load-more row. The row shows a progress bar only while the current
 * state is loading.
 */
package com.zaldavik.drama

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class LoadMoreAdapter : BaseItemAdapter<LoadMoreAdapter.LoadMoreViewHolder>() {
    /**
     * Any state other than LoadingState, including null, hides the bar.
     */
    override fun bindLoadState(holder: LoadMoreViewHolder, state: Toggleable?) {
        if (state is LoadingState) {
            holder.progressBar.visibility = View.VISIBLE
        } else {
            holder.progressBar.visibility = View.GONE
        }
    }

    override fun getItemLayoutId(): Int {
        return R.layout.brvah_leading_load_more
    }

    override fun onCreateViewHolder(parent: ViewGroup): LoadMoreViewHolder {
        return LoadMoreViewHolder(parent)
    }

    /**
     * The holder inflates the same layout that getItemLayoutId reports, so findViewById can find
     * the loading_progress view.
     */
    class LoadMoreViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        StringUtils2.inflateView(
            parent,
            R.layout.brvah_leading_load_more,
            parent,
            false
        )
    ) {
        val progressBar: View = itemView.findViewById(R.id.loading_progress)
    }
}
