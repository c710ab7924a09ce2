/*
 * One mutable base URL, kept as a plain static field for Java callers.
 */
package app.doctor.core

/** Holds the backend base URL; set it through AppConfig.baseUrl. */
object ApiUrls {
    @JvmField
    var BASE_URL = "http://127.0.0.1:8080/"
}
