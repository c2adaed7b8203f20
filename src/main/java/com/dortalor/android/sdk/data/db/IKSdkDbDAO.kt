package com.dortalor.android.sdk.data.db

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBackupAdDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerCollapseDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerInlineDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkCustomNCLDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkDataOpLocalDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkInterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeFullScreenDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkOpenDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdInterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdOpenDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdRewardDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkRewardDto

/**
 * The SDK config database's access (com.google.ik_sdk.repository.IkSdkDatabase implements it),
 * with the members the repository reads and writes.
 */
interface IKSdkDbDAO {
    fun getAllOpenDefault(): List<IKSdkDataOpLocalDto>
    fun getOtherDto(): IKSdkBackupAdDto?
    fun getSDKBanner(): IKSdkBannerDto?
    fun getSDKBannerCollapse(): IKSdkBannerCollapseDto?
    fun getSDKBannerInline(): IKSdkBannerInlineDto?
    fun getSDKInter(): IKSdkInterDto?
    fun getSDKNative(): IKSdkNativeDto?
    fun getSDKNativeFullScreen(): IKSdkNativeFullScreenDto?
    fun getSDKOpen(): IKSdkOpenDto?
    fun getSDKReward(): IKSdkRewardDto?
    fun getSDKFirstAd(): IKSdkFirstAdDto?
    fun getConfigOpen(): IKSdkProdOpenDto?
    fun getConfigInter(): IKSdkProdInterDto?
    fun getConfigReward(): IKSdkProdRewardDto?
    fun getConfigWidget(): IKSdkProdWidgetDto?
    fun getConfigNCL(): IKSdkCustomNCLDto?
    fun insertConfigInter(dto: IKSdkProdInterDto)
    fun deleteAllSDKConfigInter()
}
