package com.bridavo.doctor.ui.mine

import com.bridavo.doctor.common.TitleOnlyActivity

/** 诊室设置 (known only by name: its title). */
class RoomDecorateActivity : TitleOnlyActivity("诊室设置")
