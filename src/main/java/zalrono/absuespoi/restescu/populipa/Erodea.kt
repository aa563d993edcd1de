package zalrono.absuespoi.restescu.populipa

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Base of the animated guide views laid over a native ad in the player (Objepoll, Prommisti,
 * Scaleones, Joinuffal). Each draws its own animation in [startAnim], timed by the numbers of the
 * remote setting handed to [setConfig].
 */
abstract class Erodea @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private var configValues: List<*> = emptyList<Any?>()

    /** The numbers of the guide's setting (seconds, scale percents...), by position. */
    val config: List<*>
        get() = configValues

    fun setConfig(config: List<*>) {
        configValues = config
    }

    abstract fun startAnim()

    companion object {
        /** Read to load the class before the guides are made. */
        @JvmField
        val initMarker: Int = 0
    }
}
