package com.zaldavik.drama

import com.telvafen.byteplus.shortplay.internal.PremiumShortPlayDetailFragment

/** The premium player's detail page for [record], set up with [config] and reporting to [listener]. */
fun createDetailFragment(record: ParcelableRecord2, config: PlayConfig2, listener: PlayerCallback?): PremiumShortPlayDetailFragment =
    PremiumShortPlayDetailFragment().apply { setData(record, config, listener) }
