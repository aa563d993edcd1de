package com.zaldavik.drama

import android.content.Context

/** What the image loader's caches are set up from ([ImageCacheFactory]): the application's context. */
class ImageLoaderSetup(@JvmField val appContext: Context)
