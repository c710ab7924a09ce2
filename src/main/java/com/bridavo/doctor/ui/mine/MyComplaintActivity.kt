package com.bridavo.doctor.ui.mine

import com.bridavo.doctor.common.TitleOnlyActivity

/** 投诉举报 (known only by name: its title). */
class MyComplaintActivity : TitleOnlyActivity("投诉举报")
