package app.common

/** Mainland China mobile numbers: 11 digits, starting 13 to 19. */
object PhoneValidator {
    private val MOBILE = Regex("^1[3-9]\\d{9}$")

    @JvmStatic
    fun isMobile(phone: CharSequence?): Boolean = phone != null && MOBILE.matches(phone)
}
