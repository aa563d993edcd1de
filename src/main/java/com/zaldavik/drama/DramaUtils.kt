package com.zaldavik.drama

import android.content.Context
import androidx.recyclerview.widget.ConcatAdapter

/**
 * The app-wide helpers under the name the first commit's callers use; each member is [AppContextProvider]'s
 * member of the same name (getStringValue is its getString).
 */
object DramaUtils {
    // Named apart on the JVM: getRepository() below already takes that name
    @JvmStatic
    @get:JvmName("repositoryValue")
    val repository
        get() = AppContextProvider.repository

    @JvmStatic
    fun getConfig() = AppContextProvider.getConfig()

    @JvmStatic
    fun getRepository() = AppContextProvider.getRepository()

    @JvmStatic
    fun getFormattedString(id: Int, vararg format: Any): String = AppContextProvider.getFormattedString(id, *format)

    @JvmStatic
    fun getStringValue(id: Int): String = AppContextProvider.getString(id)

    @JvmStatic
    fun getColorValue(id: Int): Int = AppContextProvider.getColorValue(id)

    @JvmStatic
    fun showToast(context: Context, msg: String) = AppContextProvider.showToast(context, msg)

    @JvmStatic
    fun checkStatus(): Boolean = AppContextProvider.checkStatus()

    @JvmStatic
    fun hasAnyAccess(): Boolean = AppContextProvider.hasAnyAccess()

    @JvmStatic
    fun <T> interleave(first: List<T>, second: List<T>): List<T> = AppContextProvider.interleave(first, second)

    @JvmStatic
    fun bindMainLayout(adapter: BaseListAdapter2<*, *>, context: Context?) = AppContextProvider.bindMainLayout(adapter, context)

    @JvmStatic
    fun bindCardLayout(adapter: BaseListAdapter2<*, *>, context: Context?) = AppContextProvider.bindCardLayout(adapter, context)

    @JvmStatic
    fun findAdapterItem(adapter: ConcatAdapter, position: Int) = AppContextProvider.findAdapterItem(adapter, position)
}
