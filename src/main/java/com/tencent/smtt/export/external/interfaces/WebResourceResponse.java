/*
 * Mutable holder for a response that a WebClient intercept method can return: MIME type, encoding,
 * body stream, headers, status code and reason phrase. Constructors fill subsets of the fields and
 * setters replace them; every getter returns the stored reference itself.
 */
package com.tencent.smtt.export.external.interfaces;

import java.io.InputStream;
import java.util.Map;

public class WebResourceResponse
{
    private String mimeType;
    private String encoding;
    private InputStream data;
    private Map<String, String> responseHeaders;
    private int statusCode;
    private String reasonPhrase;

    /**
     * Leaves statusCode at 0 and reasonPhrase and responseHeaders null; the stream is stored
     * through setData, so an override of setData also runs during construction.
     */
    public WebResourceResponse(String mimeType, String encoding, InputStream data)
    {
        this.mimeType = mimeType;
        this.encoding = encoding;
        setData(data);
    }

    /**
     * Chains to the three-argument constructor first, then sets status and reason as one pair and
     * stores the header map itself, not a copy.
     */
    public WebResourceResponse(String mimeType, String encoding, int statusCode, String reasonPhrase, Map<String, String> responseHeaders, InputStream data)
    {
        this(mimeType, encoding, data);
        setStatusCodeAndReasonPhrase(statusCode, reasonPhrase);
        setResponseHeaders(responseHeaders);
    }

    /**
     * Leaves every field null and statusCode at 0 until setters fill them.
     */
    public WebResourceResponse()
    {
    }

    public InputStream getData() {
        return this.data;
    }

    public String getEncoding() {
        return this.encoding;
    }

    public String getMimeType() {
        return this.mimeType;
    }

    public String getReasonPhrase() {
        return this.reasonPhrase;
    }

    public Map<String, String> getResponseHeaders() {
        return this.responseHeaders;
    }

    public int getStatusCode() {
        return this.statusCode;
    }

    public void setData(InputStream data) {
        this.data = data;
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setResponseHeaders(Map<String, String> responseHeaders) {
        this.responseHeaders = responseHeaders;
    }

    public void setStatusCodeAndReasonPhrase(int statusCode, String reasonPhrase) {
        this.statusCode = statusCode;
        this.reasonPhrase = reasonPhrase;
    }
}
