// Stand-in for the JOWO drama SDK (j.drama.play.jowosdk), which no registry serves: a drama's tag.
package j.drama.play.jowosdk.entity.response;

import java.io.Serializable;

public class TagInfo implements Serializable {
    private final int tagId;
    private final String tagLanguage;
    private final String tagName;
    private final int typeId;

    public TagInfo(int tagId, String tagLanguage, String tagName, int typeId) {
        this.tagId = tagId;
        this.tagLanguage = tagLanguage;
        this.tagName = tagName;
        this.typeId = typeId;
    }

    public int getTagId() { return tagId; }
    public String getTagLanguage() { return tagLanguage; }
    public String getTagName() { return tagName; }
    public int getTypeId() { return typeId; }
}
