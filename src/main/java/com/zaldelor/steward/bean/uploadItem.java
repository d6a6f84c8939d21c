/*
 * Tracks one file for upload: its local path, remote path, uploaded flag, and metadata such as
 * type, code, size and a video marker. Callers build it with a type alone or with both paths plus
 * a type, then change paths, flag, type and size through setters.
 */
package com.zaldelor.steward.bean;

public class uploadItem {
    private String type;
    private String code;
    private String localfile;  // 本地图片地址
    private String remotefile; //  服务器图片地址
    private String type_id;
    private String name;
    /**
     * Boxed Boolean: the one-argument constructor leaves it null, so unboxing getIsUploaded's
     * result throws NullPointerException until setIsUploaded runs.
     */
    private Boolean isUploaded; // 是否已经上传
    private int isVideo;
    private int width;
    private int height;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getCode() {
        return code;
    }

    /**
     * Sets only type. The paths and isUploaded stay null.
     */
    public uploadItem(String value) {
        this.type = value;
    }

    public uploadItem(String LocalPath, String RemotePath, String value) {
        localfile = LocalPath;
        remotefile = RemotePath;
        isUploaded = false;
        this.type = value;
    }

    /**
     * Returns true only when isVideo is 0; 1 or -1 give false. isVideo has no setter in this
     * class.
     */
    public boolean getIsUploadVideo() {
        boolean isUpload = true;
        if (isVideo != 0) {
            isUpload = false;
        }
        return isUpload;
    }

    public String getType_id() {
        return type_id;
    }

    /**
     * Returns the name field.
     */
    public String getType_name() {
        return name;
    }

    public String getType() {
        return type;
    }

    public void setType(String value) {
        this.type = value;
    }

    public String getLocalfile() {
        return localfile;
    }

    public String getRemotefile() {
        return remotefile;
    }

    public Boolean getIsUploaded() {
        return isUploaded;
    }

    public void setIsUploaded(boolean value) {
        isUploaded = value;
    }

    public void setLocalfile(String value) {
        localfile = value;
    }

    public void setRemotefile(String value) {
        remotefile = value;
    }
}
