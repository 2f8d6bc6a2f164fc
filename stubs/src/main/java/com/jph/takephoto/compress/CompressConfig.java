// Replacement for the TakePhoto library: limits for the compressed copy of a picture.
package com.jph.takephoto.compress;

import java.io.Serializable;

/**
 * maxPixel bounds the longer side in pixels, maxSize the file size in bytes.
 */
public class CompressConfig implements Serializable {
    /**
     * Both fields start at 0 in this stub, while the library's config gives both limits non-zero
     * defaults.
     */
    private int maxSize;
    private int maxPixel;

    public int getMaxSize() {
        return maxSize;
    }

    public int getMaxPixel() {
        return maxPixel;
    }

    public static class Builder {
        private final CompressConfig config = new CompressConfig();

        public Builder setMaxSize(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        public Builder setMaxPixel(int maxPixel) {
            config.maxPixel = maxPixel;
            return this;
        }

        public CompressConfig create() {
            return config;
        }
    }
}
