/*
 * Holds a card list and offers a HUMO info lookup. When observed, the lookup builds a JSON request
 * with the card number and the GET_HUMO_INFO sub-protocol id on the IO dispatcher, then emits the
 * repository's reply once.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.humo_pay

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData

import com.google.gson.JsonObject

import kotlinx.coroutines.Dispatchers

import uz.fido_biznes.mobile.client.savdogar.base.BaseViewModel
import uz.fido_biznes.mobile.client.savdogar.network.Sub_protocol
import uz.fido_biznes.nfc.models.NfcCard

class NFCViewModel : BaseViewModel() {

    val cardList = MutableLiveData<ArrayList<NfcCard>>()

    fun getHUMOInfo(cardNumber: String): LiveData<Any> {
        // The builder block starts only once the returned LiveData has an active observer.
        return liveData(Dispatchers.IO) {
            val jsonObject = JsonObject()
            jsonObject.addProperty("card_number", cardNumber)
            jsonObject.addProperty("sub_protocol_id", Sub_protocol.GET_HUMO_INFO.toString())
            val innerCall = repository.getHUMOInfo(jsonObject)
            emit(innerCall)
        }
    }

}
