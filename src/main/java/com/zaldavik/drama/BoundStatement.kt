package com.zaldavik.drama

// The prepared statement an entity adapter binds its values to (ShortPlayUtils.bind).
typealias BoundStatement = androidx.sqlite.SQLiteStatement
