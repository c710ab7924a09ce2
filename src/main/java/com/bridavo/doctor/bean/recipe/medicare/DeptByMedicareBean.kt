/*
 * Holds one department's medicare codes, read by Jackson from the JSON keys named in its
 * annotations, and carries them between Android components as a Parcelable.
 * updateMedicareCodeWithFeeType uses a FeeTypeBean to set departmentMedicareCode. writeToParcel
 * and CREATOR.createFromParcel must handle the fields in the same order. Each nullable Int is
 * written with a presence flag in front of it.
 */
package com.bridavo.doctor.bean.recipe.medicare

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import core.util.app.helper.FeeTypeValidator

data class DeptByMedicareBean(
    /**
    {
    "id": 0,
    "guoJiaKeShiDaiMa": "",
    "medicareDeptName": "",
    "countryMedicareCode": "",
    "provinceMedicareCode": "",
    "cityMedicareCode": "",
    "operateTime": "",
    "createTime": "",
    "operateName": "",
    "orgId": 0,
    "status": 1,
    "departmentMedicareCode": ""
    }
     */
    @JsonProperty("id")
    var id: Int? = 0,
    @JsonProperty("guoJiaKeShiDaiMa")
    var guoJiaKeShiDaiMa: String? = "",
    @JsonProperty("medicareDeptName")
    var medicareDeptName: String? = "",
    //国家医保代码
    @JsonProperty("countryMedicareCode")
    var countryMedicareCode: String? = "",
    //省级医保代码
    @JsonProperty("provinceMedicareCode")
    var provinceMedicareCode: String? = "",
    //地市级医保代码
    @JsonProperty("cityMedicareCode")
    var cityMedicareCode: String? = "",
    @JsonProperty("operateTime")
    var operateTime: String? = "",
    @JsonProperty("createTime")
    var createTime: String? = "",
    @JsonProperty("operateName")
    var operateName: String? = "",
    @JsonProperty("orgId")
    var orgId: Int? = 0,
    @JsonProperty("status")
    var status: Int? = 0,
    //结算部门的值
    @JsonProperty("departmentMedicareCode")
    var departmentMedicareCode: String? = ""
) : Parcelable {
    /**
     * 更新医保代码
     */
    fun updateMedicareCodeWithFeeType(bean: FeeTypeBean?) {
        // The result depends only on what FeeTypeValidator.validator.needsCityCode returns for the
        // fee type code. A null bean passes a null code to it. When it returns false, the marker
        // "-" replaces any earlier value.
        departmentMedicareCode =
            if (FeeTypeValidator.validator.needsCityCode(bean?.feeTypeCode)) {
                // cityMedicareCode is copied as it is, so a null or empty city code also becomes
                // the department code.
                cityMedicareCode
            } else {
                "-"
            }
    }

    companion object CREATOR : Parcelable.Creator<DeptByMedicareBean> {
        override fun createFromParcel(parcel: Parcel): DeptByMedicareBean {
            // Arguments follow constructor order, which matches the order in writeToParcel. For
            // each Int the first readInt is the flag, and a non-zero flag means the next int is
            // the value. For example, the pair 1, 42 gives id 42, while a single 0 gives null.
            // Reading in any other order shifts every later field.
            return DeptByMedicareBean(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString()
            )
        }

        /**
         * Used by the Parcelable framework to size arrays of this type. Every slot starts as null.
         */
        override fun newArray(size: Int): Array<DeptByMedicareBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes a 1 followed by the value, or a lone 0 for null, so createFromParcel can tell a
        // null id apart from an id of 0.
        if (id != null) {
            dest.writeInt(1)
            dest.writeInt(id!!)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(guoJiaKeShiDaiMa)
        dest.writeString(medicareDeptName)
        dest.writeString(countryMedicareCode)
        dest.writeString(provinceMedicareCode)
        dest.writeString(cityMedicareCode)
        dest.writeString(operateTime)
        dest.writeString(createTime)
        dest.writeString(operateName)
        if (orgId != null) {
            dest.writeInt(1)
            dest.writeInt(orgId!!)
        } else {
            dest.writeInt(0)
        }
        if (status != null) {
            dest.writeInt(1)
            dest.writeInt(status!!)
        } else {
            dest.writeInt(0)
        }
        // Written last, after status, because createFromParcel reads it last.
        dest.writeString(departmentMedicareCode)
    }
}
