// Stand-in for PictureSelector 2.x (com.luck.picture.lib), whose 2.x API is not served by any Maven
// repository here. Only the members the app calls.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return 1;
    }
}
