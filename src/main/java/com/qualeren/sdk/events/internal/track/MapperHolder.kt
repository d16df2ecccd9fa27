/*
 * Exposes one shared WorkDataParamsMapper that turns worker input Data into query params.
 */
package com.qualeren.sdk.events.internal.track

import androidx.work.Data

internal object MapperHolder {
    val mapper: (Data) -> Map<String, String> = WorkDataParamsMapper()
}
