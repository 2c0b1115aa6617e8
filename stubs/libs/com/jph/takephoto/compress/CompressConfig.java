/*
 * Stand-in for TakePhoto's CompressConfig (com.jph.takephoto, not served): the wished largest file
 * size (bytes) and side (pixels). The stand-in compresses nothing, so it keeps neither.
 */
package com.jph.takephoto.compress;

public class CompressConfig {
    private CompressConfig() {
    }

    public static class Builder {
        public Builder setMaxSize(int maxSize) {
            return this;
        }

        public Builder setMaxPixel(int maxPixel) {
            return this;
        }

        public CompressConfig create() {
            return new CompressConfig();
        }
    }
}
