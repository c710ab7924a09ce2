/*
 * Carries a write-off request for an order (id, note, detail entries, image URLs and attachments)
 * under the JSON names given by Jackson, and flattens it into an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must stay in lockstep: the same fields in the same order, with a 0/1
 * null flag before each nullable int or list. Each list is also preceded by its size.
 */
package com.bridavo.doctor.bean.treatment

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import com.bridavo.doctor.bean.file.AttachmentBean

/**
 *@description 核销
 */
data class TreatmentOrderVerityParameterBean(
    @JsonProperty("orderId") var orderId: Int? = 0,//订单Id
    @JsonProperty("writeOffNote") var writeOffNote: String? = "",//核销备注
    @JsonProperty("writeOffDTOList") var writeOffDTOList: List<WriteOffDTO?>? = listOf(),//核销详情
    @JsonProperty("urlList") var urlList: List<String>? = listOf(),//影像图片
    @JsonProperty("attachmentList") var attachmentList: List<AttachmentBean>? = listOf()//附件列表
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0 means null; a 1 is followed by the value, so orderId 57 writes 1,57 and null writes
        // only 0.
        if (orderId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(orderId!!)
        }
        parcel.writeString(writeOffNote)
        if (writeOffDTOList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the elements so the reader knows how many to read; an empty
            // list writes 1,0.
            parcel.writeInt(writeOffDTOList!!.size)
            for (list in writeOffDTOList!!) {
                // Elements of this list are nullable, so each one gets its own 0/1 flag.
                if (list == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    list.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeStringList(urlList)
        if (attachmentList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(attachmentList!!.size)
            // Attachments are non-null by type, so no per-element flag is written.
            for (list in attachmentList!!) {
                list.writeToParcel(parcel, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TreatmentOrderVerityParameterBean> = object :
            Parcelable.Creator<TreatmentOrderVerityParameterBean> {
            override fun createFromParcel(parcel: Parcel): TreatmentOrderVerityParameterBean {
                return TreatmentOrderVerityParameterBean(
                    parcel.run { if (readInt() == 0) null else readInt() },
                    parcel.readString(),
                    parcel.run {
                        // Reads mirror the write order exactly; one skipped or extra int would
                        // shift every later field.
                        if (readInt() == 0) null else {
                            val len = readInt()
                            ArrayList<WriteOffDTO?>(len).apply {
                                (0 until len).forEach {
                                    // Reads the per-entry flag before handing the parcel to
                                    // WriteOffDTO.CREATOR.
                                    this.add(parcel.run { if (readInt() == 0) null else WriteOffDTO.CREATOR.createFromParcel(parcel) })
                                }
                            }
                        }
                    },
                    parcel.run {
                        createStringArrayList()
                    },
                    parcel.run {
                        if (readInt() == 0) null else {
                            val l = readInt()
                            ArrayList<AttachmentBean>(l).apply {
                                (0 until l).forEach {
                                    // No per-element flag is read here, matching how attachments
                                    // were written.
                                    this.add(AttachmentBean.CREATOR.createFromParcel(parcel))
                                }
                            }
                        }
                    },
                )
            }

            override fun newArray(size: Int): Array<TreatmentOrderVerityParameterBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
