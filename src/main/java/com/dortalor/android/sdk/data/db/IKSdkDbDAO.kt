/*
 * Declares every read and write on the SDK's stored ad config. Most tables get a getter, an insert
 * and a delete-all, and the open defaults and billing rows also have list reads and writes.
 * Getters return nullable rows, so callers must treat null as a table with nothing to give. The
 * interface sets no order between a delete-all and the next insert; that is left to the
 * implementation and its callers.
 */
package com.dortalor.android.sdk.data.db

import com.dortalor.android.sdk.data.dto.sdk.data.UserBillingDetail
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkMRECDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkAudioIconDto
import com.dortalor.android.sdk.data.dto.sdk.IKGkAdDto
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
 * with every query and write it implements.
 */
interface IKSdkDbDAO {
    /**
     * Its type makes it a list, never null, unlike the single-row getOpenDefaultDto on the same
     * row type.
     */
    fun getAllOpenDefault(): List<IKSdkDataOpLocalDto>
    /**
     * Reads the row type that insertOther stores and deleteAllOther clears.
     */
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
    /**
     * The production config deletes carry an SDK prefix that their getters and inserts lack
     * (deleteAllSDKConfigInter against insertConfigInter), so look for both spellings when
     * changing one table.
     */
    fun deleteAllSDKConfigInter()
    /**
     * Stores a whole list in one call; getUserBillingDto finds one row by orderId and
     * getAllUserBilling reads them all.
     */
    fun insertAllUserBilling(list: List<UserBillingDetail>)
    fun insertOther(dto: IKSdkBackupAdDto)
    /**
     * The gk row's delete is named without All (deleteIKGkAdDto), and its getter, getIKGkAdDto,
     * sits further down.
     */
    fun insertIKGkAdDto(dto: IKGkAdDto)
    /**
     * Open defaults go in as a list here or singly through insertOpenDefault; deleteAllDefaultOpen
     * clears them, its words in reverse order.
     */
    fun insertAllOpenDefault(list: List<IKSdkDataOpLocalDto>)
    fun insertOpenDefault(dto: IKSdkDataOpLocalDto)
    fun deleteAllOther()
    fun deleteIKGkAdDto()
    fun deleteAllUserBilling()
    fun deleteAllDefaultOpen()
    /**
     * From here each format row has an insert taking its own type and a matching deleteAll; MREC
     * and the audio icon have their getters only at the end.
     */
    fun insertSDKInter(dto: IKSdkInterDto)
    fun deleteAllSDKInter()
    fun insertSDKOpen(dto: IKSdkOpenDto)
    fun deleteAllSDKOpen()
    fun insertSDKNative(dto: IKSdkNativeDto)
    fun deleteAllSDKNative()
    fun insertSDKBanner(dto: IKSdkBannerDto)
    fun deleteAllSDKBanner()
    fun insertSDKReward(dto: IKSdkRewardDto)
    fun deleteAllSDKReward()
    fun insertSDKFirstAd(dto: IKSdkFirstAdDto)
    fun deleteAllSDKFirstAd()
    fun insertConfigOpen(dto: IKSdkProdOpenDto)
    fun deleteAllSDKConfigOpen()
    fun insertConfigReward(dto: IKSdkProdRewardDto)
    fun deleteAllSDKConfigReward()
    fun insertConfigWidget(dto: IKSdkProdWidgetDto)
    fun deleteAllSDKConfigWidget()
    fun insertConfigNCL(dto: IKSdkCustomNCLDto)
    fun deleteAllSDKConfigNCL()
    fun insertSDKBannerInline(dto: IKSdkBannerInlineDto)
    fun deleteAllSDKBannerInline()
    fun insertSDKMREC(dto: IKSdkMRECDto)
    fun deleteAllSDKMREC()
    fun insertSDKBannerCollapse(dto: IKSdkBannerCollapseDto)
    fun deleteAllSDKBannerCollapse()
    fun insertSDKNativeFullScreen(dto: IKSdkNativeFullScreenDto)
    fun deleteAllSDKNativeFullScreen()
    fun insertSDKAudioIcon(dto: IKSdkAudioIconDto)
    fun deleteAllSDKAudioIcon()
    fun getIKGkAdDto(): IKGkAdDto?
    fun getOpenDefaultDto(): IKSdkDataOpLocalDto?
    fun getUserBillingDto(orderId: String): UserBillingDetail?
    fun getAllUserBilling(): List<UserBillingDetail>
    fun getSDKAudioIcon(): IKSdkAudioIconDto?
    fun getSDKMREC(): IKSdkMRECDto?
}
