// Stand-in for TImage of TakePhoto (com.jph.takephoto); not the library itself.
package com.jph.takephoto.model;

public class TImage {
    private String compressPath;

    private TImage() {
    }

    public static TImage of() {
        return new TImage();
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }
}
