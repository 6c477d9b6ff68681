// Stand-in for ScannerOptions of mylhyl's zxing scanner (com.mylhyl.zxing.scanner); not the library itself.
// Sizes are in dp.
package com.mylhyl.zxing.scanner;

public class ScannerOptions {
    private boolean scanFullScreen;
    private int frameWidth = 220;
    private int frameHeight = 220;
    private int frameTopMargin;
    private String tipText = "";

    public boolean isScanFullScreen() {
        return scanFullScreen;
    }

    public int getFrameWidth() {
        return frameWidth;
    }

    public int getFrameHeight() {
        return frameHeight;
    }

    public int getFrameTopMargin() {
        return frameTopMargin;
    }

    public String getTipText() {
        return tipText;
    }

    public static class Builder {
        private final ScannerOptions options = new ScannerOptions();

        public Builder setScanFullScreen(boolean scanFullScreen) {
            options.scanFullScreen = scanFullScreen;
            return this;
        }

        public Builder setFrameSize(int frameWidth, int frameHeight) {
            options.frameWidth = frameWidth;
            options.frameHeight = frameHeight;
            return this;
        }

        public Builder setFrameTopMargin(int frameTopMargin) {
            options.frameTopMargin = frameTopMargin;
            return this;
        }

        public Builder setTipText(String tipText) {
            options.tipText = tipText;
            return this;
        }

        public ScannerOptions build() {
            return options;
        }
    }
}
