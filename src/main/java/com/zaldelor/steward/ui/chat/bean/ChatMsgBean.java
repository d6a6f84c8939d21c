/*
 * Holds one chat message, with plain getters and setters for its own fields. For image and notice
 * messages the content string is itself JSON. The derived getters parse it with Gson into a second
 * ChatMsgBean and read that copy's fields, so width, height, form, publishTime, title, content,
 * path and imgPath can describe either this message or its payload. Each such call builds a new
 * Gson and parses content again.
 */
package com.zaldelor.steward.ui.chat.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class ChatMsgBean {

    /**
     * Public so the adapter can read quoteType directly: type 1 quotes text and type 2 quotes a
     * picture.
     */
    public String quoteType;//引用消息的类型
    public String quoteName;//引用名称
    public String title;//推送群通知的标题

    private long createTime;

    private String readFlag;
    private String content;
    private int id;
    /**
     * The adapter also treats type 5 as a notice whose template form is read from content.
     */
    private String type;//发送的内容 1：文本-文本的json字符串 2：图片-图片的json字符串
    private String msgType;
    private int sendId;
    private String imgPath;
    private String quoteContent;
    private String name;// 发信人名称
    private int pHeight;
    private int pWidth;
    /**
     * Filled only on the parsed copy: getWidth and getHeight read that copy, not these fields.
     */
    private String width;
    private String height;
    private String publishTime; // 推送时间
    private String path;//图片链接
    private String form; // 消息模板类别 1:文本 2：图片 3：纯文本和图片

    public String getReadFlag() {
        return readFlag;
    }

    public void setReadFlag(String readFlag) {
        this.readFlag = readFlag;
    }

    public void setpHeight(int pHeight) {
        this.pHeight = pHeight;
    }

    public void setpWidth(int pWidth) {
        this.pWidth = pWidth;
    }

    public int getpHeight() {
        return pHeight;
    }

    public int getpWidth() {
        return pWidth;
    }

    public String getName() {
        return name;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getType() {
        return type;
    }

    public String getQuoteType() {
        return quoteType;
    }

    public String getQuoteName() {
        return quoteName;
    }

    public void setSendId(int sendId) {
        this.sendId = sendId;
    }

    public String getQuoteContent() {
        return quoteContent;
    }

    public int getSendId() {
        return sendId;
    }

    /**
     * Returns the payload's path, or an empty string when the JSON has no path.
     */
    public String getThumbUrl() {
        Gson mGson = new Gson();
        ChatMsgBean msgType = mGson.fromJson(content, new TypeToken<ChatMsgBean>() {}.getType());
        if (msgType.path != null) {
            return msgType.path ;
        }
        return "";
    }

    /**
     * Same as getThumbUrl, but parses quoteContent to get a quoted picture.
     */
    public String getQuoteContentImg() {
        Gson mGson = new Gson();
        ChatMsgBean msgType = mGson.fromJson(quoteContent, new TypeToken<ChatMsgBean>() {}.getType());
        if (msgType.path != null) {
            return msgType.path ;
        }
        return "";
    }

    /**
     * Returned as a string; the adapter converts it with Integer.parseInt.
     */
    public String getHeight(){
        Gson mGson = new Gson();
        ChatMsgBean msgType = mGson.fromJson(content, new TypeToken<ChatMsgBean>() {}.getType());
        return msgType.height;
    }

    public String getWidth(){
        Gson mGson = new Gson();
        ChatMsgBean msgType = mGson.fromJson(content, new TypeToken<ChatMsgBean>() {}.getType());
        return msgType.width;
    }

    public String getTemplateType (){
        Gson mGson = new Gson();
        ChatMsgBean msgType = mGson.fromJson(content, new TypeToken<ChatMsgBean>() {}.getType());
        return msgType.form;
    }

    public String getPublishTime(){
        Gson mGson = new Gson();
        ChatMsgBean msgType = mGson.fromJson(content, new TypeToken<ChatMsgBean>() {}.getType());
        return msgType.publishTime;
    }

    public String getNoticeTitle (){
        Gson mGson = new Gson();
        ChatMsgBean msgType = mGson.fromJson(content, new TypeToken<ChatMsgBean>() {}.getType());
        return msgType.title;
    }

    /**
     * Reads the content key nested inside the content JSON, which is the notice body.
     */
    public String getNoticeContent (){
        Gson mGson = new Gson();
        ChatMsgBean msgType = mGson.fromJson(content, new TypeToken<ChatMsgBean>() {}.getType());
        return msgType.content;
    }

    /**
     * Notices keep their picture under imgPath rather than path; returns an empty string when it
     * is absent.
     */
    public String getNoticeThumbUrl() {
        Gson mGson = new Gson();
        ChatMsgBean msgType = mGson.fromJson(content, new TypeToken<ChatMsgBean>() {}.getType());
        if (msgType.imgPath != null) {
            return msgType.imgPath;
        }
        return "";
    }

}
