package com.bridavo.doctor.bean.his

/** A way to collect an order's payment: its code (Pay_code, Pay_sms, Pay_offline) and label. */
data class PayMethodBean(var payMethodCode: String? = "", var payMethodName: String? = "")
