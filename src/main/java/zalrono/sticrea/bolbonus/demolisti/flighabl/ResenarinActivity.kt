/*
 * Hosts the short-play category screen by overriding the hooks of SteamturitActivity.
 * createViewBinding inflates the layout and verifies its required child views. initView wires
 * closing and places a ListFragment into the vegbar container. MainViewModel is shared between the
 * remaining hooks: initData starts its query and initObserver copies each emitted title into the
 * title bar. Both the system back action and the title bar's left button close the activity.
 */
package zalrono.sticrea.bolbonus.demolisti.flighabl

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout

import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings

import com.zaldavik.drama.ByteKeys
import com.zaldavik.drama.DramaCategoryBinding
import com.zaldavik.drama.ListFragment
import com.zaldavik.drama.MainViewModel
import com.zaldavik.drama.R
import com.zaldavik.drama.StringDecoder

import kotlinx.coroutines.launch

import zalrono.sticrea.bolbonus.demolisti.possenou.Vastbulg
import zalrono.sticrea.bolbonus.stemeste.SteamturitActivity

/**
 * 短剧分类页面
 */
class ResenarinActivity : SteamturitActivity<DramaCategoryBinding>() {

    /* ViewModel 懒加载 */
    private val viewModel by viewModels<MainViewModel>()

    companion object {
        /** Opens the category list from [context]; outside an activity it starts a new task. */
        fun start(context: Context) {
            val intent = Intent(context, ResenarinActivity::class.java)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    // binds the required child views by id and fails if one is missing
    override fun createViewBinding(): DramaCategoryBinding {
        val view = layoutInflater.inflate(R.layout.spontl, null, false)
        // The id tracks the view currently being looked up, so a failed lookup names that view.
        // The checks run in order: category content, then fertinoran, then vegbar.
        var id = R.id.category_constraint_content
        if ((ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.category_constraint_content) as ConstraintLayout?) != null) {
            id = R.id.fertinoran
            val vastbulg = ViewBindings.findChildViewById<Vastbulg>(view, R.id.fertinoran) as Vastbulg?
            if (vastbulg != null) {
                id = R.id.vegbar
                val layout = ViewBindings.findChildViewById<FrameLayout>(view, R.id.vegbar) as FrameLayout?
                if (layout != null) {
                    // The root itself is cast to ConstraintLayout; the category content lookup
                    // only confirms that this child exists.
                    return DramaCategoryBinding(view as ConstraintLayout, vastbulg, layout)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        // The exception message ends with the full resource name of the first id that was not
        // found.
        throw NullPointerException(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key) + resourceName)
    }

    fun processBackAction() {
        finish()
    }

    override fun initData() {
        val value = viewModel
        // Running in viewModelScope ties the query to the view model's lifetime, so it is
        // cancelled when the view model is cleared rather than on activity recreation.
        value.viewModelScope.launch {
            value.query()
        }
    }

    override fun initObserver() {
        viewModel.title.observe(this) { title ->
            binding.titleBar.setTitle(title)
        }
    }

    override fun initView() {
        binding.titleBar.onLeftClickListener = {
            finish()
        }

        // The callback is bound to this activity's lifecycle and enabled from the start, so every
        // back press goes through processBackAction instead of default handling.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                processBackAction()
            }
        })

        supportFragmentManager.run {
            // The existing-fragment check keeps a second ListFragment from being added after
            // recreation, when the fragment manager has already restored the earlier one.
            if (findFragmentById(R.id.vegbar) == null) {
                commit {
                    val fragment: Fragment = ListFragment()
                    // The fragment receives an empty arguments Bundle rather than null arguments.
                    fragment.arguments = Bundle()
                    add(R.id.vegbar, fragment)
                }
            }
        }
    }
}
