// Stand-in for the JOWO drama SDK (j.drama.play.jowosdk), which no registry serves:
// one playable episode (a VOD file id and its player signature) with its drama's details.
package j.drama.play.jowosdk.entity;

import j.drama.play.jowosdk.entity.response.DramaInfo;

public class DramaPlay extends DramaInfo {
    private String fileId;
    private String playerSign;
    private Long expireTime = 0L;
    private Long saveTime = 0L;

    public String getFileId() { return fileId; }
    public void setFileId(String fileId) { this.fileId = fileId; }
    public String getPlayerSign() { return playerSign; }
    public void setPlayerSign(String playerSign) { this.playerSign = playerSign; }
    public Long getExpireTime() { return expireTime; }
    public void setExpireTime(Long expireTime) { this.expireTime = expireTime; }
    public Long getSaveTime() { return saveTime; }
    public void setSaveTime(Long saveTime) { this.saveTime = saveTime; }
}
