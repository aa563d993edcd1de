// Stand-in for Unity Ads (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.unity3d.ads.core.data.model

import gatewayprotocol.v1.DiagnosticEventRequestOuterClass.DiagnosticAdType

class AdObject(val opportunityId: String, val adType: DiagnosticAdType)
