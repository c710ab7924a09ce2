/*
 * Splits MineMenu.getAll() into two lists and keeps its order. The help and policy entries form
 * the second list; every other entry except the two hidden ones forms the first. Each call builds
 * a fresh mutable list.
 */
package com.doctor.core.config

import com.bridavo.doctor.consts.MineMenu

/**
 * The Mine screen's menus, in MineMenu.getAll() order: the work entries on top, the help and
 * policy entries below. Registration scheduling and profile completion have their own buttons.
 */
object MineMenuProvider {
    private val OTHER = setOf(MineMenu.USE_HELP, MineMenu.USER_PROTOCOL, MineMenu.PRIVACY_POLICY,
        MineMenu.COMPLAINT_REPORT, MineMenu.FEEDBACK)
    private val HIDDEN = setOf(MineMenu.GUA_HAO, MineMenu.COMPLETE_INFO)

    @JvmStatic
    fun getTopMenus(): MutableList<MineMenu> = MineMenu.getAll().filter { it !in OTHER && it !in HIDDEN }.toMutableList()

    @JvmStatic
    fun getOtherMenus(): MutableList<MineMenu> = MineMenu.getAll().filter { it in OTHER }.toMutableList()
}
