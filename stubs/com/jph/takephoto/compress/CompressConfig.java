// Stand-in for TakePhoto's CompressConfig (com.jph.takephoto.compress), which no registry here serves:
// the Luban-style limits and whether the raw image is kept.
package com.jph.takephoto.compress;

import com.jph.takephoto.model.LubanOptions;

public class CompressConfig {

    private final LubanOptions lubanOptions;
    private boolean enableReserveRaw = true;

    private CompressConfig(LubanOptions lubanOptions) {
        this.lubanOptions = lubanOptions;
    }

    public static CompressConfig ofLuban(LubanOptions options) {
        return new CompressConfig(options);
    }

    public void enableReserveRaw(boolean enableReserveRaw) {
        this.enableReserveRaw = enableReserveRaw;
    }

    /** Read by TakePhotoImpl. */
    public LubanOptions getLubanOptions() {
        return lubanOptions;
    }

    /** Read by TakePhotoImpl. */
    public boolean isEnableReserveRaw() {
        return enableReserveRaw;
    }
}
