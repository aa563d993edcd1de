// Stand-in for the JOWO drama SDK (j.drama.play.jowosdk), which no registry serves: a stored episode record.
package j.drama.play.jowosdk.entity.response;

public class Episodes {
    private int vid;
    private int dramaNum;
    private String language;
    private String fileId;
    private String playerSign;
    private Long expireTime = 0L;
    private Long saveTime = 0L;
    private DramaInfo dramaInfo;

    public int getVid() { return vid; }
    public void setVid(int vid) { this.vid = vid; }
    public int getDramaNum() { return dramaNum; }
    public void setDramaNum(int dramaNum) { this.dramaNum = dramaNum; }
    public String getLanguage() { return language; }
    public void setLanguage(String language) { this.language = language; }
    public String getFileId() { return fileId; }
    public void setFileId(String fileId) { this.fileId = fileId; }
    public String getPlayerSign() { return playerSign; }
    public void setPlayerSign(String playerSign) { this.playerSign = playerSign; }
    public Long getExpireTime() { return expireTime; }
    public void setExpireTime(Long expireTime) { this.expireTime = expireTime; }
    public Long getSaveTime() { return saveTime; }
    public void setSaveTime(Long saveTime) { this.saveTime = saveTime; }
    public DramaInfo getDramaInfo() { return dramaInfo; }
    public void setDramaInfo(DramaInfo dramaInfo) { this.dramaInfo = dramaInfo; }
}
