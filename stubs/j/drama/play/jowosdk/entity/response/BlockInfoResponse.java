// Stand-in for the JOWO drama SDK (j.drama.play.jowosdk), which no registry serves: the list of feed blocks.
package j.drama.play.jowosdk.entity.response;

import java.util.List;

public class BlockInfoResponse {
    private final List<BlockInfo> list;

    public BlockInfoResponse(List<BlockInfo> list) { this.list = list; }

    public List<BlockInfo> getList() { return list; }
}
