/*
 * Stand-in for TakePhoto's TImage (com.jph.takephoto, not served): one picture taken or picked, as a
 * local file. Compression is not done, so its compressed path is the file itself.
 */
package com.jph.takephoto.model;

public class TImage {
    private final String compressPath;

    public TImage(String path) {
        this.compressPath = path;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
