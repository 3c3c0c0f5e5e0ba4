/*
 * Receives download events: a start notice with URL, user agent, disposition, MIME type and
 * length; progress updates; and whole downloaded data with a suggested name, cookies, size and
 * confirmation strings.
 */
package com.tencent.smtt.export.external.interfaces;

public interface DownloadListener
{
    void onDownloadData(String url, String path, byte[] data, String suggestedName, String mimeType, String cookies, long contentSize, String confirmType, String confirmText);

    void onDownloadProgress(String arg1, long arg2, int arg3);

    void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength);
}
