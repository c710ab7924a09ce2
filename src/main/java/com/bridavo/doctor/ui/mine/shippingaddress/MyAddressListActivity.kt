package com.bridavo.doctor.ui.mine.shippingaddress

import com.bridavo.doctor.common.TitleOnlyActivity

/** 收货地址 (known only by name: its title). */
class MyAddressListActivity : TitleOnlyActivity("收货地址")
