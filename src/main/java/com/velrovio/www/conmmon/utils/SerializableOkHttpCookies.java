/*
 * Lets an OkHttp Cookie, which is not Serializable, be written to and read from object streams.
 * writeObject stores the cookie's parts one by one. readObject reads them back in the same order
 * and rebuilds a Cookie into clientCookies, which getCookies then prefers over the cookie given to
 * the constructor.
 */
package com.velrovio.www.conmmon.utils;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

/**
 * A serializable wrapper for {@link Cookie}
 * 需要转化为可序列化的Cookie
 */
public class SerializableOkHttpCookies implements Serializable {
    /**
     * Both fields are transient, so default serialization skips them; after reading, cookies is
     * null and only clientCookies holds a value.
     */
    private final transient Cookie cookies;
    private transient Cookie clientCookies;

    public SerializableOkHttpCookies(Cookie cookies) {
        this.cookies = cookies;
    }

    public Cookie getCookies() {
        Cookie bestCookies = cookies;
        if (clientCookies != null)
            bestCookies = clientCookies;
        return bestCookies;
    }

    /**
     * The read order in readObject must match this write order exactly, field by field.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        Cookie cookies = getCookies();
        out.writeObject(cookies.name());
        out.writeObject(cookies.value());
        out.writeLong(cookies.expiresAt());
        out.writeObject(cookies.domain());
        out.writeObject(cookies.path());
        out.writeBoolean(cookies.secure());
        out.writeBoolean(cookies.httpOnly());
        out.writeBoolean(cookies.hostOnly());
        out.writeBoolean(cookies.persistent());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        String name = (String) in.readObject();
        String value = (String) in.readObject();
        long expiresAt = in.readLong();
        String domain = (String) in.readObject();
        String path = (String) in.readObject();
        boolean secure = in.readBoolean();
        boolean httpOnly = in.readBoolean();
        boolean hostOnly = in.readBoolean();
        in.readBoolean();

        Cookie.Builder builder = new Cookie.Builder()
                .name(name)
                .value(value)
                .expiresAt(expiresAt);
        // A host-only cookie matches only its exact host, so the flag picks hostOnlyDomain over
        // domain.
        builder = hostOnly ? builder.hostOnlyDomain(domain) : builder.domain(domain);
        builder = builder.path(path);
        if (secure)
            builder = builder.secure();
        if (httpOnly)
            builder = builder.httpOnly();
        clientCookies = builder.build();
    }
}
