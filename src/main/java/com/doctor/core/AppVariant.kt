/*
 * A process-wide flag, false until something sets it, which isPointsVersion reads back for Java
 * callers.
 */
package com.doctor.core

/**
 * Which edition of the app runs. The points edition shows points instead of the wallet.
 */
object AppVariant {
    @JvmStatic
    var pointsVersion = false

    @JvmStatic
    fun isPointsVersion(): Boolean = pointsVersion
}
