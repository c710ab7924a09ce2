/*
 * Holds one usage row, storing a null detail argument as an empty string.
 */
package com.bridavo.doctor.bean.recipe

/** One usage row of a drug: its title, the dictionary's choices and the chosen detail (never null). */
class DrugUsageBean(var title: String = "", var dict: List<String>? = null, detail: String? = "") {
    var detail: String = detail.orEmpty()
}
