/*
 * Adds a fixed set of headers, raw header lines, URL query parameters and form fields to every
 * request that passes through it. The maps and list are filled only through the nested Builder and
 * then read on each intercept call. That call applies headers first, then header lines, then query
 * parameters, and last merges form fields into the body of url-encoded POST requests. Each step
 * writes into one Request.Builder, so later steps keep the earlier changes.
 */
package interceptor;

import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class ParamInterceptor implements Interceptor {

    /**
     * Appended to the URL of every request; a key put twice in the Builder keeps its last value
     * because this is a map.
     */
    Map<String, String> queryParams = new HashMap<>();

    /**
     * Merged only into url-encoded POST bodies; for other methods and content types they are
     * ignored.
     */
    Map<String, String> formFields = new HashMap<>();

    /**
     * Set with header(), which replaces any value the request already has under the same name.
     */
    Map<String, String> headers = new HashMap<>();

    /**
     * Raw "name: value" lines appended with add(), so they can repeat a name that already exists
     * instead of replacing it.
     */
    List<String> headerLines = new ArrayList<>();

    private ParamInterceptor() {
    }


    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();

        Request.Builder requestBuilder = request.newBuilder();

        //添加headers
        if (headers != null && headers.size() > 0) {
            Iterator iterator = headers.keySet().iterator();

            String key = "";
            while (iterator.hasNext()) {
                key = (String) iterator.next();
                requestBuilder
                        .header(key, headers.get(key))
                        .build();
            }
        }

        //添加headerLines
        Headers.Builder headerBuilder = requestBuilder.build().headers().newBuilder();
        // The lines are added onto the headers set so far, the configured headers included. Each
        // was checked for a colon in the Builder.
        if (headerLines.size() > 0) {
            for (String headerStr : headerLines) {
                headerBuilder.add(headerStr);
            }
            requestBuilder.headers(headerBuilder.build());
        }

        //添加query param
        if (queryParams.size() > 0) {
            HttpUrl.Builder urlBuilder =
                    request.url().newBuilder();
            // The returned request carries the new URL and the headers set above; later only its
            // body is read, by isFormPost and bodyToString.
            request = addQueryParams(urlBuilder, requestBuilder, queryParams);
        }

        //添加POST FORM参数
        if (formFields.size() > 0 && isFormPost(request)) {
            FormBody.Builder formBuilder = new FormBody.Builder();

            for (Map.Entry<String, String> stringEntry : formFields.entrySet()) {
                formBuilder.add(stringEntry.getKey(), stringEntry.getValue());
            }

            FormBody formBody = formBuilder.build();

            String formStr = bodyToString(request.body());

            // The "&" is added only when the original body had content, so an empty body ends up
            // holding just the new fields.
            formStr += (formStr.length() > 0 ? "&" : "") + bodyToString(formBody);

            // The merged string replaces the original body, and its content type is set to
            // url-encoded with an explicit UTF-8 charset.
            RequestBody newBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=UTF-8"), formStr);

            requestBuilder.post(newBody);
        }

        return chain.proceed(requestBuilder.build());
    }

    /**
     * True only for a POST whose body has a media type with the subtype x-www-form-urlencoded; the
     * method check is case-sensitive and parameters such as charset are not compared.
     */
    private boolean isFormPost(Request request) {
        if (request == null) {
            return false;
        }

        if (!TextUtils.equals(request.method(), "POST")) {
            return false;
        }

        RequestBody body = request.body();

        if (body == null) {
            return false;
        }

        MediaType mediaType = body.contentType();

        if (mediaType == null) {
            return false;
        }

        if (!TextUtils.equals(mediaType.subtype(), "x-www-form-urlencoded")) {
            return false;
        }

        return true;
    }

    /**
     * Adds each entry to the URL, which the HttpUrl builder encodes, stores the new URL on the
     * shared request builder and returns the built request; with an empty map it returns null,
     * which intercept avoids by checking the size first.
     */
    private Request addQueryParams(HttpUrl.Builder urlBuilder, Request.Builder requestBuilder, Map<String, String> queryParams) {
        if (queryParams.size() > 0) {
            for (Map.Entry<String, String> stringEntry : queryParams.entrySet()) {
                urlBuilder.addQueryParameter(stringEntry.getKey(), stringEntry.getValue());
            }

            requestBuilder.url(urlBuilder.build());
            return requestBuilder.build();
        } else
            return null;
    }


    /**
     * Writes the body into an in-memory buffer and decodes it as UTF-8; a null body gives an empty
     * string, and an IOException gives a fixed message string in place of the body.
     */
    private static String bodyToString(final RequestBody body) {
        try {
            final Buffer buffer = new Buffer();
            if (body != null)
                body.writeTo(buffer);
            else
                return "";
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "did not work";
        }
    }

    /**
     * Every add method writes straight into the one interceptor created with the Builder, so
     * build() returns that same object and later calls on the Builder still change it.
     */
    public static class Builder {

        ParamInterceptor interceptor;

        public Builder() {
            interceptor = new ParamInterceptor();
        }


        public Builder addFormField(String key, String value) {
            interceptor.formFields.put(key, value);
            return this;
        }


        public Builder addFormFields(Map<String, String> params) {
            interceptor.formFields.putAll(params);
            return this;
        }


        public Builder addHeader(String name, String value) {
            interceptor.headers.put(name, value);
            return this;
        }

        public Builder addHeaders(Map<String, String> headers) {
            interceptor.headers.putAll(headers);
            return this;
        }


        /**
         * Only checks that a colon is present; the line is split into name and value when
         * intercept adds it.
         */
        public Builder addHeaderLine(String headerLine) {
            int index = headerLine.indexOf(":");
            if (index == -1) {
                throw new IllegalArgumentException("Unexpected header: " + headerLine);
            }
            interceptor.headerLines.add(headerLine);
            return this;
        }

        public Builder addHeaderLines(List<String> headerLines) {
            // Lines are added one at a time, so if a later line has no colon the earlier ones stay
            // added when the exception is thrown.
            for (String headerLine : headerLines) {
                int index = headerLine.indexOf(":");
                if (index == -1) {
                    throw new IllegalArgumentException("Unexpected header: " + headerLine);
                }
                interceptor.headerLines.add(headerLine);
            }
            return this;
        }

        public Builder addQueryParam(String key, String value) {
            interceptor.queryParams.put(key, value);
            return this;
        }


        public Builder addQueryParams(Map<String, String> params) {
            interceptor.queryParams.putAll(params);
            return this;
        }


        public ParamInterceptor build() {
            return interceptor;
        }


    }
}
