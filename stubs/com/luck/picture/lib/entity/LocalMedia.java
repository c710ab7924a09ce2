// Stand-in for PictureSelector 2.x (com.luck.picture.lib), whose 2.x API is not served by any Maven
// repository here. Only the members the app calls.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private String path;
    private String realPath;
    private String cutPath;
    private String androidQToPath;
    private String compressPath;
    private String originalPath;

    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    /**
     * These paths are never set here, so they stay null; the library fills them as its crop,
     * compress and Android Q options apply.
     */
    public String getRealPath() { return realPath; }
    public String getCutPath() { return cutPath; }
    public String getAndroidQToPath() { return androidQToPath; }
    public String getCompressPath() { return compressPath; }
    public String getOriginalPath() { return originalPath; }
}
