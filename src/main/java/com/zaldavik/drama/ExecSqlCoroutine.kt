package com.zaldavik.drama

/**
 * 执行解密后的写 SQL。
 *
 * @param writeStore 提供可写数据库的 [DatabaseHolder]。
 */
suspend fun execSqlCoroutine(
    writeStore: DatabaseHolder
) {
    val database = writeStore.openWritableDatabase()
    database.execSQL(StringDecoder.xorDecode(byteArrayOf(), SqlByteKeys.key))
}
