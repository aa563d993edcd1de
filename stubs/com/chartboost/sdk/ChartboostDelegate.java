// Stand-in for Chartboost SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.chartboost.sdk;

public class ChartboostDelegate {
}
