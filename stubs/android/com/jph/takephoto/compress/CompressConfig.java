// Stand-in for CompressConfig of TakePhoto (com.jph.takephoto); not the library itself.
package com.jph.takephoto.compress;

public class CompressConfig {
    private int maxPixel = 1200;
    private int maxSize = 100 * 1024;

    public static CompressConfig ofDefaultConfig() {
        return new CompressConfig();
    }

    public int getMaxPixel() {
        return maxPixel;
    }

    public int getMaxSize() {
        return maxSize;
    }
}
