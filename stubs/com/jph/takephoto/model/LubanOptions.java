// Stand-in for TakePhoto's LubanOptions (com.jph.takephoto.model), which no registry here serves:
// the largest width, height (pixels) and size (bytes) of a compressed image.
package com.jph.takephoto.model;

public class LubanOptions {

    private int maxWidth;
    private int maxHeight;
    private int maxSize;

    private LubanOptions() {
    }

    /** Read by TakePhotoImpl. */
    public int getMaxWidth() {
        return maxWidth;
    }

    /** Read by TakePhotoImpl. */
    public int getMaxHeight() {
        return maxHeight;
    }

    /** Read by TakePhotoImpl. */
    public int getMaxSize() {
        return maxSize;
    }

    public static class Builder {
        private final LubanOptions options = new LubanOptions();

        public Builder setMaxWidth(int maxWidth) {
            options.maxWidth = maxWidth;
            return this;
        }

        public Builder setMaxHeight(int maxHeight) {
            options.maxHeight = maxHeight;
            return this;
        }

        public Builder setMaxSize(int maxSize) {
            options.maxSize = maxSize;
            return this;
        }

        public LubanOptions create() {
            return options;
        }
    }
}
