package com.zaldavik.drama

/** What [NotificationPoster] posts for: the notification channel it goes to ([label]) and its slot ([meta]). */
class ItemWrapper2(@JvmField val label: String, @JvmField val meta: ItemMeta)
