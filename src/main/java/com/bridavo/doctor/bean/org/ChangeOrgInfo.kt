package com.bridavo.doctor.bean.org

/** What queryShareStatus answers: the organization to switch to and the hint (see ShareStatusBean). */
typealias ChangeOrgInfo = ShareStatusBean
