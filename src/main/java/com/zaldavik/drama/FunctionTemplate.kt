package com.zaldavik.drama

import com.yandex.div.data.Hashable

/** One of the functions a MultiListHashedEntity lists (its third list); it counts in the entity's hash. */
interface FunctionTemplate : Hashable
