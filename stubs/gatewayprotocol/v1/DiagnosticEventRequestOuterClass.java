// Stand-in for Unity Ads gateway protocol messages (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package gatewayprotocol.v1;

public class DiagnosticEventRequestOuterClass {

    public enum DiagnosticAdType {
        DIAGNOSTIC_AD_TYPE_BANNER
    }
}
