package com.bridavo.doctor.ui.login

import com.bridavo.doctor.common.TitleOnlyActivity

/** Resetting the password (known only by name: its title). */
class FindPasswordActivity : TitleOnlyActivity("找回密码")
