package com.solvatec.ads;

import android.location.Location;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Builds the "slqm" value of the backend calls: a JSON object, encoded by Codec. Every body carries
 * the app's version code, language and the ad controller's media type (as MusicRepository's own
 * bodies do).
 */
public class ApiRequestBuilder {

    public JsonObject base() {
        JsonObject paramsObject = new JsonObject();
        paramsObject.addProperty("language", BaseApplication.getInstance().getLanguage());
        paramsObject.addProperty("version", DeviceUtils.getVersionCode(BaseApplication.getInstance()));
        paramsObject.addProperty("resourcetype", BaseApplication.getInstance().getAdController().getMediaType());
        return paramsObject;
    }

    /**
     * One page of a list; the page size is fixed at 30.
     */
    public String buildPageRequest(int page) {
        JsonObject paramsObject = base();
        paramsObject.addProperty("page", page);
        paramsObject.addProperty("pageSize", 30);
        return Codec.encode(paramsObject.toString());
    }

    public String buildFeedbackRequest(String content, String contact) {
        JsonObject paramsObject = base();
        paramsObject.addProperty("content", content);
        paramsObject.addProperty("contact", contact);
        paramsObject.addProperty("deviceid", DeviceUtils.getAndroidId());
        return Codec.encode(paramsObject.toString());
    }

    /**
     * The home feed for a language, a country and the SIM's mobile country code.
     */
    public String buildRegionRequest(String language, String country, String mcc) {
        JsonObject paramsObject = base();
        paramsObject.addProperty("language", language);
        paramsObject.addProperty("country", country);
        paramsObject.addProperty("mcc", mcc);
        return Codec.encode(paramsObject.toString());
    }

    /**
     * Asks whether an ad type may be shown on this device; the reply is 1 when it may.
     */
    public String buildClickRequest(String adType, String deviceId, int isDefault, int adId) {
        JsonObject paramsObject = base();
        paramsObject.addProperty("type", adType);
        paramsObject.addProperty("deviceid", deviceId);
        paramsObject.addProperty("isdefault", isDefault);
        paramsObject.addProperty("adid", adId);
        return Codec.encode(paramsObject.toString());
    }

    /**
     * The launch report the ad controller answers: device, the geo pages that are known, the last
     * location and whether the user is VIP.
     */
    public String buildLaunchRequest(int isFirst, DeviceReportInfo device, HtmlPage geo, HtmlPage geo2, HtmlPage geo3, Location location, boolean vip) {
        JsonObject paramsObject = base();
        paramsObject.addProperty("isfirst", isFirst);
        if (device != null) {
            paramsObject.addProperty("deviceid", device.androidId);
            paramsObject.addProperty("versionName", device.versionName);
            paramsObject.addProperty("mcc", device.mcc);
            paramsObject.addProperty("country", device.country);
        }
        JsonArray pages = new JsonArray();
        for (HtmlPage page : new HtmlPage[]{geo, geo2, geo3}) {
            if (page != null) {
                JsonObject pageObject = new JsonObject();
                pageObject.addProperty("ip", page.ip);
                pageObject.addProperty("country", page.country);
                pageObject.addProperty("region", page.region);
                pageObject.addProperty("city", page.city);
                pageObject.addProperty("isp", page.isp);
                pages.add(pageObject);
            }
        }
        paramsObject.add("geo", pages);
        if (location != null) {
            paramsObject.addProperty("lat", location.getLatitude());
            paramsObject.addProperty("lng", location.getLongitude());
        }
        paramsObject.addProperty("vip", vip);
        return Codec.encode(paramsObject.toString());
    }
}
