/*
 * Zero-argument lambda over the owner's headers. Index 0 parses Cache-Control through
 * ShortPlayUtils. Every other index parses the Content-Type header with MediaType.parse, or gives
 * null when that header is absent.
 */
package com.zaldavik.drama

import java.util.regex.Pattern
import kotlin.jvm.internal.Lambda

// caseIndex selects which value derived from the owner's headers is produced.
class ResponseLambda(private val owner: BridgeResponse,
                     private val caseIndex: Int) : Lambda<Any?>(0), ()->Any?
{
    override fun invoke(): Any?
    {
        when(caseIndex)
        {
            0 -> {
                val k = ShortPlayUtils
                return k.parseCacheControl(owner.headers)
            }
            else -> {
                // Any nonzero caseIndex takes this branch, not only 1.
                val contentTypeString = owner.headers.get("Content-Type")
                return if (contentTypeString != null)
                {
                    MediaType.parse(contentTypeString)
                } else null
            }
        }
    }
}
