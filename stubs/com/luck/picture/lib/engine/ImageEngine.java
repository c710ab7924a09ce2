// Stand-in for PictureSelector 2.x (com.luck.picture.lib), whose 2.x API is not served by any Maven
// repository here. Only the members the app calls.
// The stand-in never draws pictures, so nothing is asked of the engine.
package com.luck.picture.lib.engine;

public interface ImageEngine {
}
