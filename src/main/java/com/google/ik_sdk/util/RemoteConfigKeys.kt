/*
 * Holds two fixed lists of key names. sdkRemoteKeys has nineteen entries covering ad formats,
 * purchase ids and app config. exitKeys has four exit-related names.
 */
package com.google.ik_sdk.util

object RemoteConfigKeys {
    val sdkRemoteKeys = listOf(
        "sdk_data_inter", "sdk_data_banner", "sdk_data_native", "sdk_data_reward",
        "sdk_data_open", "prod_data_inter", "prod_data_widget", "prod_data_reward",
        "prod_data_open", "sdk_data_ncl", "enable_loadingNCL", "other_pur_id",
        "other_sub_id", "cache_config", "sdk_data_first_config", "purchase_user_ignore",
        "update_app_config", "max_mediation_config", "key_cmp_request_enable"
    )

    val exitKeys = listOf("exit", "exit_app", "back_app", "exit_dialog")
}
