/*
 * Plain data holder for one emoji: its id, name, picture, animation source, type code and result
 * strings. Each field is read and written through a paired getter and setter, with no checks.
 */
package com.brarito.guigui.lantaren.bean;

public class EmojInfo {

    /**
     * Type codes stored in emojType; setEmojType accepts any int, so values outside these three
     * are not rejected here.
     */
    public static final int EMOJ_TYPE_SVGA = 0;
    public static final int EMOJ_TYPE_GIF = 1;
    public static final int EMOJ_TYPE_PAG = 2;

    private int emojId;
    private int emojType;
    private String emojName;
    private String emojPic;
    private String anim;
    private String[] results;
    private boolean online;
    private int resultShowTime;
    private boolean specialForMic;// 只能在麦位上互动

    public String getAnim() {
        return anim;
    }

    public String getAnimImagesFolder() {
        return animImagesFolder;
    }

    /**
     * Declared after its getter, which Java allows; it is null until setAnimImagesFolder runs.
     */
    private String animImagesFolder;

    public int getEmojId() {
        return emojId;
    }

    public String getEmojName() {
        return emojName;
    }

    public String getEmojPic() {
        return emojPic;
    }

    public int getEmojType() {
        return emojType;
    }

    public int getResultShowTime() {
        return resultShowTime;
    }

    /**
     * Returns the stored array itself, not a copy, so writes to its elements change this object;
     * null until setResults is called.
     */
    public String[] getResults() {
        return results;
    }

    public boolean isOnline() {
        return online;
    }

    public boolean isSpecialForMic() {
        return specialForMic;
    }

    public void setAnim(String anim) {
        this.anim = anim;
    }

    public void setAnimImagesFolder(String animImagesFolder) {
        this.animImagesFolder = animImagesFolder;
    }

    public void setEmojId(int emojId) {
        this.emojId = emojId;
    }

    public void setEmojName(String emojName) {
        this.emojName = emojName;
    }

    public void setEmojPic(String emojPic) {
        this.emojPic = emojPic;
    }

    public void setEmojType(int emojType) {
        this.emojType = emojType;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public void setResultShowTime(int resultShowTime) {
        this.resultShowTime = resultShowTime;
    }

    /**
     * Keeps the caller's array reference as is.
     */
    public void setResults(String[] results) {
        this.results = results;
    }

    public void setSpecialForMic(boolean specialForMic) {
        this.specialForMic = specialForMic;
    }
}
