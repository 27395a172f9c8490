/*
 * Holds one immutable set of device facts: every field is final and is set only by the
 * constructor, so a report carries the values read when it was built.
 */
package com.solvatec.ads;

/**
 * The device facts the launch request reports to the backend.
 */
public class DeviceReportInfo {
    public final String androidId;
    public final int versionCode;
    public final String versionName;
    public final String mcc;
    public final String language;
    public final String country;

    public DeviceReportInfo(String androidId, int versionCode, String versionName, String mcc, String language, String country) {
        this.androidId = androidId;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.mcc = mcc;
        this.language = language;
        this.country = country;
    }
}
