/*
 * Holds one service product that Jackson reads from JSON and that Android passes around as a
 * Parcelable, on top of ProductDrugBase. Equality and hashing depend only on productId, so two
 * beans with the same id but a different count or price are equal. The total methods multiply the
 * per-unit price and write-off number by count.
 */
package com.bridavo.doctor.bean.treatment

import android.os.Parcelable
import app.common.DecimalUtils
import com.fasterxml.jackson.annotation.JsonProperty
import com.bridavo.doctor.bean.recipe.base.ProductDrugBase
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

/**
 * 服务商品
 */
@Parcelize
data class ServiceProductBean(
    /**
     * 服务商品ID
     */
    @param:JsonProperty(value = "productId")
    var productId: Int? = 0,


    /**
     * 机构ID
     */
    @param:JsonProperty(value = "organizationId")
    var organizationId: Int? = 0,

    /**
     * 机构编码
     */
    @param:JsonProperty(value = "organizationCode")
    var organizationCode: String? = "",

    /**
     * 拼音
     */
    @param:JsonProperty(value = "pinYin")
    var pinYin: String? = "",

    /**
     * 价格
     */
    @param:JsonProperty(value = "price")
    var price: String? = "",

    /**
     * 字典ID
     */
    @param:JsonProperty(value = "dictId")
    var dictId: Int? = 0,

    /**
     * 字典文本
     */
    @param:JsonProperty(value = "dictText")
    var dictText: String? = "",

    /**
     * 启用标识
     */
    @param:JsonProperty(value = "enableFlag")
    var enableFlag: Int? = 0,

    /**
     * 删除标识
     */
    @param:JsonProperty(value = "delFlag")
    var delFlag: Int? = 0,

    /**
     * 创建时间
     */
    @param:JsonProperty(value = "createTime")
    var createTime: String? = "",

    /**
     * 更新时间
     */
    @param:JsonProperty(value = "updateTime")
    var updateTime: String? = "",

    /**
     * 核销次数
     */
    @param:JsonProperty(value = "writeOffNum")
    var writeOffNum: Int? = 0,

    /**
     * 核销权限
     */
    @param:JsonProperty(value = "writeOffAuthority")
    var writeOffAuthority: String? = "",

    /**
     * 核销权限str
     */
    @param:JsonProperty(value = "writeOffAuthorityStr")
    var writeOffAuthorityStr: String? = "",

    /**
     * 商品类型
     */
    @param:JsonProperty(value = "productType")
    var productType: String? = "",

    /**
     * 数量
     */
    @param:JsonProperty(value = "count")
    var count: Int = 0,

    ) : ProductDrugBase(), Parcelable {
    /**
     * 深拷贝
     */
    fun deepCopy(bean: ServiceProductBean): ServiceProductBean {
        // The data-class copy carries only constructor properties, so the inherited fields set
        // below come from the argument bean, not from this one.
        val sourceBean = this.copy()
        // The argument's productId becomes the copy's pharmacopoeiaId.
        sourceBean.pharmacopoeiaId = bean.productId
        sourceBean.productName = bean.productName
        sourceBean.reason = bean.reason
        sourceBean.countryMedicareCode = bean.countryMedicareCode
        return sourceBean
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Matching javaClass exactly rejects subclasses, and a null other yields false.
        if (other?.javaClass != ServiceProductBean::class.java) return false
        other as ServiceProductBean
        return productId == other.productId
    }

    /**
     * A null productId hashes to 0, the same as productId 0, which keeps it consistent with
     * equals.
     */
    override fun hashCode(): Int {
        return productId ?: 0
    }

    fun totalPrice(): String {
        // For example, price "12.345" and count 2 multiply to 24.690, which rounds half-up to
        // "24.69".
        val price = DecimalUtils.multiplyStrings(this.price, count.toString())?.setScale(
            2, BigDecimal.ROUND_HALF_UP
        ).toString()
        return price
    }

    /**
     * 计算总核销次数
     */
    fun totalVerifyCount(): Int {
        // A null writeOffNum counts as 0; writeOffNum 3 with count 4 gives 12.
        return (this.writeOffNum ?: 0) * this.count
    }
}
