/*
 * Carries an optional idAuto plus nine nullable IKAdapterDto fields and flattens them into an
 * Android Parcel, while Gson maps the JSON key "native" onto nativeAd. writeToParcel writes idAuto
 * as a presence flag then its value, followed by the nine adapters in declaration order.
 * Creator.createFromParcel reads them back in exactly that order, so adding or reordering a field
 * means changing both sides together.
 */
package com.dortalor.android.sdk.data.dto.sdk.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class IKSdkBackupAdDto(
    var idAuto: Int? = 0,
    var inter: IKAdapterDto? = null,
    var banner: IKAdapterDto? = null,
    @SerializedName("native") var nativeAd: IKAdapterDto? = null,
    var open: IKAdapterDto? = null,
    var reward: IKAdapterDto? = null,
    var bannerInline: IKAdapterDto? = null,
    var mrec: IKAdapterDto? = null,
    var bannerCollapse: IKAdapterDto? = null,
    var nativeFull: IKAdapterDto? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Presence flag followed by the value when idAuto is set
        val autoId = idAuto
        if (autoId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(autoId)
        }
        // writeParcelable records a null adapter as a null marker, which readParcelable turns back
        // into null, so empty fields need no flag of their own.
        writeParcelable(inter, flags)
        writeParcelable(banner, flags)
        writeParcelable(nativeAd, flags)
        writeParcelable(open, flags)
        writeParcelable(reward, flags)
        writeParcelable(bannerInline, flags)
        writeParcelable(mrec, flags)
        writeParcelable(bannerCollapse, flags)
        writeParcelable(nativeFull, flags)
    }

    class Creator : Parcelable.Creator<IKSdkBackupAdDto> {
        /**
         * Arguments follow constructor order. For example, idAuto = 5 was written as 1 then 5, so
         * the first read sees 1 and the second returns 5. A null idAuto was written as a lone 0,
         * so the next read starts at inter.
         */
        override fun createFromParcel(source: Parcel): IKSdkBackupAdDto = IKSdkBackupAdDto(
            if (source.readInt() == 0) null else source.readInt(),
            source.readParcelable(IKSdkBackupAdDto::class.java.classLoader),
            source.readParcelable(IKSdkBackupAdDto::class.java.classLoader),
            source.readParcelable(IKSdkBackupAdDto::class.java.classLoader),
            source.readParcelable(IKSdkBackupAdDto::class.java.classLoader),
            source.readParcelable(IKSdkBackupAdDto::class.java.classLoader),
            source.readParcelable(IKSdkBackupAdDto::class.java.classLoader),
            source.readParcelable(IKSdkBackupAdDto::class.java.classLoader),
            source.readParcelable(IKSdkBackupAdDto::class.java.classLoader),
            source.readParcelable(IKSdkBackupAdDto::class.java.classLoader)
        )
        override fun newArray(size: Int): Array<IKSdkBackupAdDto?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IKSdkBackupAdDto> = Creator()
    }
}
