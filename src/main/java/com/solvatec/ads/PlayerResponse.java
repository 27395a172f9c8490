package com.solvatec.ads;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The InnerTube player reply, read by Gson: the stream formats and the video's thumbnails.
 */
public class PlayerResponse {
    @SerializedName("streamingData")
    public StreamingData streamingData;
    @SerializedName("videoDetails")
    public VideoDetails videoDetails;

    /**
     * The first audio-only stream with a direct URL, else the first muxed stream with one; null
     * when the reply has none (for example when playback is refused).
     */
    public String getUrl() {
        if (streamingData == null) {
            return null;
        }
        if (streamingData.adaptiveFormats != null) {
            for (Format format : streamingData.adaptiveFormats) {
                if (format.mimeType != null && format.mimeType.startsWith("audio/") && !TextUtils.isEmpty(format.url)) {
                    return format.url;
                }
            }
        }
        if (streamingData.formats != null) {
            for (Format format : streamingData.formats) {
                if (!TextUtils.isEmpty(format.url)) {
                    return format.url;
                }
            }
        }
        return null;
    }

    /**
     * The last (largest) thumbnail, or null.
     */
    public String getPic() {
        if (videoDetails == null || videoDetails.thumbnail == null || videoDetails.thumbnail.thumbnails == null
                || videoDetails.thumbnail.thumbnails.isEmpty()) {
            return null;
        }
        List<Thumbnail> thumbnails = videoDetails.thumbnail.thumbnails;
        return thumbnails.get(thumbnails.size() - 1).url;
    }

    public static class StreamingData {
        @SerializedName("formats")
        public List<Format> formats;
        @SerializedName("adaptiveFormats")
        public List<Format> adaptiveFormats;
    }

    public static class Format {
        @SerializedName("url")
        public String url;
        @SerializedName("mimeType")
        public String mimeType;
    }

    public static class VideoDetails {
        @SerializedName("thumbnail")
        public Thumbnails thumbnail;
    }

    public static class Thumbnails {
        @SerializedName("thumbnails")
        public List<Thumbnail> thumbnails;
    }

    public static class Thumbnail {
        @SerializedName("url")
        public String url;
    }
}
