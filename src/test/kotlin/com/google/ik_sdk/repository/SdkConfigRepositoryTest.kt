/*
 * Checks that AdDataRepository, set up under SdkStartTestApp, reads back what was written through
 * its DAO. A first-ad config comes back field by field. Saving a second banner through
 * SaveBannerJob replaces the one getBanner returned before.
 */
package com.google.ik_sdk.repository

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto
import com.google.ik_sdk.util.SdkStartTestApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = SdkStartTestApp::class)
class SdkConfigRepositoryTest {
    @Test
    fun theConfigRepositoryOpensTheSdkDatabaseAndReadsBackTheFirstAdConfig() = runBlocking {
        val repository = AdDataRepository.getInstance()
        assertNotNull(repository)
        val stored = IKSdkFirstAdDto(adsFormat = "inter", disableAd = true, timeOut = 9000L)
        // The row is inserted straight through the DAO, so the getter below is tested against a
        // stored row.
        withContext(Dispatchers.IO) { repository!!.dao.insertSDKFirstAd(stored) }

        val read = repository!!.getFirstAd()
        assertEquals("inter", read?.adsFormat)
        assertEquals(true, read?.disableAd)
        assertEquals(9000L, read?.timeOut)
    }

    @Test
    fun aSavedBannerConfigReplacesTheOneTheRepositoryHadCached() = runBlocking {
        val repository = AdDataRepository.getInstance()!!
        withContext(Dispatchers.IO) { repository.dao.insertSDKBanner(IKSdkBannerDto(1)) }
        // The first read returns idAuto 1, so the repository now has this banner.
        assertEquals(1, repository.getBanner()?.idAuto)

        // SaveBannerJob is invoked with the coroutine scope, after which getBanner must return
        // idAuto 2 instead of the earlier 1.
        withContext(Dispatchers.IO) { SaveBannerJob(IKSdkBannerDto(2), repository)(this) }
        assertEquals(2, repository.getBanner()?.idAuto)
    }
}
