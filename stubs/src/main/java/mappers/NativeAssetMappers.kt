// Stand-in for Moloco's native-asset mappers, under the merged name that NativeAdContent gives them (not served): only what nativeadviewprovider/NativeAdContent and app/binding/AttachedImageItemBinding name; it draws, maps and tracks nothing.
package mappers

import com.moloco.sdk.internal.publisher.AssetClickHandler
import com.moloco.sdk.internal.publisher.nativead.ui.templates.CallToActionData
import com.moloco.sdk.internal.publisher.nativead.ui.templates.ImageData
import com.moloco.sdk.internal.publisher.nativead.ui.templates.StyleData
import com.moloco.sdk.internal.publisher.nativead.ui.templates.TextData
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeAssetData
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeMediaAsset

internal object NativeAssetMappers {
    fun mediaSource(asset: NativeMediaAsset, onClick: AssetClickHandler): () -> Unit = {}

    fun textData(data: NativeAssetData, onClick: AssetClickHandler): TextData? = null

    fun styleData(data: NativeAssetData, onClick: AssetClickHandler): StyleData? = null

    fun buildCtaTemplate(data: NativeAssetData, onClick: AssetClickHandler): TextData? = null

    fun buildIconTemplate(data: NativeAssetData, onClick: AssetClickHandler): ImageData? = null

    fun buildSecondaryTemplate(data: NativeAssetData, onClick: AssetClickHandler): CallToActionData? = null
}
