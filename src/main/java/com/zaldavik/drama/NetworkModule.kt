package com.zaldavik.drama

import com.google.gson.Gson

/**
 * The REST service of the remote status and settings paths ([ConfigSyncer]): answers come as a
 * Flow of [Outcome]. The server's address is a hidden value.
 */
object NetworkModule {
    val api: PathFlowApi by lazy {
        val client = AdapterHookSpec()
        client.baseUrl = RequestBuilder2.parseHttpUrl(rV.zZ22Z(byteArrayOf(), Fp0.z2zz))
        client.callFactory = OkHttpClient()
        client.converterFactories = listOf(TypeConverterFactory(0), GsonConverters(Gson()))
        client.callAdapterFactories = listOf(ResponseCallAdapterFactory(1))
        client.create(PathFlowApi::class.java)
    }
}
