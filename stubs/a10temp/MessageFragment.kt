// TEMP (a10): until main-cycle's MessageFragment lands in main.
package com.bridavo.doctor.ui.main.fragment

import androidx.fragment.app.Fragment

class MessageFragment : Fragment() {
    companion object {
        @JvmField
        var currentChatId: String = ""
    }
}
