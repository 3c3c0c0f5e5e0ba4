/*
 * Pins down ErrorCodes.mapErrorCode: "0000" gives an empty string, listed service codes map to
 * five-digit caller codes, and null or empty input gives "00000".
 */
package com.unionpay.tsmservice.mi.data;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ErrorCodesTest {
    @Test
    public void serviceCodesMapToCallerCodes() {
        assertEquals("", ErrorCodes.mapErrorCode("0000"));
        assertEquals("00001", ErrorCodes.mapErrorCode("10016"));
        assertEquals("00037", ErrorCodes.mapErrorCode("10041"));
        assertEquals("00000", ErrorCodes.mapErrorCode(null));
        assertEquals("00000", ErrorCodes.mapErrorCode(""));
        // An unlisted code comes back with a leading "1": 10099 becomes 110099.
        assertEquals("110099", ErrorCodes.mapErrorCode("10099"));
    }
}
