package com.zaldavik.drama

/**
 * The app server's map API ([ApiService]) that AdConfigStore fetches its configuration with: built on
 * first use by the app's REST client, on the server of [ServiceLocator] (its address stays hidden).
 */
object AppReflectionUtils {
    val networkService: ApiService by lazy {
        ServiceLocator.Api(ServiceLocator.shared.baseUrl, ApiService::class.java).lazyValue.value as ApiService
    }
}
