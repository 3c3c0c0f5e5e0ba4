/*
 * Wraps a pending encrypt-data request as a FutureTask whose task is never run. requestEncryptData
 * hands the owning session's service a callback that completes the future, and waitForResult
 * blocks the caller until the answer arrives. Any failure, whether a remote error, a timeout or an
 * interruption, ends as an empty string.
 */
package com.unionpay.tsmservice.mi.widget;

import android.os.RemoteException;

import com.unionpay.tsmservice.mi.request.GetEncryptDataRequestParams;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

final class EncryptDataFuture extends FutureTask<String> {
    final EncryptSession owner;

    public EncryptDataFuture(EncryptSession encryptSession) {
        super(new PlaceholderCallable(encryptSession));
        this.owner = encryptSession;
    }

    /**
     * Waits at most 2000 of the given unit, for example 2000 ms with MILLISECONDS, and turns any
     * exception from get into "".
     */
    final String waitForResult(TimeUnit timeUnit) {
        try {
            return get(2000L, timeUnit);
        } catch (InterruptedException e) {
            e.printStackTrace();
            return "";
        } catch (ExecutionException e) {
            e.printStackTrace();
            return "";
        } catch (TimeoutException e) {
            e.printStackTrace();
            return "";
        } finally {
            // Runs on every path. On a finished future it does nothing; on a pending one it stops
            // a late callback from completing it.
            cancel(true);
        }
    }

    // Lets the result callback in this package complete the future.
    @Override
    protected void set(String value) {
        super.set(value);
    }

    // Asks the service to encrypt the data; the callback completes the future, a failed call yields "".
    static void requestEncryptData(EncryptDataFuture future, String data) {
        GetEncryptDataRequestParams params = new GetEncryptDataRequestParams();
        params.setData(data);
        params.setType(future.owner.type);
        EncryptDataCallback callback = new EncryptDataCallback(future);
        try {
            future.owner.service.getEncryptData(params, callback);
        } catch (RemoteException e) {
            e.printStackTrace();
            future.set("");
        }
    }
}
