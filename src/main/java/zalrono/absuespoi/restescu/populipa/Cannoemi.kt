package zalrono.absuespoi.restescu.populipa

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A container view (Orieundan is one), like [Embemica] a frame its content is laid into. */
open class Cannoemi @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
