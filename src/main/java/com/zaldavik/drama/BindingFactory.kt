package com.zaldavik.drama

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import zalrono.sticrea.bolbonus.demolisti.possenou.Irosmear

/** Inflates the list screen of the favorite-tag chooser ([kind] 2, the only kind used) for a lazy binding. */
class BindingFactory(private val context: Context, private val kind: Int) : () -> ListScreenBinding {
    override fun invoke(): ListScreenBinding {
        val root = LayoutInflater.from(context).inflate(R.layout.favorite_list_06, null, false) as LinearLayout
        return ListScreenBinding(
            root,
            root.findViewById<RecyclerView>(R.id.favorite_list_06),
            root.findViewById<Irosmear>(R.id.favorite_ad_06),
            root.findViewById<AppCompatTextView>(R.id.favorite_title_06),
            root.findViewById<AppCompatTextView>(R.id.favorite_confirm_06),
        )
    }
}
