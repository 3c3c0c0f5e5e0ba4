package com.velrovio.www.conmmon.utils;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

/**
 * Reads an HTTP body's text while leaving the body whole for its next reader.
 */
public class HttpBodies {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * Buffers the whole body and reads a copy of that buffer, so the body is not consumed.
     */
    public static String readBodyString(ResponseBody body) throws IOException {
        BufferedSource source = body.source();
        source.request(Long.MAX_VALUE);
        Buffer buffer = source.buffer();
        MediaType contentType = body.contentType();
        Charset charset = contentType != null ? contentType.charset(UTF8) : UTF8;
        return buffer.clone().readString(charset);
    }
}
