package com.solvatec.ads;

/**
 * The cover URL prefix UrlPrefixConverterFactory scrapes from the library page.
 */
public class CoverResponse {
    public String urlPrefix;

    public CoverResponse(String urlPrefix) {
        this.urlPrefix = urlPrefix;
    }

    public void setUrlPrefix(String urlPrefix) {
        this.urlPrefix = urlPrefix;
    }
}
