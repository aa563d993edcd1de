package com.zaldavik.drama

/** Keeps the cookies of the HTTP client's responses for later requests. DEFAULT keeps none. */
interface CookieStore {
    fun saveFromResponse(url: HttpUrl, cookies: List<String>)

    fun loadForRequest(url: HttpUrl): List<String>

    companion object {
        @JvmField
        val DEFAULT: CookieStore = object : CookieStore {
            override fun saveFromResponse(url: HttpUrl, cookies: List<String>) {}

            override fun loadForRequest(url: HttpUrl): List<String> = emptyList()
        }
    }
}
