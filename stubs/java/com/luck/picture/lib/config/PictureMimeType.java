/*
 * Stand-in for the picture selector library's PictureMimeType: a small replacement written for
 * this app, since no registry serves the library.
 */
package com.luck.picture.lib.config;

/** Kinds of media the gallery may offer. */
public final class PictureMimeType {
    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }
}
