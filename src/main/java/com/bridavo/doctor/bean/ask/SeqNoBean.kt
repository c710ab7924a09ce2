package com.bridavo.doctor.bean.ask

import com.fasterxml.jackson.annotation.JsonProperty

/** The settlement sequence number sent in chat. */
data class SeqNoBean(@JsonProperty("seqNo") var seqNo: String? = "")
