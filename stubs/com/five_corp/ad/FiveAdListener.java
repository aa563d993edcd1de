// Stand-in for FIVE ads SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.five_corp.ad;

public class FiveAdListener {
}
