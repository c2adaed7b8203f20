/*
 * Builds a Playgap backup show-failure log line from a fixed prefix and the string form of the
 * IKAdError captured at construction.
 */
package com.google.ik_sdk.banner2

import com.dortalor.android.sdk.data.dto.pub.IKAdError

class PlaygapBackupShowFailLogLambda(private val error: IKAdError) : () -> String {

    override fun invoke(): String {

        return buildString {

            append(
                "showPlaygapAdBackup_ onAdShowFail_ "
            )

            append(error)
        }
    }
}
