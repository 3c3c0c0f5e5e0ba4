// Stand-in for TakePhoto's TResult (com.jph.takephoto.model), which no registry here serves: the images
// one take gave.
package com.jph.takephoto.model;

import java.util.ArrayList;

public class TResult {

    private final ArrayList<TImage> images;

    /** Made by TakePhotoImpl. */
    public TResult(ArrayList<TImage> images) {
        this.images = images;
    }

    public ArrayList<TImage> getImages() {
        return images;
    }
}
