// Stand-in for DivKit (com.yandex.div, not served here): a parsed template of an entity of type T.
package com.yandex.div.data

interface EntityTemplate<out T>
