package app.shared.core.ui.wallet.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.base.BaseViewModel
import app.base.awaitRequest
import app.base.doctorApi

/** The doctor's bank cards: list, add, delete. */
class BankCardViewModel : BaseViewModel() {

    /** The cards (a list), or null after a failure. */
    fun loadCards(): LiveData<Any?> = request { doctorApi().getBankCardList() }

    /** The envelope once the card is saved, or null. */
    fun saveCard(params: HashMap<String, Any>): LiveData<Any?> = liveData { emit(awaitRequest { doctorApi().saveBankCard(params) }) }

    /** The envelope once the card is deleted, or null. */
    fun deleteCard(id: String): LiveData<Any?> = liveData { emit(awaitRequest { doctorApi().deleteBankCard(hashMapOf("id" to id)) }) }
}
