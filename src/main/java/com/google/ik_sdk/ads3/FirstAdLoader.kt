/*
 * Builds the first-ad configuration from a fixed JSON default and switches its format to
 * interstitial when the device's country code passes CommaListContainsCheck. It then caches the
 * result through FirstAdCacher on the IO dispatcher. Everything runs inside runCatching, so a
 * parse error or missing context yields a failed Result instead of throwing.
 */
package com.google.ik_sdk.ads3

import app.ads.AppContextHolder
import com.google.gson.Gson
import com.google.ik_sdk.repository.FirstAdCacher
import com.google.ik_sdk.util.CommaListContainsCheck
import com.google.ik_sdk.util.AdDataRepository as CountryCodeProvider
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FirstAdLoader(private val providerRef: AdsManager) {
    suspend fun load(): Result<Unit> = runCatching {
        val json = context@run {
            val jsonString =
                "{\"adsFormat\":\"open\",\"adsNetwork\":\"admob\",\"disableAd\":false,\"disableDataLocal\":true,\"backupAdFormat\":\"open\",\"backupAdEnable\":true,\"enableTimeOutWaitLoading\":true,\"timeOutWaitLoading\":5000,\"timeOut\":12000,\"timeExtend\":12000,\"timeReload\":8000}"

            Gson().fromJson(jsonString, IKSdkFirstAdDto::class.java)
        } ?: return@runCatching

        // requireNotNull throws when no app context is held, ending the load as a failure.
        val ctx = requireNotNull(AppContextHolder.getAppContext())
        val countryCode = CountryCodeProvider.getCountryCode(ctx)
        val cmcnl = withContext(Dispatchers.Default) { CommaListContainsCheck(countryCode).check() }

        if (cmcnl) {
            json.adsFormat = IKAdFormat.INTER.value
        }

        // Caching is skipped entirely when the manager returns no repository.
        providerRef.repository()?.apply { withContext(Dispatchers.IO) { FirstAdCacher(json)() } }
    }
}
