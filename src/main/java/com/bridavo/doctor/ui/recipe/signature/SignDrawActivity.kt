package com.bridavo.doctor.ui.recipe.signature

import com.bridavo.doctor.common.TitleOnlyActivity

/** 电子签名 (known only by name: its title). */
class SignDrawActivity : TitleOnlyActivity("电子签名")
