// Stand-in for DivKit (com.yandex.div, not served here): a template read from JSON.
package com.yandex.div.json

import com.yandex.div.data.EntityTemplate

interface JsonTemplate<out T> : EntityTemplate<T>
