/*
 * Wraps one of two Kl parsing calls as a no-argument function: caseId 0 runs Kl.b and every other
 * id runs Kl.a, both with the same parser, Kl instance and flag.
 */
package com.zaldavik.drama

import com.inmobi.media.Kl
import kotlin.jvm.internal.Ref
import org.xmlpull.v1.XmlPullParser

class XmlParseAction(
    val parser: XmlPullParser,
    val kl: Kl,
    val flag: Ref.BooleanRef,
    val caseId: Int
) : () -> Any? {
    override fun invoke(): Any? = when (caseId) {
        0 -> Kl.b(parser, kl, flag)
        else -> Kl.a(parser, kl, flag)
    }
}
