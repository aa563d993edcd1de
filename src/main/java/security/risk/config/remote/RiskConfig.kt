package security.risk.config.remote

/**
 * The risk settings the remote config hands the app. Until a fetched value sets it, the danger-user
 * report stays on, as DeferredRegistry also assumes when the setting can't be read.
 */
object RiskConfig {
    @JvmField
    var dangerUserReport: Boolean = true
}
