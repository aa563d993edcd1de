package vendor.sdk.core.data.model

// The provider a cached entry (CacheEntryKey) came from; compared and printed by its name.
data class ProviderInfo(val name: String)
