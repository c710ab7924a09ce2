package com.bridavo.doctor.ui.medicalassistant

import com.bridavo.doctor.common.TitleOnlyActivity

/** 我的医助 (known only by name: its title). */
class MineMedicalAssistantActivity : TitleOnlyActivity("我的医助")
