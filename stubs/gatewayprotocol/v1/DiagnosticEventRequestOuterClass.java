// Stand-in for Unity Ads gateway protocol messages (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it; loads report no fill.
package gatewayprotocol.v1;

public class DiagnosticEventRequestOuterClass {

    public static class DiagnosticAdType {
    }
}
