// Stand-in for the JOWO drama SDK (j.drama.play.jowosdk), which no registry serves: the answer to init.
package j.drama.play.jowosdk.entity.response;

public class InitResponse {
    private final String userId;

    public InitResponse(String userId) { this.userId = userId; }

    public String getUserId() { return userId; }
}
