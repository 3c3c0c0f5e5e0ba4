/*
 * Turns one service reply into the bundle for the caller's pending callback. That callback is
 * stored in RequestDispatcher's map for this request type, keyed by the request id as a string.
 * onResult decodes the reply's result string: it passes it through RequestDispatcher.decodeResult,
 * Base64-decodes it into a Parcel and reads a typed Parcelable chosen by requestType. onError
 * builds a bundle holding only the code and description. Both paths then deliver the bundle,
 * remove the map entry, and zero the owner's requestCounts slot for the type once no callbacks of
 * that type remain.
 */
package com.unionpay.tsmservice.mi;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;

import com.unionpay.tsmservice.mi.data.MiConstants;
import com.unionpay.tsmservice.mi.result.AcquireSeAppListResult;
import com.unionpay.tsmservice.mi.result.EncryptDataResult;
import com.unionpay.tsmservice.mi.result.GetEncryptDataResult;
import com.unionpay.tsmservice.mi.result.InitResult;
import com.unionpay.tsmservice.mi.result.OnlinePaymentVerifyResult;
import com.unionpay.tsmservice.mi.result.PayResultNotifyResult;
import com.unionpay.tsmservice.mi.result.PinRequestResult;
import com.unionpay.tsmservice.mi.result.VendorPayStatusResult;

/**
 * One instance serves a single request; its request type and id pick both the callback map and the
 * entry inside it.
 */
final class RequestResultCallback extends ResultCallback {
    /**
     * Selects the callback map, the requestCounts slot and the result class read in onResult.
     */
    private int requestType;
    final RequestDispatcher owner;
    /**
     * Stored as an int but looked up as text, so id 7 is the map key "7".
     */
    private int requestId;

    RequestResultCallback(RequestDispatcher dispatcher, int requestType,
                          int requestId) {
        this.owner = dispatcher;
        this.requestType = requestType;
        this.requestId = requestId;
    }

    @Override
    public final void onError(String errorCode, String errorDesc) {
        Bundle errorBundle = new Bundle();
        errorBundle.putString(MiConstants.KEY_ERROR_CODE, errorCode);
        errorBundle.putString(MiConstants.KEY_ERROR_DESC, errorDesc);
        // The callback is fetched before removal so that it can still be found while the result is
        // delivered.
        RequestDispatcher.deliverResult(RequestDispatcher.getCallbackMap(this.owner, this.requestType).get(String.valueOf(this.requestId)), errorBundle);
        RequestDispatcher.getCallbackMap(this.owner, this.requestType).remove(String.valueOf(this.requestId));
        if (RequestDispatcher.getCallbackMap(this.owner, this.requestType).isEmpty()) {
            // The counter is cleared only when the map is empty, so other pending requests of the
            // same type keep their count.
            this.owner.requestCounts[this.requestType] = 0;
        }
    }

    @Override
    public final void onResult(Bundle bundle) {

        Parcelable parcelable = null;
        Bundle resultBundle = new Bundle();
        // Obtained from the shared pool; every path reaches the recycle call below, because the
        // labeled block is only left by break or by falling through.
        Parcel parcel = Parcel.obtain();
        String errorCode = bundle.getString(MiConstants.KEY_ERROR_CODE);
        String result = bundle.getString(MiConstants.KEY_RESULT);
        // Copied first so that the service's error code survives into the rebuilt bundle on every
        // path that replaces the incoming one.
        resultBundle.putString(MiConstants.KEY_ERROR_CODE, errorCode);

        readResult:
        {
            // With a null or empty result, decoding is skipped and the switch below reads from an
            // empty parcel.
            if (!TextUtils.isEmpty(result)) {
                byte[] data = Base64.decode(RequestDispatcher.decodeResult(result), Base64.DEFAULT);
                if ((data != null) && (data.length != 0)) {
                    parcel.unmarshall(data, 0, data.length);
                    parcel.setDataPosition(0);
                }
                // A result that decodes to nothing is reported as an error
                if (parcel.dataSize() == 0) {
                    resultBundle.putString(MiConstants.KEY_ERROR_CODE, "010035");
                    // The caller then receives only this error code, with no result entry.
                    bundle = resultBundle;
                    break readResult;
                }
            }

            // Types 8 and 9 share one result class.
            switch (this.requestType) {
                case 0:
                    parcelable = (InitResult) parcel.readParcelable(InitResult.class.getClassLoader());
                    break;
                case 1:
                    parcelable = (EncryptDataResult) parcel.readParcelable(EncryptDataResult.class.getClassLoader());
                    break;
                case 2:
                    parcelable = (GetEncryptDataResult) parcel.readParcelable(GetEncryptDataResult.class.getClassLoader());
                    break;
                case 6:
                    parcelable = (AcquireSeAppListResult) parcel.readParcelable(AcquireSeAppListResult.class.getClassLoader());
                    break;
                case 8:
                case 9:
                    parcelable = (VendorPayStatusResult) parcel.readParcelable(VendorPayStatusResult.class.getClassLoader());
                    break;
                case 10:
                    parcelable = (OnlinePaymentVerifyResult) parcel.readParcelable(OnlinePaymentVerifyResult.class.getClassLoader());
                    break;
                case 11:
                    parcelable = (PinRequestResult) parcel.readParcelable(PinRequestResult.class.getClassLoader());
                    break;
                case 12:
                    parcelable = (PayResultNotifyResult) parcel.readParcelable(PinRequestResult.class.getClassLoader());
                    break;
                default:
                    // A type with no case, such as 3, leaves the incoming bundle unchanged, so the
                    // caller gets the service's raw reply.
                    break readResult;
            }

            resultBundle.putParcelable(MiConstants.KEY_RESULT, parcelable);
            bundle = resultBundle;
        }

        // Done before delivery; the Parcelable has already been read out of the parcel, so the
        // parcel is no longer needed.
        parcel.recycle();

        RequestDispatcher.deliverResult(RequestDispatcher.getCallbackMap(this.owner, this.requestType).get(String.valueOf(this.requestId)), bundle);
        RequestDispatcher.getCallbackMap(this.owner, this.requestType).remove(String.valueOf(this.requestId));
        if (RequestDispatcher.getCallbackMap(this.owner, this.requestType).isEmpty()) {
            this.owner.requestCounts[this.requestType] = 0;

        }

    }
}
