/*
 * Holds the arguments for one of two Kl.a overloads and calls it when invoked. Each public
 * constructor fixes kind: the ObjectRef-and-list form sets 1 and the two-BooleanRef form sets 0.
 * invoke casts the stored refs back to those types, so kind and the argument types must stay
 * paired.
 */
package com.zaldavik.drama

import com.inmobi.media.Kl
import kotlin.jvm.internal.Ref
import org.xmlpull.v1.XmlPullParser

class XmlParseTask private constructor(
    private val kind: Int,
    private val parser: XmlPullParser,
    private val resolver: Kl,
    private val list: ArrayList<*>,
    private val firstRef: Any,
    private val secondRef: Any,
) : Function0<Any?> {

    constructor(
        parser: XmlPullParser,
        resolver: Kl,
        list: ArrayList<*>,
        firstRef: Ref.ObjectRef<*>,
        secondRef: ArrayList<*>,
    ) : this(kind = 1, parser, resolver, list, firstRef, secondRef)

    constructor(
        parser: XmlPullParser,
        resolver: Kl,
        firstRef: Ref.BooleanRef,
        secondRef: Ref.BooleanRef,
        list: ArrayList<*>,
    ) : this(kind = 0, parser, resolver, list, firstRef, secondRef)

    override operator fun invoke(): Any? = when (kind) {
        0 -> Kl.a(parser, resolver, firstRef as Ref.BooleanRef, secondRef as Ref.BooleanRef, list)
        else -> Kl.a(parser, resolver, list, firstRef as Ref.ObjectRef<*>, secondRef as ArrayList<*>)
    }
}
