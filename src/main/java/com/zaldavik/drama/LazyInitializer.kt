package com.zaldavik.drama

import androidx.room.BaseRoomConnectionManager

import com.bytedance.sdk.shortplay.api.ShortPlay
import com.google.gson.Gson

import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref
import kotlin.time.AbstractLongTimeSource

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import zalrono.sticrea.bolbonus.demolisti.monotatio.Coiatio
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.DepstuffActivity
import zalrono.sticrea.bolbonus.ovebistr.Segrargu

class LazyInitializer(val target: Any, val kind: Int) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        1 -> AbstractLongTimeSource::class.java.getDeclaredMethod("read").apply { isAccessible = true }.invoke(target) as Long
        2 -> {
            val config = (target as DramaApiService).config as SdkConfig
            val appConfig = AppIdConfig()
            appConfig.appId = config.appId
            appConfig
        }
        5 -> (target as PreferenceStore).preferences.edit()
        8 -> {
            // Builds the API service on a client with 120 s timeouts.
            val clientBuilder = HttpClientBuilder()
            val unit = TimeUnit.SECONDS
            clientBuilder.connectTimeout(120L, unit)
            clientBuilder.readTimeout(120L, unit)
            clientBuilder.writeTimeout(120L, unit)
            clientBuilder.addInterceptor(SecureApiInterceptor(3))
            clientBuilder.addInterceptor(SecureApiInterceptor(7))
            val serviceBuilder = TellaToHelper(7)
            val token = target as LazyTypeToken
            serviceBuilder.baseUrl(ServerSetting.baseUrl(token.name))
            val converterFactories = serviceBuilder.converterFactories as ArrayList<Any>
            converterFactories.add(TypeConverterFactory(2))
            converterFactories.add(GsonConverters(Gson()))
            val adapterFactories = serviceBuilder.callAdapterFactories as ArrayList<Any>
            adapterFactories.add(ResponseCallAdapterFactory(1))
            adapterFactories.add(ResponseCallAdapterFactory(3))
            serviceBuilder.callFactory = OkHttpClient(token.transform(clientBuilder))
            serviceBuilder.build().create(token.type)
        }
        11 -> {
            val app = target as Coiatio
            // Creates the shared instance once, under the companion lock.
            Segrargu.instance ?: synchronized(Segrargu.Companion) {
                Segrargu.instance ?: Segrargu.create(app).also { Segrargu.instance = it }
            }
        }
        24 -> DispatchFunction(WeakReference(target), 11)
        // The other kinds are kept out of the build (LazyInitializerInternals.kt).
        else -> null
    }
}
