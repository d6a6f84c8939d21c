/*
 * Holds update-check data (update notes, download link, latest version, platform and app name),
 * exposed only through getters, with no setters or constructor logic here.
 */
package com.zaldelor.steward.bean;

public class VersionBean {

    private String updatedInstructions;
    private String downloadLink;
    private String latestVersion;
    private String platform;
    private String appName;

    public String getUpdatedInstructions() {
        return updatedInstructions;
    }

    public String getDownloadLink() {
        return downloadLink;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    public String getPlatform() {
        return platform;
    }

    public String getAppName() {
        return appName;
    }
}
