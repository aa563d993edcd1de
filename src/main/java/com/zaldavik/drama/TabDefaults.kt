package com.zaldavik.drama

/** The trigger the app adds to the notification module's own: the return to the home screen. */
object TabDefaults {
    @JvmField
    val home: TriggerType2 = TriggerType2.HOME_DIALOG
}
