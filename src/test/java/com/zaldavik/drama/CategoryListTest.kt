package com.zaldavik.drama

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import zalrono.sticrea.bolbonus.demolisti.flighabl.ResenarinActivity
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.DepstuffActivity

/** The category list (ResenarinActivity) hosts ListFragment, which loads the first page; the title bar's back closes it. */
@RunWith(RobolectricTestRunner::class)
class CategoryListTest {
    private fun open(): ResenarinActivity {
        val app = RuntimeEnvironment.getApplication()
        ResenarinActivity.start(app)
        val intent = shadowOf(app).nextStartedActivity
        assertNotEquals(0, intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
        val screen = Robolectric.buildActivity(ResenarinActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        return screen
    }

    @Test
    fun theListFragmentLoadsInsideTheCategoryPage() {
        val screen = open()
        val list = screen.supportFragmentManager.findFragmentById(R.id.vegbar)
        assertTrue(list is ListFragment)
        screen.binding.titleBar.findViewById<View>(R.id.physiajo).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun backClosesThePage() {
        val screen = open()
        screen.onBackPressedDispatcher.onBackPressed()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun theFirstPageFillsTheListLaterPagesAppendAndAnEmptyPageEndsIt() {
        val screen = open()
        val list = screen.supportFragmentManager.findFragmentById(R.id.vegbar) as ListFragment
        val model = ViewModelProvider(list)[MainViewModel::class.java]
        fun drama(id: String) = DramaSummary(sourceId = id, vid = 1L, language = "", rawJson = "", sourceType = "", dubbing = 0)
        model.error.value = TaggedValue2(listOf(drama("1"), drama("2")), true)
        assertEquals(2, list.getDataState().items.size)
        model.error.value = TaggedValue2(listOf(drama("3")), true)
        assertEquals(listOf("1", "2", "3"), list.getDataState().items.map { (it as DramaSummary).sourceId })
        model.error.value = TaggedValue2(emptyList<DramaSummary>(), false)
        assertEquals(3, list.getDataState().items.size)
        assertTrue(list.getDataState().loadEnd)
    }

    @Test
    fun aTappedRowOpensItsDramasPlayer() {
        val screen = open()
        val list = screen.supportFragmentManager.findFragmentById(R.id.vegbar) as ListFragment
        val drama = DramaSummary(sourceId = "7", vid = 7L, language = "", rawJson = "", sourceType = "", dubbing = 0)
        ViewModelProvider(list)[MainViewModel::class.java].error.value = TaggedValue2(listOf(drama), true)
        ShadowLooper.idleMainLooper()
        val rows = list.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.discterio)
        rows.measure(0, 0)
        rows.layout(0, 0, 1080, 1920)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(DepstuffActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }
}
