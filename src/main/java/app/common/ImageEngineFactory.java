/*
 * Gives the picture picker a new ImageEngine instance on every call.
 */
package app.common;

import com.luck.picture.lib.engine.ImageEngine;

/**
 * The image engine that the picture picker loads its thumbnails and previews with.
 */
public class ImageEngineFactory {

    public static ImageEngine create() {
        return new ImageEngine() {
        };
    }
}
