/*
 * Declares the referral HTTP endpoints as a Retrofit interface: each method POSTs its model as a
 * JSON request body and returns an unexecuted Call, which the caller must execute or enqueue.
 */
package com.example.pedometer.referral;

import androidx.annotation.Keep;

import com.example.pedometer.referral.models.CheckReferralCodeModel;
import com.example.pedometer.referral.models.CountModel;
import com.example.pedometer.referral.models.CreateAccountModel;
import com.example.pedometer.referral.models.GetReferralCountModel;
import com.example.pedometer.referral.models.ReferralModel;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Keep stops the shrinker from removing or renaming the interface, which Retrofit reads by
 * reflection.
 */
@Keep
public interface ReferralApi {

    /**
     * Only this endpoint adds fixed request headers; the leading slash resolves the path against
     * the host root.
     */
    @POST("/api/create-account/")
    @Headers({
            "Content-Type: application/json",
            "User-Agent: PostmanRuntime/7.39.0",
            "Accept: */*",
            "Connection: keep-alive"
    })
    @NotNull
    Call<ReferralModel> createAccount(@Body @NotNull CreateAccountModel body);

    @POST("/api/check-referral-code/")
    @NotNull
    Call<ReferralModel> checkReferralCode(@Body @NotNull CheckReferralCodeModel body);

    @POST("/api/get-referral-count/")
    @NotNull
    Call<CountModel> getReferralCount(@Body @NotNull GetReferralCountModel body);
}
