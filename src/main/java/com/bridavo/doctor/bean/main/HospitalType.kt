/*
 * Maps backend grade codes to display names; getName finds a name by scanning the values in order.
 */
package com.bridavo.doctor.bean.main

/** Hospital grades as the backend codes them (organizationLevel). */
enum class HospitalType(val code: String, val desc: String) {
    GRADE_3A("1", "三甲"),
    GRADE_3("2", "三级"),
    GRADE_2A("3", "二甲"),
    GRADE_2("4", "二级"),
    GRADE_1("5", "一级");

    /**
     * An unknown or null code gives an empty string; for example, getName("9") returns "".
     */
    companion object {
        /** The grade's name; empty for an unknown code. */
        @JvmStatic
        fun getName(code: String?): String = values().firstOrNull { it.code == code }?.desc.orEmpty()
    }
}
