package com.zaldavik.drama

/**
 * Groups a dataset ID, a cloud bridge URL and an access key.
 */
data class CloudBridgeCredentials(val datasetID: String, val cloudBridgeURL: String, val accessKey: String)
