/*
 * Carries a list of message entries together with a version number; each entry exposes its text,
 * image, link, titles, receiver, type, read flag and timestamps through plain getters and setters.
 * Nothing here validates or converts values. Setters store what they receive and getters hand back
 * the stored field, so the list returned by getData is the same object that was set.
 */
package com.brarito.guigui.chat.bean;

import java.util.List;

public class StationMessageData {


    private List<DataInfo> data;
    /**
     * Defaults to 0 until setVersion is called.
     */
    private long version;

    /**
     * Returns null until setData has been called; changes made to the returned list are seen
     * through this object.
     */
    public List<DataInfo> getData() {
        return data;
    }

    public long getVersion() {
        return version;
    }

    /**
     * Stores the reference as given, including null; the list is not copied.
     */
    public void setData(List<DataInfo> data) {
        this.data = data;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    /**
     * A non-static inner class, so constructing one with new needs an enclosing StationMessageData
     * instance; its getters and setters only read and write the private fields declared at the
     * bottom.
     */
    public class DataInfo {

        public String getCreateTime() {
            return createTime;
        }

        public String getEndSendTime() {
            return endSendTime;
        }

        /**
         * Read state is held as an int rather than a boolean; the code here gives no meaning to
         * particular values.
         */
        public int getIsRead() {
            return isRead;
        }

        public String getLetterPaperBack() {
            return letterPaperBack;
        }

        public String getMessageContents() {
            return messageContents;
        }

        public String getMessageId() {
            return messageId;
        }

        public String getMessageImgUrl() {
            return messageImgUrl;
        }

        public String getMessageLink() {
            return messageLink;
        }

        public String getMessageReceiver() {
            return messageReceiver;
        }

        /**
         * A plain int with no mapping in this class; interpretation is left to whoever reads it.
         */
        public int getMessageType() {
            return messageType;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getSecondTitle() {
            return secondTitle;
        }

        public String getSecondTitleUrl() {
            return secondTitleUrl;
        }

        /**
         * Unlike createTime and endSendTime, which are strings, the send time is a long, so
         * callers handle two time formats.
         */
        public long getSendTime() {
            return sendTime;
        }

        public String getTitle() {
            return title;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setEndSendTime(String endSendTime) {
            this.endSendTime = endSendTime;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }

        public void setLetterPaperBack(String letterPaperBack) {
            this.letterPaperBack = letterPaperBack;
        }

        public void setMessageContents(String messageContents) {
            this.messageContents = messageContents;
        }

        public void setMessageId(String messageId) {
            this.messageId = messageId;
        }

        public void setMessageImgUrl(String messageImgUrl) {
            this.messageImgUrl = messageImgUrl;
        }

        public void setMessageLink(String messageLink) {
            this.messageLink = messageLink;
        }

        public void setMessageReceiver(String messageReceiver) {
            this.messageReceiver = messageReceiver;
        }

        public void setMessageType(int messageType) {
            this.messageType = messageType;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setSecondTitle(String secondTitle) {
            this.secondTitle = secondTitle;
        }

        public void setSecondTitleUrl(String secondTitleUrl) {
            this.secondTitleUrl = secondTitleUrl;
        }

        public void setSendTime(long sendTime) {
            this.sendTime = sendTime;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * String fields default to null and the int and long fields to 0 until their setters run.
         */
        private String createTime;
        private String endSendTime;
        private int isRead;
        private String letterPaperBack;
        private String messageContents;
        private String messageId;
        private String messageImgUrl;
        private String messageLink;
        private String messageReceiver;
        private int messageType;
        private String remarks;
        private String secondTitle;
        private String secondTitleUrl;
        private long sendTime;
        private String title;
    }
}
