// Stand-in for TakePhoto's TakePhotoOptions (com.jph.takephoto.model), which no registry here serves.
// The gallery is always the system's (withOwnGallery is only taken); correctImage turns images upright
// per their EXIF orientation.
package com.jph.takephoto.model;

public class TakePhotoOptions {

    private boolean correctImage;

    private TakePhotoOptions() {
    }

    /** Read by TakePhotoImpl. */
    public boolean isCorrectImage() {
        return correctImage;
    }

    public static class Builder {
        private final TakePhotoOptions options = new TakePhotoOptions();

        public Builder setWithOwnGallery(boolean withOwnGallery) {
            return this;
        }

        public Builder setCorrectImage(boolean correctImage) {
            options.correctImage = correctImage;
            return this;
        }

        public TakePhotoOptions create() {
            return options;
        }
    }
}
