@file:JvmName("TimeoutNamesKt")

package kotlinx.coroutines

/** [withTimeoutOrNull] under the name the first commit's crash log helper imports. */
suspend fun <T> z2z5Z(timeMillis: Long, block: suspend CoroutineScope.() -> T): T? = withTimeoutOrNull(timeMillis, block)
