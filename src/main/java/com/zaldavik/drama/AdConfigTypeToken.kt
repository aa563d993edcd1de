package com.zaldavik.drama

import com.google.gson.reflect.TypeToken

/** Gson type of the remote ad configuration. */
class AdConfigTypeToken : TypeToken<AdConfig3>()
