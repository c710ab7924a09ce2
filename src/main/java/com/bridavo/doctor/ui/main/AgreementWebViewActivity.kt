package com.bridavo.doctor.ui.main

import com.bridavo.doctor.common.TitleOnlyActivity

/** 诊室认证 (known only by name: its title). */
class AgreementWebViewActivity : TitleOnlyActivity("诊室认证")
