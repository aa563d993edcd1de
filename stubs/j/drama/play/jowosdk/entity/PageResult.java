// Stand-in for the JOWO drama SDK (j.drama.play.jowosdk), which no registry serves: one page of a list.
package j.drama.play.jowosdk.entity;

import java.util.List;

public class PageResult<T> {
    private int totalCount;
    private List<T> list;
    private boolean hasNext;

    public int getTotalCount() { return totalCount; }
    public void setTotalCount(int totalCount) { this.totalCount = totalCount; }
    public List<T> getList() { return list; }
    public void setList(List<T> list) { this.list = list; }
    public boolean isHasNext() { return hasNext; }
    public void setHasNext(boolean hasNext) { this.hasNext = hasNext; }
}
