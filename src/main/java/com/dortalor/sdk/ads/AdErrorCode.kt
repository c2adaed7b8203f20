/*
 * Four fixed outcomes, ERROR_NONE among them, each paired with a fixed lowercase string.
 */
package com.dortalor.sdk.ads

/** Why a VAST ad failed; value is the name logged with the vast_error event. */
enum class AdErrorCode(val value: String) {
    ERROR_NONE("error_none"),
    ERROR_NO_NETWORK("error_no_network"),
    ERROR_XML_PARSE("error_xml_parse"),
    ERROR_VIDEO_ERROR("error_video_error")
}
