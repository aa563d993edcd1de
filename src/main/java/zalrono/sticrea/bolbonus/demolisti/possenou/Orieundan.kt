/*
 * Adds no behaviour; exposes Cannoemi with the one- and two-argument constructors XML inflation
 * uses.
 */
package zalrono.sticrea.bolbonus.demolisti.possenou

import android.content.Context
import android.util.AttributeSet
import zalrono.absuespoi.restescu.populipa.Cannoemi

class Orieundan @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : Cannoemi(context, attrs)
