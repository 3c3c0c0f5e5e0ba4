// Stand-in for TakePhoto's TImage (com.jph.takephoto.model), which no registry here serves: one taken
// image, its original file and its compressed file.
package com.jph.takephoto.model;

public class TImage {

    private final String originalPath;
    private final String compressPath;

    /** Made by TakePhotoImpl. */
    public TImage(String originalPath, String compressPath) {
        this.originalPath = originalPath;
        this.compressPath = compressPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
