// Replacement for the TakePhoto library: one taken picture.
package com.jph.takephoto.model;

/**
 * A picture from the camera or the album, with the path of its compressed copy.
 */
public class TImage {
    private final String compressPath;

    public TImage(String compressPath) {
        this.compressPath = compressPath;
    }

    /**
     * @return the JPEG copy in the cache dir, null when taking the picture failed
     */
    public String getCompressPath() {
        // Only the compressed path exists here, while the library's TImage also holds the original
        // path.
        return compressPath;
    }
}
