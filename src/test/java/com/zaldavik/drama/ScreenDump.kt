package com.zaldavik.drama

import android.app.Activity
import android.app.Dialog
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import java.io.FileOutputStream

/** Writes each shown view's place and size (flagging 0 px and off-screen views) and a picture of the screen to target/screens. */
object ScreenDump {
    fun dump(name: String, activity: Activity) = dump(name, activity.window.decorView)
    fun dump(name: String, dialog: Dialog) = dump(name, dialog.window!!.decorView)

    fun dump(name: String, root: View) {
        val out = StringBuilder("== $name ${root.width}x${root.height}\n")
        print(root, "", root, out)
        val dir = File("target/screens"); dir.mkdirs()
        File(dir, "$name.txt").writeText(out.toString())
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            FileOutputStream(File(dir, "$name.png")).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    private fun print(view: View, indent: String, root: View, out: StringBuilder) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id != View.NO_ID) try { " #" + view.resources.getResourceEntryName(view.id) } catch (e: Resources.NotFoundException) { " #" + view.id } else ""
        val text = if (view is TextView) " \"" + view.text.toString().take(40) + "\"" else ""
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val box = Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
        val screen = Rect(0, 0, root.width, root.height)
        val flags = buildString {
            if (view.width == 0 || view.height == 0) append(" ZERO")
            if (!Rect.intersects(box, screen)) append(" OFF")
            else if (!screen.contains(box)) append(" CLIP")
            if (view.hasOnClickListeners()) append(" CLICK")
        }
        out.append("$indent${view.javaClass.simpleName}$id$text [${box.left},${box.top} ${view.width}x${view.height}]$flags\n")
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), "$indent  ", root, out)
    }
}
