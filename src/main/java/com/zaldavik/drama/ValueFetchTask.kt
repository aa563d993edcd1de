package com.zaldavik.drama

import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.callbackFlow

class ValueFetchTask(val tag:String, val seriesId:String, val episodeNum:Int,  val episodeId: Int) {


}
