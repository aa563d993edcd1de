/*
 * A single suspending fetch from a JobHolder to an untyped, nullable result.
 */
package com.zaldavik.drama

interface DataFetcher {
    suspend fun fetch(params: JobHolder): Any?
}
