/*
 * The grade kinds a satisfaction payload can carry.
 */
package com.quavitro.conversation.sdk.feature.satisfaction

import androidx.annotation.Keep

@Keep
enum class SatisfactionGrade { CSAT, NPS, COMMENT }
