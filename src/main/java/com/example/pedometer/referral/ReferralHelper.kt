/*
 * Talks to a referral server over Retrofit to check a referral code, create an account that
 * returns the user's own code, and count how often a code has been used. Each call builds its
 * request model, enqueues it asynchronously and reports the outcome to a ReferralCodeListener,
 * whose methods only log unless the caller overrides them. The shared service comes from
 * ApiClient, which creates it lazily from RetrofitClient's single Retrofit instance. createAccount
 * is the only call that also writes state, storing the returned code in AppPreferences.
 */
package com.example.pedometer.referral

import android.content.Context
import android.util.Log
import com.example.pedometer.referral.models.CheckReferralCodeModel
import com.example.pedometer.referral.models.CountModel
import com.example.pedometer.referral.models.CreateAccountModel
import com.example.pedometer.referral.models.GetReferralCountModel
import com.example.pedometer.referral.models.ReferralModel
import com.google.gson.Gson
import app.prefs.AppPreferences
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ReferralHelper(context: Context) {

    /**
     * Used only by createAccount, to persist the referral code.
     */
    private var prefs = AppPreferences(context)


    object ApiClient {
        // Created once, on first access, and shared by every ReferralHelper instance.
        val apiService: ReferralApi by lazy {
            RetrofitClient.retrofit.create(ReferralApi::class.java)
        }
    }

    /**
     * Results arrive through the listener after this returns: onCheckReferralSuccess for a 2xx
     * response and onCheckReferralFailure for anything else.
     */
    fun checkReferralCode(referralCode: String, packageName: String, userUuid: String, referralCodeListener: ReferralCodeListener) {

        // Initialize the Retrofit instance using RetrofitClient
        try {

            // The try covers only getting the service and enqueuing; failures after enqueue come
            // back through onFailure instead.
            val apiService = ApiClient.apiService

            // Create the request model and check the referral code
            apiService.checkReferralCode(CheckReferralCodeModel(referralCode, packageName, userUuid)).enqueue(object : Callback<ReferralModel> {
                override fun onResponse(
                    call: Call<ReferralModel>, response: Response<ReferralModel>
                ) {
                    if (response.isSuccessful) {
                        // Response was successful, you can access the result here
                        val statusCode = response.body()?.status ?: ""
                        // Status and message are joined with a space, so status "200" and message
                        // "OK" give "200 OK".
                        val message = response.body()?.message ?: ""
                        referralCodeListener.onCheckReferralSuccess("$statusCode $message")
                    } else {
                        // For a non-2xx response, the listener gets the HTTP status message, not
                        // the response body.
                        val errorStatus = response.message()
                        referralCodeListener.onCheckReferralFailure(errorStatus)
                    }
                }

                override fun onFailure(
                    call: Call<ReferralModel>, t: Throwable
                ) {
                    // Handle network failure, etc.
                    referralCodeListener.onCheckReferralFailure(t.message ?: "Unexpected Error")
                }

            })

        } catch (e: Exception) {
            referralCodeListener.onCheckReferralFailure(e.message ?: "Unexpected Error in catch")
        }

    }

    fun createAccount(userUuid: String, notificationToken: String, packageName: String, referralCodeListener: ReferralCodeListener) {
        // Initialize the Retrofit instance using RetrofitClient
        try {
            val apiService = ApiClient.apiService
            Log.i(TAG, "createAccount start: $apiService with uid = $userUuid ")

            val call = apiService.createAccount(CreateAccountModel(userUuid, notificationToken, packageName))

            Log.i(TAG, "createAccount: $call")

            call.enqueue(object : Callback<ReferralModel> {
                override fun onResponse(
                    call: Call<ReferralModel>, response: Response<ReferralModel>
                ) {
                    if (response.isSuccessful) {
                        // Response was successful, you can access the result here
                        Log.i(TAG, "onResponse success: ${response.body()}")
                        // A successful response that lacks data, package or referral_code yields
                        // an empty string. That empty string is still stored and reported,
                        // replacing any earlier saved code.
                        val referralCode = (response.body())?.data?.`package`?.referral_code ?: ""
                        // The code is stored under the key referralCode before the listener is
                        // told of success.
                        prefs.editor.putString("referralCode", referralCode).apply()
                        referralCodeListener.onCreateAccountSuccess(referralCode)
                    } else {
                        // Handle error response
                        val errorMessage = response.message()
                        Log.i(TAG, "onResponse else: $errorMessage")
                        referralCodeListener.onCreateAccountFailure(errorMessage)
                    }
                }

                override fun onFailure(
                    call: Call<ReferralModel>, t: Throwable
                ) {
                    // Handle network failure, etc.
                    Log.i(TAG, "onFailure: ${t.message}")
                    referralCodeListener.onCreateAccountFailure(t.message ?: "Unexpected Error")

                }

            })
        } catch (e: Exception) {
            Log.i(TAG, "createAccount catch: ${e.message} ${e.printStackTrace()}")
            referralCodeListener.onCreateAccountFailure(e.message ?: "Unexpected Error in catch")
        }
    }

    fun getReferralCount(packageName: String, referralCode: String, referralCodeListener: ReferralCodeListener) {

        try {
            val apiService = ApiClient.apiService

            apiService.getReferralCount(GetReferralCountModel(packageName, referralCode)).enqueue(object : Callback<CountModel> {
                override fun onResponse(call: Call<CountModel>, response: Response<CountModel>) {
                    if (response.isSuccessful) {
                        // -1 marks a 2xx response whose body or count field is missing, so a
                        // listener can tell it apart from a real count of 0.
                        val count = response.body()?.total_use_referral_code?.count ?: -1
                        referralCodeListener.onReferralCountSuccess(count)
                    } else referralCodeListener.onReferralCountFailure(response.message())


                }

                override fun onFailure(call: Call<CountModel>, t: Throwable) {
                    referralCodeListener.onReferralCountFailure(t.message ?: "Unexpected Error")
                }

            })

        } catch (e: Exception) {
            referralCodeListener.onReferralCountFailure(e.message ?: "Unexpected Error in catch")
        }
    }

    object RetrofitClient {

        private const val BASE_URL = "https://referral.example"
        /**
         * The system property "referral.base_url", when set, points the client at another server
         * (runs and tests use the local stand-in); otherwise BASE_URL is used.
         *
         * Built lazily once; Gson maps JSON fields by property name, so model field names such as
         * referral_code must match the server's keys.
         */
        val retrofit: Retrofit by lazy {
            // baseUrl throws if the URL cannot be parsed. Because this runs lazily, that exception
            // surfaces at the first apiService access, inside the callers' try blocks.
            Retrofit.Builder().apply {
                baseUrl(System.getProperty("referral.base_url", BASE_URL))
                val gson = Gson()
                val gsonConverterFactory = GsonConverterFactory.create(gson)
                addConverterFactory(gsonConverterFactory)
            }.build()
        }
    }

    /**
     * Every method has a logging default, so an implementer overrides only the callbacks for the
     * calls it makes.
     */
    interface ReferralCodeListener {
        fun onCheckReferralFailure(message: String) {
            Log.i(TAG, "onCheckReferralFailure: Failed with error $message")
        }

        fun onCheckReferralSuccess(status: String) {
            Log.i(TAG, "onCheckReferralSuccess: Check Referral Code Status is $status")
        }

        fun onCreateAccountSuccess(referralCode: String) {
            Log.i(TAG, "createAccountSuccess: ReferralCode = $referralCode")
        }

        fun onCreateAccountFailure(message: String) {
            Log.i(TAG, "onCreateAccountFailure: Create Account Failed with error $message")
        }

        fun onReferralCountSuccess(count: Int) {
            Log.i(TAG, "onReferralCountSuccess: Referral Count is $count")
        }

        fun onReferralCountFailure(message: String) {
            Log.i(TAG, "onReferralCountFailure: Failed with error $message")

        }
    }

    companion object {
        /**
         * Log tag shared by the helper and by the listener's default methods.
         */
        val TAG = "ReferralHelper"
    }

}
