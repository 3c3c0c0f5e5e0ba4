// Stand-in for TakePhoto's CropOptions (com.jph.takephoto.model), which no registry here serves. The
// stand-in does not crop (the compression's size limits apply instead), so the options are only taken.
package com.jph.takephoto.model;

public class CropOptions {

    private CropOptions() {
    }

    public static class Builder {

        public Builder setOutputX(int outputX) {
            return this;
        }

        public Builder setOutputY(int outputY) {
            return this;
        }

        public Builder setWithOwnCrop(boolean withOwnCrop) {
            return this;
        }

        public CropOptions create() {
            return new CropOptions();
        }
    }
}
