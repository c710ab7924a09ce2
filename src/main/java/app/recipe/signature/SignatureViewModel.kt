/*
 * Reads and updates the user's electronic signature. A stored signature is set in two steps: the
 * local file is uploaded first, then its returned path is saved through the API.
 */
package app.recipe.signature

import app.base.AssistantNoticeLiveData
import app.base.BaseViewModel
import app.base.apiService
import app.base.launchRequest
import app.common.FileUploader

class SignatureViewModel : BaseViewModel() {

    val resultData by lazy {
        AssistantNoticeLiveData<Any?>()
    }

    /**
     * 查询电子签名
     */
    fun checkSignature() = requestLiveData {
        apiService().getElectronicSignature()
    }

    /**
     * 设置电子签名
     */
    fun setUserStamp(url: String) {
        FileUploader.uploadFile("doctor_common", url, object : FileUploader.UploadListener {
            override fun onFailure() {
                // An upload failure publishes null, so observers get null both here and when a
                // saved response has no data.
                resultData.update(null)
            }

            override fun onSuccess(path: String) {
                val map = HashMap<String, Any>()
                map["electronicSignature"] = path
                // This request runs only after a successful upload, because it needs the path the
                // upload returned.
                launchRequest({ apiService().setElectronicSignature(map) }) {
                    resultData.update(it?.data)
                }
            }
        })
    }
}
