/*
 * Shows a row of ad images from a list of image strings. Each call clears the row and adds one
 * padded TUNativeImageView per entry, all with weight 1, so they share the width evenly. The row
 * height comes from the screen width divided among the images. It uses the given image aspect when
 * both sizes are positive and a 600 by 1024 ratio otherwise.
 */
package alrodor.conskres.ejecthal.crashmat.beangl.ignonsif.formuvia

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import com.thinkup.nativead.api.TUNativeImageView

//磁贴Badgtrac
class Badgtrac : LinearLayout {
    var padding = 0
    constructor(context: Context) : super(context) {
        this.orientation = HORIZONTAL
        val density = context.resources.displayMetrics.density
        // 5 dp rounded to whole pixels; at density 3 this is 15.5, truncated to 15.
        padding = (5.0f * density + 0.5f).toInt()
    }

    fun setImageList(imageList: List<String>, imageWidth: Int, imageHeight: Int) {
        this.removeAllViews()
        val picCount = imageList.size
        for (pic in imageList) {
            val dm = resources.displayMetrics
            val screenW = dm.widthPixels
            //IMG
            val imageView = TUNativeImageView(context)
            imageView.setImage(pic)
            imageView.setPadding(padding, padding, padding, padding)
            //装载Widget
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                screenW * 600 / picCount / 1024
            )
            // Example with a 1080 px screen and two images: at 1200 by 628 the height is
            // 1080*628/2/1200 = 282, and without sizes the default gives 1080*600/2/1024 = 316. An
            // empty list adds nothing, so the division by picCount never runs.
            if (imageWidth > 0 && imageHeight > 0) {
                layoutParams.height =
                    screenW * imageHeight / picCount / imageWidth
            }
            layoutParams.weight = 1.0f
            runCatching { (imageView.parent as? ViewGroup)?.removeView(imageView) }
            this.addView(imageView, layoutParams)
        }
    }

}
