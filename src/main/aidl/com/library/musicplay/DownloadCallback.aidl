package com.library.musicplay;

/**
 * Download events sent by the download service to each registered client.
 */
interface DownloadCallback {
    void onDownloadProgress(String id, int status, String message);

    void onDownloadComplete(String id);

    void onDownloadFailed(String id);
}
