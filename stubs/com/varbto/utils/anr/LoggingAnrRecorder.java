// Stand-in for varbto APM utilities (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it; loads report no fill.
package com.varbto.utils.anr;

public class LoggingAnrRecorder {
}
