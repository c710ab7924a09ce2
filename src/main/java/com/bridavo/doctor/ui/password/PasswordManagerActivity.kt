package com.bridavo.doctor.ui.password

import com.bridavo.doctor.common.TitleOnlyActivity

/** 密码管理 (known only by name: its title). */
class PasswordManagerActivity : TitleOnlyActivity("密码管理")
