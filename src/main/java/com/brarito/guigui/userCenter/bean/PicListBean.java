package com.brarito.guigui.userCenter.bean;

/**
 * One picture of the photo wall as shown: its server address or local file, its place on the
 * server, and its upload state and progress (uploadStatus 100: uploaded).
 */
public class PicListBean {
    public String url;
    public String filePath;
    public int serverIndex;
    /**
     * Only 100 is given a meaning here: the upload finished.
     */
    public int uploadStatus;
    public int progress;
}
