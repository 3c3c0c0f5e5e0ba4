/*
 * Round-trips OkHttp cookies through Java serialization inside the wrapper and checks that the
 * restored cookie equals the original.
 */
package com.velrovio.www.conmmon.utils;

import static org.junit.Assert.*;

import java.io.*;
import okhttp3.Cookie;
import org.junit.Test;

public class SerializableOkHttpCookiesTest {
    @Test
    public void cookieSurvivesJavaSerialization() throws Exception {
        Cookie.Builder b = new Cookie.Builder().name("sid").value("42").expiresAt(1500000000000L).path("/app");
        // The builder is reused, so the second cookie keeps name, value, expiry and path but
        // replaces the host-only domain with a normal one and adds secure and httpOnly; together
        // the two cover both domain kinds and both flag states.
        for (Cookie c : new Cookie[]{b.hostOnlyDomain("a.example").build(),
                b.domain("b.example").secure().httpOnly().build()}) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            new ObjectOutputStream(bytes).writeObject(new SerializableOkHttpCookies(c));
            Object back = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
            assertEquals(c, ((SerializableOkHttpCookies) back).getCookies());
        }
    }
}
