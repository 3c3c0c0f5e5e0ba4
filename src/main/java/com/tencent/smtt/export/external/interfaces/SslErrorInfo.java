/*
 * Describes an SSL failure: its certificate, a primary error code, and error codes added and
 * tested one int at a time.
 */
package com.tencent.smtt.export.external.interfaces;

import android.net.http.SslCertificate;

public interface SslErrorInfo {
    boolean addError(int error);

    SslCertificate getCertificate();

    int getPrimaryError();

    boolean hasError(int error);
}
