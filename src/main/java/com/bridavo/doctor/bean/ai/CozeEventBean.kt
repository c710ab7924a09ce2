/*
 * Jackson binds the JSON "event" key here, and an absent key leaves the empty-string default.
 */
package com.bridavo.doctor.bean.ai

import com.fasterxml.jackson.annotation.JsonProperty

data class CozeEventBean(@JsonProperty("event")var event:String?="")
