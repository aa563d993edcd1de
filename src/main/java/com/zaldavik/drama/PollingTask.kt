package com.zaldavik.drama

import java.util.TimerTask
import org.json.JSONObject

/**
 * The timer task of [AppIndexingHelper]: on each tick it describes the screen of the helper's activity
 * (its name and view tree) and hands the text to the indexing request (DispatchRunnable7 kind 23).
 */
class PollingTask(private val helper: AppIndexingHelper) : TimerTask() {
    override fun run() {
        val activity = helper.activityRef.get() ?: return
        val root = activity.window?.decorView?.rootView ?: return
        val tree = JSONObject()
        tree.put("screenname", activity.javaClass.simpleName)
        tree.put("view", describe(root))
        com.facebook.Z2Z.zZ5Z2().execute(DispatchRunnable7(23, tree.toString(), helper))
    }

    private fun describe(view: android.view.View): JSONObject {
        val node = JSONObject()
        node.put("classname", view.javaClass.name)
        node.put("id", view.id)
        if (view is android.view.ViewGroup) {
            val children = org.json.JSONArray()
            for (i in 0 until view.childCount) {
                children.put(describe(view.getChildAt(i)))
            }
            node.put("childviews", children)
        }
        return node
    }
}
