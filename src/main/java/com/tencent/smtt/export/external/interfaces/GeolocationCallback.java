/*
 * Delivers a decision for an origin: whether to allow it and whether to remember that choice.
 */
package com.tencent.smtt.export.external.interfaces;

public interface GeolocationCallback {
	public void invoke(String origin, boolean allow, boolean remember);
}
