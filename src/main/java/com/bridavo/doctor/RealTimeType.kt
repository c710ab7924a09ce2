/*
 * Each constant carries the Int sent to the backend as infoType.
 */
package com.bridavo.doctor

/** The information types of the health page (the infoType the backend filters by). */
enum class RealTimeType(val value: Int) {
    QUAN_WEN_QI_KAN(1),
    STUDY_PLEASE(2),
    CLASSIC_CASE(3),
}
