package com.solvatec.ads;

import com.google.gson.annotations.SerializedName;

/**
 * What the app learns from the IP/geo page: the caller's address and where it is. Filled by
 * IpInfoConverterFactory, either by Gson from a JSON body or by scraping the HTML page.
 */
public class HtmlPage {
    @SerializedName("ip")
    public String ip;
    @SerializedName("asn")
    public String asn;
    @SerializedName("asn_type")
    public String asnType;
    @SerializedName("isp")
    public String isp;
    @SerializedName("city")
    public String city;
    @SerializedName("region")
    public String region;
    @SerializedName("country")
    public String country;
    @SerializedName("location")
    public String location;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setAsn(String asn) {
        this.asn = asn;
    }

    public void setAsnType(String asnType) {
        this.asnType = asnType;
    }

    public void setIsp(String isp) {
        this.isp = isp;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * The country as the page gives it (a two-letter code such as "US"); null when the page had
     * none.
     */
    public String getCountryCode() {
        return country;
    }
}
