package com.zaldavik.drama

/**
 * The remote ad configuration's API ([JsonApi], read by RefreshPagesLambda), built on first use by the
 * app's REST client on its server (the address stays hidden).
 */
object TypedParamKey {
    @JvmField
    val KEY = ServiceLocator.Api(StringDecoder.decode(byteArrayOf(), RefreshStringKey.bytes), JsonApi::class.java)
}
