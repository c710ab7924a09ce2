/*
 * Groups EMR template items for use after loading: required and unrequired lists, four single
 * named items and a body list, all mutable and starting empty or null.
 */
package com.bridavo.doctor.bean.emr

data class EmrTemplateInfoBean(

    var requiredArr: MutableList<EmrTemplateItemBean> = ArrayList(),

    var unRequiredArr: MutableList<EmrTemplateItemBean> = ArrayList(),

    var diseaseDate: EmrTemplateItemBean? = null,
    var clinicalDiagnosis: EmrTemplateItemBean? = null,
    var principalAction: EmrTemplateItemBean? = null,
    var attachments: EmrTemplateItemBean? = null,
    var bodyInfo: MutableList<EmrTemplateItemBean> = ArrayList(),

)
