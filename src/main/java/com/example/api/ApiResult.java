/*
 * Plain mutable holder for one app record, with fields matching the JSON keys the tests' Backend
 * serves (id, info, status, status2, url, url2 and the rest). It does no checking, so a field that
 * was never set reads as null for strings and 0 for numbers.
 */
package com.example.api;

public class ApiResult {
    private long id;
    private String info;
    private String appName;
    private String pkgName;
    private long createId;
    private String createTime;
    /**
     * In the tests, a status of 1 makes the splash screen open url in WebActivity. A status2 of 1
     * opens DialogActivity instead, and with both at 0 a non-empty url2 is offered through
     * DialogUtils.showDialog2.
     */
    private int status;
    private int status2;
    private String url;
    /**
     * An empty or null url2 is what makes DialogUtils.showDialog2 return false without showing
     * anything.
     */
    private String url2;
    private String image1;
    private String image2;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public void setCreateId(long createId) {
        this.createId = createId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus2() {
        return status2;
    }

    public void setStatus2(int status2) {
        this.status2 = status2;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl2() {
        return url2;
    }

    public void setUrl2(String url2) {
        this.url2 = url2;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }
}
