// Stand-in for ImageSelector's image entry (small replacement): an image by its path.
package com.donkingliang.imageselector.entry;

import java.io.Serializable;

public class Image implements Serializable {
    private String path;

    /** Sets the path (as the callers write it). */
    public void a(String path) { this.path = path; }
    public String getPath() { return path; }
}
