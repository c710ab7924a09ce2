package com.bridavo.doctor.ui.mine

import com.bridavo.doctor.common.TitleOnlyActivity

/** 个人信息 (known only by name: its title). */
class PersonalInfoActivity : TitleOnlyActivity("个人信息")
