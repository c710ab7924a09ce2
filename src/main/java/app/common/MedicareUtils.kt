package app.common

import androidx.fragment.app.Fragment
import app.ext.hideLoading
import app.ext.showLoading

/** Loading popup of a fragment's screen, for the medicare and order lists. */
object MedicareUtils {
    @JvmStatic
    fun showLoading(fragment: Fragment) = fragment.showLoading()

    @JvmStatic
    fun hideLoading(fragment: Fragment) = fragment.hideLoading()
}
