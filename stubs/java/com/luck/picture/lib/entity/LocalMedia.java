/*
 * Stand-in for the picture selector library's LocalMedia: a small replacement written for this
 * app, since no registry serves the library.
 */
package com.luck.picture.lib.entity;

/** A picked picture or video: its local file path and pixel size. */
public class LocalMedia {
    private String path;
    private int width;
    private int height;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
