package com.zaldavik.drama

/** The second part [EntryDao] keeps for the [alrodor.conskres.healothe.sanctioti.domnclud.emeranc.Devotoung] DAO. */
class EntryHolder
