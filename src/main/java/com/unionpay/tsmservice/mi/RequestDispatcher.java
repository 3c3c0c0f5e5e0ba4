package com.unionpay.tsmservice.mi;

import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.unionpay.tsmservice.mi.data.ErrorCodes;
import com.unionpay.tsmservice.mi.data.MiConstants;
import com.unionpay.tsmservice.mi.request.GetEncryptDataRequestParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sends requests to the TSM service and hands each answer to the listener that asked for it.
 * Listeners wait in one map per request type (0 to 12), keyed by a request id counted per type;
 * RequestResultCallback delivers the answer, removes the entry and resets the count.
 */
public class RequestDispatcher {
    private static final int TYPE_GET_ENCRYPT_DATA = 2;

    private final TsmService service;
    private final List<Map<String, ResultCallback>> callbackMaps = new ArrayList<Map<String, ResultCallback>>();
    final int[] requestCounts = new int[13];

    public RequestDispatcher(TsmService service) {
        this.service = service;
        for (int i = 0; i < requestCounts.length; i++) {
            callbackMaps.add(new HashMap<String, ResultCallback>());
        }
    }

    public void getEncryptData(GetEncryptDataRequestParams params, ResultCallback listener) throws RemoteException {
        int requestId = ++requestCounts[TYPE_GET_ENCRYPT_DATA];
        callbackMaps.get(TYPE_GET_ENCRYPT_DATA).put(String.valueOf(requestId), listener);
        service.getEncryptData(params, new RequestResultCallback(this, TYPE_GET_ENCRYPT_DATA, requestId));
    }

    // The secure keyboard that the service shows reports its events to this callback.
    public void setKeyboardCallback(KeyboardCallback callback) {
        service.setKeyboardCallback(callback);
    }

    static Map<String, ResultCallback> getCallbackMap(RequestDispatcher dispatcher, int requestType) {
        return dispatcher.callbackMaps.get(requestType);
    }

    // A code that maps to "" (the service's "0000") is a result; any other is an error.
    static void deliverResult(ResultCallback listener, Bundle bundle) {
        String errorCode = ErrorCodes.mapErrorCode(bundle.getString(MiConstants.KEY_ERROR_CODE));
        if (TextUtils.isEmpty(errorCode)) {
            listener.onResult(bundle);
        } else {
            listener.onError(errorCode, bundle.getString(MiConstants.KEY_ERROR_DESC));
        }
    }

    // The service sends the marshalled result as URL-safe Base64; this gives back the standard
    // alphabet that Base64.decode(..., DEFAULT) reads.
    static String decodeResult(String result) {
        return result.replace('-', '+').replace('_', '/');
    }
}
