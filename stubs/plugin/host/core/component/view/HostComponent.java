// Stand-in for the plugin host's view component (plugin.host.core.component.view), which no registry serves:
// only the member the app calls; the host's views are not here, so applying the values changes nothing.
package plugin.host.core.component.view;

public class HostComponent {
    public static void applyValues(HostComponent component, int vid, int dramaNum) {
    }
}
