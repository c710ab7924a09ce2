/*
 * Log-in request body; loginType picks which credential field is sent, and each factory fills only
 * the field that matches its type.
 */
package com.bridavo.doctor.bean.login

import com.fasterxml.jackson.annotation.JsonProperty

/** The log-in request: by password (1), SMS code (2) or WeChat code (3). */
data class DoLoginBean(
    @JsonProperty("loginType") var loginType: Int? = 0,
    @JsonProperty("phone") var phone: String? = "",
    @JsonProperty("password") var password: String? = "",
    @JsonProperty("smsCode") var smsCode: String? = "",
    @JsonProperty("wxCode") var wxCode: String? = "",
) {
    companion object {
        /**
         * The password goes into the third positional parameter, password.
         */
        fun buildUserPwLoginInfo(phone: String?, password: String?) = DoLoginBean(1, phone, password)

        /**
         * The named smsCode argument leaves password at its empty default.
         */
        fun buildPhoneSmsCodeLoginInfo(phone: String?, smsCode: String?) = DoLoginBean(2, phone, smsCode = smsCode)

        /**
         * Type 3 sends only wxCode, so phone stays empty.
         */
        fun buildWXLoginInfo(code: String?) = DoLoginBean(3, wxCode = code)
    }
}
