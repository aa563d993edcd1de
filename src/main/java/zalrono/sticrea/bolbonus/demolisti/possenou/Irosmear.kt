/*
 * Adds nothing to Embemica; @JvmOverloads supplies its one- and two-argument constructors.
 */
package zalrono.sticrea.bolbonus.demolisti.possenou

import android.content.Context
import android.util.AttributeSet
import zalrono.absuespoi.restescu.populipa.Embemica

class Irosmear @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : Embemica(context, attrs)
