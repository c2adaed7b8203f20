package app.ad.render

import android.app.Activity
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.Region
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.SavedStateHandlesProvider
import androidx.lifecycle.SavedStateHandlesVM
import androidx.lifecycle.ViewModelStoreOwner
import androidx.versionedparcelable.ParcelImpl
import actions.ViewModelCallback
import boxlayout.BoxChildModifier
import boxlayout.BoxPolicies
import boxlayout.BoxScopeImpl
import boxlayout.IndexedAction
import app.layout.PaddingValues
import boxlayout.SizeModifier
import boxlayout.SizeModifiers
import callbacks.PairCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.moloco.sdk.internal.o0_2
import com.moloco.sdk.internal.publisher.g0_2
import com.moloco.sdk.internal.publisher.nativead.ui.templates.k_2
import com.moloco.sdk.internal.publisher.s_2
import com.moloco.sdk.publisher.AdFormatType
import com.moloco.sdk.publisher.AdShowListener
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.g1_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.a0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.b0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.d0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.e0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.z_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.q_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.j0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.f0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.i0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.r0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.t0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.v0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.y0_2
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import composeutil.ComposeHelpers
import core.LazyValue
import coroutine.CoroutineHandle
import collections.EmptyCollections
import decoders.BitmapEncoderImpl
import decoders.DefaultHeaderParser
import decoders.DirectBitmapDecoder
import decoders.Downsampler
import decoders.DownsamplerDecoder
import decoders.ExifHeaderParser
import decoders.GifFrameDecoder
import decoders.PassThroughDecoder
import decoders.VideoFrameDecoder
import decoders.WrappingDecoder
import defaults.SharedDefaults
import drawables.AnimatedDecoder
import drawables.ResourceDrawableDecoder
import encoders.EncoderEntry
import extras.AdKeyBuilder
import factories.Initializers
import factories.RestartAction
import fileio.FilePath
import functions.Callback1
import functions.Callback2
import functions.Callback3
import functions.Callback5
import functions.Callback6
import functions.Callback7
import functions.SlotCallback
import geometry.Bounds
import geometry.CornerRadii
import gif.ByteBufferGifDecoder
import gif.GifDrawable
import gif.StreamGifDecoder
import gifdecoder.GifDecoder
import graphics.ColorFilter
import graphics.Colors
import graphics.Shape
import groups.GroupHelpers
import groups.RestartBlock
import host.ScreenHost
import handlers.TaggedCallback
import http.RequestUrl
import httpplugins.TimeoutPlugin
import httprequest.RequestBuilder
import imagecompose.ImageLoaderLocals
import imagecompose.ImageRestart
import imageloader.ComponentRegistry
import imageloader.ImageLoader
import imageloader.LazyInit
import imageloader.ListenerFactory
import imageloader.RealImageLoader
import imagelogging.ImageLogger
import imageviews.AsyncImages
import interaction.InteractionSourceImpl
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.net.URL
import java.nio.ByteBuffer
import kotlin.jvm.internal.l0_2
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.pow
import lambdas.ComposableLambda
import loadcore.PairedDecoder
import loadcore.ResourceDecoder
import loaders.AssetLoaderFactory
import loaders.ContentLoaderFactory
import loaders.FileLoaderFactory
import loaders.GlideUrlModel
import loaders.ResourceLoaderFactory
import loaders.StreamLoaderFactory
import logging.TagLogger
import material.CastChecks
import material.IconRenderer
import material.LabelAction
import measure.ContentScale
import mediastore.MediaStoreLoaderFactory
import modifier.Alignment
import modifier.BiasAlignment
import modifier.Modifier
import modifier.ModifierCompanion
import node.ImageLoaderBuilder
import node.LayoutNode
import node.NodePredicate
import node.NodeSetters
import node.UiNode
import options.IndexedFactory
import painter.Painter
import platform.AndroidLocals
import platform.CompositionLocals
import platform.NodeBounds
import platform.StateSetter
import platform.TrackedNode
import playback.LinearPlayerModel
import pointer.AwaitPointerScope
import pointer.PointerChange
import pointer.PointerInputScope
import pointer.PointerModifiers
import pointer.PointerPass
import requests.RequestDefaults
import resourceloaders.ContextLoaderFactory
import restarts.ModifierRestart
import ripple.RippleFactory
import runtime.Applier
import app.runtime.Composer
import runtime.MutableState
import runtime.SkippableUpdater
import runtime.SlotComposer
import semantics.Role
import semantics.SemanticsActionKeys
import semantics.SemanticsKeys
import semantics.SemanticsNode
import storage.FileSystemAccess
import symbols.NamedSymbol
import text.FloatPattern
import app.http.plugins.HttpTimeoutSupport
import transcode.BitmapBytesTranscoder
import viewmodel.CreationExtrasMap

@JvmField
val ZERO_INT = 0
/**
 * Lookup keys used by createSavedStateHandle to read the registry owner, the store owner and the
 * default-args bundle out of a CreationExtrasMap; each is its own AdKeyBuilder instance.
 */
@JvmField
val savedStateOwnerKey = AdKeyBuilder()
@JvmField
val viewModelStoreOwnerKey = AdKeyBuilder()
@JvmField
val defaultArgsKey = AdKeyBuilder()
@JvmField
val lockSentinel = HttpTimeoutSupport(false)
@JvmField
val nullSentinel = NamedSymbol("NULL", 2)
@JvmField
val uninitializedSentinel = NamedSymbol("UNINITIALIZED", 2)

/**
 * Draws a clickable box of fixed size holding one tinted icon. Each optional argument whose bit is
 * set in changed1 is replaced by a default, the bit being 1 shl the parameter's position: 4
 * modifier, 8 enabled, 0x10 description, 0x20 tint, 0x40 button size, 0x80 icon size, 0x100 shape,
 * 0x200 background. painter and onClick, at positions 0 and 1, have no defaults.
 */
fun drawPainterButton(
    painter: Painter,
    onClick: () -> Unit,
    modifier: Modifier?,
    enabled: Boolean,
    contentDescription: String?,
    tint: Long,
    buttonSize: Long,
    iconSize: Long,
    shape: Shape?,
    backgroundColor: Long,
    composer: Composer?,
    changed: Int,
    changed1: Int,
) {
    val composerImpl = composer as SlotComposer
    // The restart group opened here is closed by endRestartGroup at the end, and every group
    // started in between is ended before it, so an early return in the middle would leave groups
    // open on the composer.
    composerImpl.startRestartGroup(-2002285559)
    val companion = ModifierCompanion.INSTANCE
    val resolvedModifier = if ((changed1 and 4) != 0) companion else modifier
    var resolvedEnabled = enabled
    if ((changed1 and 8) != 0) {
        resolvedEnabled = true
    }
    val resolvedDescription = if ((changed1 and 0x10) != 0) null else contentDescription
    var resolvedTint = tint
    var flags: Int
    // A defaulted tint is no longer the caller's value, so its change field (bits 16-18, parameter
    // 5) is cleared from flags before flags is forwarded to the icon below.
    if ((changed1 and 0x20) != 0) {
        resolvedTint = s_2.H0(composerImpl).e()
        flags = changed and 0x70000.inv()
    } else {
        flags = changed
    }
    var resolvedSize = buttonSize
    if ((changed1 and 0x40) != 0) {
        resolvedSize = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.a_2.c
    }
    var resolvedIconSize = iconSize
    if ((changed1 and 0x80) != 0) {
        // Icon size defaults to the resolved button size, not to a constant: with a button size of
        // 40 and bit 0x80 set, both are 40. Its change field at bits 22-24 is cleared for the same
        // reason as the tint's.
        flags = flags and 0xfe3fffff.toInt()
        resolvedIconSize = resolvedSize
    }
    val resolvedShape = if ((changed1 and 0x100) != 0) {
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.a_2.e
    } else {
        shape
    }
    var resolvedBackground = backgroundColor
    if ((changed1 and 0x200) != 0) {
        resolvedBackground = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.a_2.d
    }
    val decorated = com.bumptech.glide.c_2.o(
        androidx.compose.ui.draw.a_2.a(SizeModifiers.size(resolvedModifier, resolvedSize), resolvedShape),
        resolvedBackground
    )
    val indication = RippleFactory.remember(true, composerImpl, 6, 6)
    // Remembered interaction source: it is created only on the pass where the slot still holds
    // AdKeyBuilder.EMPTY and is stored with updateValue, so every later recomposition reads back
    // the same instance for the clickable.
    composerImpl.startReplaceableGroup(-492369756)
    var interactionSource = composerImpl.nextSlot()
    if (interactionSource === AdKeyBuilder.EMPTY) {
        interactionSource = InteractionSourceImpl()
        composerImpl.updateValue(interactionSource)
    }
    composerImpl.end(false)
    val clickableModifier = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.e_2.C(
        decorated, interactionSource as InteractionSourceImpl, indication, resolvedEnabled, resolvedDescription,
        Role(0), onClick
    )
    val center = SharedDefaults.center
    composerImpl.startReplaceableGroup(733328855)
    // Box emission: remember a center-aligned measure policy, read density, layout direction and
    // view configuration from composition locals, then create or reuse the node and push those
    // four values into it through NodeSetters before the modifier is materialized.
    val measurePolicy = BoxPolicies.rememberBoxMeasurePolicy(center, false, composerImpl)
    composerImpl.startReplaceableGroup(-1323940314)
    val density = composerImpl.consume(CompositionLocals.localDensity)
    val layoutDirection = composerImpl.consume(CompositionLocals.localLayoutDirection)
    val viewConfiguration = composerImpl.consume(CompositionLocals.localViewConfiguration)
    UiNode.COMPANION.javaClass
    val factory = NodeSetters.nodeFactory
    val materializer = ComposeHelpers.materializerOf(clickableModifier)
    // The node must be built through an Applier; any other applier ends composition here with a
    // NullPointerException after the l0_2.e0 call.
    if (composerImpl.applier !is Applier) {
        l0_2.e0()
        throw NullPointerException()
    }
    composerImpl.startReusableNode()
    // inserting is true when this part of the tree is composed for the first time; then a new node
    // comes from the factory, otherwise the node already in the slot is reused and only its values
    // are updated.
    if (composerImpl.inserting) {
        composerImpl.createNode(factory)
    } else {
        composerImpl.useNode()
    }
    composerImpl.reusing = false
    l0_2.N0(composerImpl, measurePolicy, NodeSetters.setMeasurePolicy)
    l0_2.N0(composerImpl, density, NodeSetters.setDensity)
    l0_2.N0(composerImpl, layoutDirection, NodeSetters.setLayoutDirection)
    l0_2.N0(composerImpl, viewConfiguration, NodeSetters.setViewConfiguration)
    composerImpl.enableReusing()
    materializer.invoke(SkippableUpdater(composerImpl), composerImpl, 0)
    composerImpl.startReplaceableGroup(2058660585)
    composerImpl.startReplaceableGroup(-2137368960)
    // Icon flags are repacked from this function's fields: shr 9 moves the description field (bits
    // 13-15) into the icon's slot 1 (0x70), shr 6 moves the tint field (bits 16-18) into slot 3
    // (0x1c00), and 8 sets a fixed bit in the painter's slot. Example: a changed description is
    // 0x4000 in flags and becomes 0x20, the changed value for slot 1.
    IconRenderer.icon(
        painter, resolvedDescription, SizeModifiers.size(companion, resolvedIconSize), resolvedTint, composerImpl,
        ((flags shr 9) and 0x70) or 8 or ((flags shr 6) and 0x1c00), 0
    )
    // These closing calls must mirror the group starts of the box above; endBoxGroups and the
    // end(false) that follows pair with the starts made for the box, its node and its content.
    GroupHelpers.endBoxGroups(composerImpl, false, false, true, false)
    composerImpl.end(false)
    // When endRestartGroup returns a scope it receives a q_2 block built from the resolved
    // arguments but the caller's original changed and changed1, so a rerun repeats the same
    // default resolution; with null nothing is stored.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.block = q_2(
            painter, onClick, resolvedModifier, resolvedEnabled, resolvedDescription, resolvedTint, resolvedSize,
            resolvedIconSize, resolvedShape, resolvedBackground, changed, changed1
        )
    }
}

/**
 * True only when the e_2.V lookup of SemanticsKeys.root in node.config() gives null.
 */
fun isRootNode(node: SemanticsNode): Boolean {
    return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.e_2.V(node.config(), SemanticsKeys.root) == null
}

/**
 * Returns true at once for an interactive node whose unmerged hidden lookup is anything but true,
 * an absent key included. Otherwise the answer rests on the nearest ancestor accepted by
 * ANCESTOR_FILTER: no such ancestor gives false, an ancestor whose config has hidden equal to true
 * gives false, and any other ancestor gives true.
 */
fun isHiddenAsset(node: SemanticsNode): Boolean {
    if (isInteractive(node)) {
        val hiddenKey = SemanticsKeys.hidden
        if (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.e_2.V(node.unmergedConfig, hiddenKey) != true) {
            return true
        }
    }
    val ancestor = findAncestor(node.layoutNode, NodePredicate.ANCESTOR_FILTER) ?: return false
    // A missing modifier node or a missing config on that ancestor counts as not hidden, which
    // leads to a true result.
    val modifierNode = com.bumptech.glide.c_2.H(ancestor)
    val hidden = if (modifierNode != null) {
        val config = l0_2.L(modifierNode)
        if (config != null) {
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.e_2.V(config, SemanticsKeys.hidden) == true
        } else {
            false
        }
    } else {
        false
    }
    if (hidden) {
        return false
    }
    return true
}

/**
 * Only the presence of the clickable key in node.config() is checked, not the value stored under
 * it.
 */
fun supportsClick(node: SemanticsNode): Boolean {
    return node.config().contains(SemanticsKeys.clickable)
}

/**
 * Shows the ad view model through ScreenHost with a set of player controls, optionally adds an
 * extra composable, then makes two further calls on the view model and the activity inside the
 * same restart group. Bit 2 of changed1 replaces content with a default control set.
 */
fun renderAdScreen(
    activity: Activity,
    viewModel: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.a_2,
    content: Callback2?,
    extra: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.a_2?,
    composer: Composer,
    changed: Int,
    changed1: Int) {
    val composerImpl = composer as SlotComposer
    composerImpl.startRestartGroup(1851234025)
    val resolvedContent: Callback2?
    val flags: Int
    if ((changed1 and 2) != 0) {
        // Mask 2047 sets bits 0 through 10, so every branch in createPlayerControls takes its
        // default, including the background color and the tracker behind bit 0x400. The 0x380
        // field is cleared because this value no longer comes from the caller.
        resolvedContent = createPlayerControls(null, null, null, null, null, null, null, null, 2047)
        flags = changed and 0x380.inv()
    } else {
        resolvedContent = content
        flags = changed
    }
    composerImpl.startReplaceableGroup(49866373)
    ScreenHost.show(PairCallback(9, resolvedContent, viewModel), null, null, composerImpl, 0, 6)
    // extra is optional; when present it receives a composable lambda keyed 1040652088 and flags
    // that carry the field at bits 10-12 into its slot 1, with 6 in slot 0.
    if (extra != null) {
        extra.a(
            ComposeHelpers.composableLambda(
                composerImpl, 1040652088,
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.j_2(0)
            ),
            composerImpl, ((flags shr 6) and 0x70) or 6
        )
    }
    composerImpl.end(false)
    s_2.J(false, com.moloco.sdk.internal.publisher.nativead.j_2(viewModel, 7), composerImpl, 0, 1)
    com.bumptech.glide.d_2.V(activity, composerImpl, 8)
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // The restart block holds the resolved content together with the caller's original masks.
        scope.block = RestartBlock(activity, viewModel, resolvedContent, extra, changed, changed1, 4)
    }
}

/**
 * Builds an icon template from the entry at key 0 of data.b; a missing entry yields null. The
 * handler is null when the asset's c value is null, so the template can exist without a click
 * action.
 */
fun buildIconTemplate(
    data: e0_2,
    onClick: Callback1,
): com.moloco.sdk.internal.publisher.nativead.ui.templates.i_2? {
    val asset = data.b.get(0) as a0_2?
    return if (asset != null) {
        val handler = createAssetClickHandler(asset, onClick)
        val url = asset.d
        com.moloco.sdk.internal.publisher.nativead.ui.templates.i_2(url, handler)
    } else {
        null
    }
}

/**
 * Rounds away from zero, then negates: 2.3 gives ceil 3 and returns -3, -2.3 gives floor -3 and
 * returns 3, 0.0 returns 0. toInt saturates out-of-range values, so a very negative input becomes
 * Int.MIN_VALUE, and multiplying that by -1 overflows back to Int.MIN_VALUE.
 */
fun roundToNegativeInt(f: Float): Int {
    val rounded = if (f >= 0.0f) ceil(f) else floor(f)
    return rounded.toInt() * -1
}

/**
 * Assembles a RealImageLoader from a fresh ImageLoaderBuilder, filling each unset part with a
 * fallback. Memory cache, disk cache and call factory stay lazy values, so none is built until the
 * loader first reads it; renderImageWithLoader calls this only when no shared loader exists yet.
 */
fun createImageLoader(context: Context): RealImageLoader {
    val builder = ImageLoaderBuilder(context, 1)
    val appContext = builder.context as Context
    val requestDefaults = builder.requestDefaults as RequestDefaults
    val memoryCacheLazy = builder.memoryCacheLazy as LazyValue?
    val memoryCache = memoryCacheLazy ?: lazy(LazyInit(builder, 0))
    val diskCacheLazy = builder.diskCacheLazy as LazyValue?
    val diskCache = diskCacheLazy ?: lazy(LazyInit(builder, 1))
    val callFactoryLazy = builder.callFactoryLazy as LazyValue?
    val callFactory = callFactoryLazy ?: lazy(Initializers.defaultCallFactory)
    val listenerFactory = builder.listenerFactory as ListenerFactory? ?: ListenerFactory.NONE
    var components = builder.components as ComponentRegistry?
    if (components == null) {
        val empty = EmptyCollections.EMPTY
        components = ComponentRegistry(empty, empty, empty, empty, empty)
    }
    // The logger may stay null; no fallback logger is supplied.
    val logger = builder.logger as ImageLogger?
    CastChecks.checkValue(builder.extra)
    return RealImageLoader(appContext, requestDefaults, memoryCache, diskCache, callFactory, listenerFactory, components, logger)
}

/**
 * Builds a Glide Registry wired with header parsers, decoders, encoders, model loaders and
 * transcoders for the given Glide instance. Registration order is part of the result: where a
 * source and target pair is registered more than once, such as Uri to InputStream, each factory is
 * added in the order written, so moving lines changes the order of candidates.
 */
fun createGlideRegistry(glide: Glide, modules: List<*>): Registry {
    val bitmapPool = glide.b
    val glideContext = glide.d
    val applicationContext = glideContext.getApplicationContext()
    val experiments = glideContext.h
    val registry = Registry()
    val defaultParser = DefaultHeaderParser()
    val headerParsers = registry.g
    // The parser list lives inside the registry, so additions are made while holding its lock; the
    // default parser goes in first and the Exif parser, on API 27 and up, after it.
    synchronized(headerParsers) {
        headerParsers.entries.add(defaultParser)
    }
    val sdk = Build.VERSION.SDK_INT
    if (sdk >= 27) {
        val exifParser = ExifHeaderParser()
        val exifParsers = registry.g
        synchronized(exifParsers) {
            exifParsers.entries.add(exifParser)
        }
    }
    val resources = applicationContext.resources
    val parsersList = registry.d()
    val arrayPool = glide.f
    val byteBufferGifDecoder = ByteBufferGifDecoder(applicationContext, parsersList, bitmapPool, arrayPool)
    val parcelVideoDecoder = VideoFrameDecoder(bitmapPool, IndexedFactory(18))
    // One Downsampler serves the ByteBuffer, InputStream and ParcelFileDescriptor bitmap decoders
    // below, all sharing the Glide bitmap pool and array pool.
    val downsampler = Downsampler(registry.d(), resources.displayMetrics, bitmapPool, arrayPool)
    val byteBufferBitmapDecoder: ResourceDecoder
    val streamBitmapDecoder: ResourceDecoder
    // On API 28 and up, when the experiments map has the c_2 class as a key, both bitmap decoders
    // are DirectBitmapDecoder instances (1 for streams, 0 for buffers) that are not given the
    // Downsampler; in every other case both go through the shared Downsampler.
    if (sdk >= 28 && experiments.values.containsKey(com.bumptech.glide.c_2::class.java)) {
        streamBitmapDecoder = DirectBitmapDecoder(1)
        byteBufferBitmapDecoder = DirectBitmapDecoder(0)
    } else {
        byteBufferBitmapDecoder = DownsamplerDecoder(downsampler, 0)
        streamBitmapDecoder = WrappingDecoder(2, downsampler, arrayPool)
    }
    // Animated Drawable decoders for streams and buffers are registered only on API 28 and up,
    // under the Animation bucket, before the GIF decoders added later under the same bucket.
    if (sdk >= 28) {
        registry.a(AnimatedDecoder(PairedDecoder(12, parsersList, arrayPool), 1), InputStream::class.java, Drawable::class.java, "Animation")
        registry.a(AnimatedDecoder(PairedDecoder(12, parsersList, arrayPool), 0), ByteBuffer::class.java, Drawable::class.java, "Animation")
    }
    val resourceDrawableDecoder = ResourceDrawableDecoder(applicationContext)
    val bitmapEncoder = BitmapEncoderImpl(arrayPool)
    val bitmapBytesTranscoder = BitmapBytesTranscoder(5)
    val gifBytesTranscoder = IndexedFactory(21)
    val contentResolver = applicationContext.contentResolver
    val byteBufferEncoder = IndexedFactory(4)
    val encoders = registry.b
    synchronized(encoders) {
        encoders.entries.add(EncoderEntry(ByteBuffer::class.java, byteBufferEncoder))
    }
    val streamEncoder = StreamLoaderFactory(arrayPool, 4)
    val streamEncoders = registry.b
    synchronized(streamEncoders) {
        streamEncoders.entries.add(EncoderEntry(InputStream::class.java, streamEncoder))
    }
    // The bitmap decoders chosen above are registered here for ByteBuffer and InputStream; the
    // BitmapDrawable decoders further down wrap these same instances, so both targets decode the
    // same way.
    registry.a(byteBufferBitmapDecoder, ByteBuffer::class.java, Bitmap::class.java, "Bitmap")
    registry.a(streamBitmapDecoder, InputStream::class.java, Bitmap::class.java, "Bitmap")
    val fingerprint = Build.FINGERPRINT
    // When the build fingerprint equals robolectric, the Robolectric test runtime, the
    // file-descriptor bitmap decoder is left out; the same check also skips one of the g
    // registrations further down.
    if ("robolectric" != fingerprint) {
        registry.a(DownsamplerDecoder(downsampler, 1), ParcelFileDescriptor::class.java, Bitmap::class.java, "Bitmap")
    }
    registry.a(VideoFrameDecoder(bitmapPool, IndexedFactory()), AssetFileDescriptor::class.java, Bitmap::class.java, "Bitmap")
    registry.a(parcelVideoDecoder, ParcelFileDescriptor::class.java, Bitmap::class.java, "Bitmap")
    // unitFactory is registered only for pairs whose source and target are the same type: Bitmap,
    // GifDecoder, File, Uri and Drawable.
    val unitFactory = SharedDefaults.unitLoaderFactory
    registry.c(Bitmap::class.java, Bitmap::class.java, unitFactory)
    registry.a(PassThroughDecoder(0), Bitmap::class.java, Bitmap::class.java, "Bitmap")
    registry.b(Bitmap::class.java, bitmapEncoder)
    registry.a(WrappingDecoder(resources, byteBufferBitmapDecoder), ByteBuffer::class.java, BitmapDrawable::class.java, "BitmapDrawable")
    registry.a(WrappingDecoder(resources, streamBitmapDecoder), InputStream::class.java, BitmapDrawable::class.java, "BitmapDrawable")
    registry.a(WrappingDecoder(resources, parcelVideoDecoder), ParcelFileDescriptor::class.java, BitmapDrawable::class.java, "BitmapDrawable")
    registry.b(BitmapDrawable::class.java, PairedDecoder(10, bitmapPool, bitmapEncoder))
    registry.a(StreamGifDecoder(parsersList, byteBufferGifDecoder, arrayPool), InputStream::class.java, GifDrawable::class.java, "Animation")
    registry.a(byteBufferGifDecoder, ByteBuffer::class.java, GifDrawable::class.java, "Animation")
    registry.b(GifDrawable::class.java, IndexedFactory(20))
    registry.c(GifDecoder::class.java, GifDecoder::class.java, unitFactory)
    registry.a(GifFrameDecoder(bitmapPool), GifDecoder::class.java, Bitmap::class.java, "Bitmap")
    registry.a(resourceDrawableDecoder, Uri::class.java, Drawable::class.java, "legacy_append")
    registry.a(WrappingDecoder(1, resourceDrawableDecoder, bitmapPool), Uri::class.java, Bitmap::class.java, "legacy_append")
    registry.g(com.bumptech.glide.load.data.h_2(2))
    registry.c(File::class.java, ByteBuffer::class.java, IndexedFactory(5))
    registry.c(File::class.java, InputStream::class.java, FileLoaderFactory(1))
    registry.a(PassThroughDecoder(2), File::class.java, File::class.java, "legacy_append")
    registry.c(File::class.java, ParcelFileDescriptor::class.java, FileLoaderFactory(0))
    registry.c(File::class.java, File::class.java, unitFactory)
    registry.g(com.bumptech.glide.load.data.m_2(arrayPool))
    if ("robolectric" != fingerprint) {
        registry.g(com.bumptech.glide.load.data.h_2(1))
    }
    val streamResourceFactory = ContextLoaderFactory(applicationContext, 5, 0)
    val assetResourceFactory = ContextLoaderFactory(applicationContext, 3, 0)
    val drawableResourceFactory = ContextLoaderFactory(applicationContext, 4, 0)
    // Resource ids can reach the registry under the primitive int class or the boxed Integer
    // class, so each resource factory is registered under both Class objects; registering only one
    // would leave models of the other class without a loader.
    val intClass = Int::class.javaPrimitiveType
    val integerClass = Int::class.javaObjectType
    registry.c(intClass, InputStream::class.java, streamResourceFactory)
    registry.c(integerClass, InputStream::class.java, streamResourceFactory)
    registry.c(intClass, AssetFileDescriptor::class.java, assetResourceFactory)
    registry.c(integerClass, AssetFileDescriptor::class.java, assetResourceFactory)
    registry.c(intClass, Drawable::class.java, drawableResourceFactory)
    registry.c(integerClass, Drawable::class.java, drawableResourceFactory)
    registry.c(Uri::class.java, InputStream::class.java, ContextLoaderFactory(applicationContext, 8, 0))
    registry.c(Uri::class.java, AssetFileDescriptor::class.java, ContextLoaderFactory(applicationContext, 7, 0))
    val uriFactory = ResourceLoaderFactory(resources, 2)
    val assetFdFactory = ResourceLoaderFactory(resources, 0)
    val streamFactory = ResourceLoaderFactory(resources, 1)
    // These entries add ResourceLoaderFactory candidates for the same int and Integer models, so
    // AssetFileDescriptor and InputStream targets each get two factories, and Uri gets one.
    registry.c(integerClass, Uri::class.java, uriFactory)
    registry.c(intClass, Uri::class.java, uriFactory)
    registry.c(integerClass, AssetFileDescriptor::class.java, assetFdFactory)
    registry.c(intClass, AssetFileDescriptor::class.java, assetFdFactory)
    registry.c(integerClass, InputStream::class.java, streamFactory)
    registry.c(intClass, InputStream::class.java, streamFactory)
    // String and Uri models each receive several InputStream factories in turn; the order written
    // here is the order they take in the registry.
    registry.c(String::class.java, InputStream::class.java, StreamLoaderFactory(2))
    registry.c(Uri::class.java, InputStream::class.java, StreamLoaderFactory(2))
    registry.c(String::class.java, InputStream::class.java, IndexedFactory(11))
    registry.c(String::class.java, ParcelFileDescriptor::class.java, IndexedFactory(10))
    registry.c(String::class.java, AssetFileDescriptor::class.java, IndexedFactory(9))
    registry.c(Uri::class.java, InputStream::class.java, AssetLoaderFactory(applicationContext.assets, 1))
    registry.c(Uri::class.java, AssetFileDescriptor::class.java, AssetLoaderFactory(applicationContext.assets, 0))
    registry.c(Uri::class.java, InputStream::class.java, ContextLoaderFactory(applicationContext, 9, 0))
    registry.c(Uri::class.java, InputStream::class.java, ContextLoaderFactory(applicationContext, 10, 0))
    // MediaStore loaders for Uri are added only on API 29 and up, and ahead of the general
    // ContentResolver factories that follow.
    if (sdk >= 29) {
        registry.c(Uri::class.java, InputStream::class.java, MediaStoreLoaderFactory(applicationContext, 1))
        registry.c(Uri::class.java, ParcelFileDescriptor::class.java, MediaStoreLoaderFactory(applicationContext, 0))
    }
    registry.c(Uri::class.java, InputStream::class.java, ContentLoaderFactory(contentResolver, 2))
    registry.c(Uri::class.java, ParcelFileDescriptor::class.java, ContentLoaderFactory(contentResolver, 1))
    registry.c(Uri::class.java, AssetFileDescriptor::class.java, ContentLoaderFactory(contentResolver, 0))
    registry.c(Uri::class.java, InputStream::class.java, IndexedFactory(12))
    registry.c(URL::class.java, InputStream::class.java, IndexedFactory(13))
    registry.c(Uri::class.java, File::class.java, ContextLoaderFactory(applicationContext, 6, 0))
    registry.c(GlideUrlModel::class.java, InputStream::class.java, StreamLoaderFactory(5))
    registry.c(ByteArray::class.java, ByteBuffer::class.java, IndexedFactory(2))
    registry.c(ByteArray::class.java, InputStream::class.java, IndexedFactory(3))
    registry.c(Uri::class.java, Uri::class.java, unitFactory)
    registry.c(Drawable::class.java, Drawable::class.java, unitFactory)
    registry.a(PassThroughDecoder(1), Drawable::class.java, Drawable::class.java, "legacy_append")
    // Transcoders: Bitmap to BitmapDrawable and to bytes, Drawable to bytes through a wrapper
    // holding the bitmap pool and both byte transcoders, and GifDrawable to bytes.
    registry.h(Bitmap::class.java, BitmapDrawable::class.java, ResourceLoaderFactory(resources))
    registry.h(Bitmap::class.java, ByteArray::class.java, bitmapBytesTranscoder)
    registry.h(Drawable::class.java, ByteArray::class.java, androidx.appcompat.app.e_2(bitmapPool, bitmapBytesTranscoder, gifBytesTranscoder, 27))
    registry.h(GifDrawable::class.java, ByteArray::class.java, gifBytesTranscoder)
    val byteBufferVideoDecoder = VideoFrameDecoder(bitmapPool, IndexedFactory(16))
    registry.a(byteBufferVideoDecoder, ByteBuffer::class.java, Bitmap::class.java, "legacy_append")
    registry.a(WrappingDecoder(resources, byteBufferVideoDecoder), ByteBuffer::class.java, BitmapDrawable::class.java, "legacy_append")
    val iterator = modules.iterator()
    if (iterator.hasNext()) {
        CastChecks.checkValue(iterator.next())
        throw NullPointerException()
    }
    return registry
}

/**
 * Returns the SavedStateHandle for the view model key named in extras, creating it on first
 * request and caching it in the handles view model of the store owner. Registry owner, store owner
 * and VIEW_MODEL_KEY are required, and each absence throws IllegalArgumentException; the
 * default-args bundle may be missing. enableSavedStateHandles2 must have run on the registry owner
 * first, or the provider cast fails with IllegalStateException.
 */
fun createSavedStateHandle(extras: CreationExtrasMap): SavedStateHandle {
    val ownerKey = savedStateOwnerKey
    val map = extras.map
    val registryOwner = map.get(ownerKey) as savedstate.SavedStateRegistryOwner?
        ?: throw IllegalArgumentException("CreationExtras must have a value by `SAVED_STATE_REGISTRY_OWNER_KEY`")
    val storeOwner = map.get(viewModelStoreOwnerKey) as ViewModelStoreOwner?
        ?: throw IllegalArgumentException("CreationExtras must have a value by `VIEW_MODEL_STORE_OWNER_KEY`")
    val defaultArgs = map.get(defaultArgsKey) as Bundle?
    val key = map.get(AdKeyBuilder.VIEW_MODEL_KEY) as String?
        ?: throw IllegalArgumentException("CreationExtras must have a value by `VIEW_MODEL_KEY`")
    val provider = registryOwner.savedStateRegistry.findHandlesProvider()
    val handlesProvider = provider as? SavedStateHandlesProvider
        ?: throw IllegalStateException("enableSavedStateHandles() wasn't called prior to createSavedStateHandle() call")
    // The handles view model is fetched from the store owner under a fixed class and name, so
    // every call for the same store owner reads and writes the same d map of handles.
    val handlesVm = androidx.appcompat.app.e_2(storeOwner, androidx.lifecycle.z0_2())
        .p(SavedStateHandlesVM::class.java, "androidx.lifecycle.internal.SavedStateHandlesVM") as SavedStateHandlesVM
    // A repeated call with the same key returns the cached handle without touching restored state
    // again.
    var handle = handlesVm.d.get(key) as SavedStateHandle?
    if (handle == null) {
        val acceptableClasses = SavedStateHandle.f
        handlesProvider.b()
        val restored = handlesProvider.c
        // The restored bundle for this key is taken out of handlesProvider.c and removed, and c is
        // set to null once empty, so each restored bundle is handed to one handle only.
        val restoredBundle = restored?.getBundle(key)
        handlesProvider.c?.remove(key)
        val remaining = handlesProvider.c
        if (remaining != null && remaining.isEmpty) {
            handlesProvider.c = null
        }
        // The new handle is built from the restored bundle, possibly null, and defaultArgs, then
        // cached under the key before it is returned.
        handle = SharedDefaults.createHandle(restoredBundle, defaultArgs)
        handlesVm.d.put(key, handle)
    }
    return handle
}

/**
 * Builds a rating template from the text of the asset at key 7 of data.a; a missing asset gives
 * null.
 */
fun buildTitleTemplate(
    data: e0_2,
    onAssetIdClick: Callback1,
): com.moloco.sdk.internal.publisher.nativead.ui.templates.j_2? {
    val asset = data.a.get(7) as z_2?
    var rating: Float? = null
    var template: com.moloco.sdk.internal.publisher.nativead.ui.templates.j_2? = null
    if (asset != null) {
        val text = asset.d
        try {
            // The text is converted only if it matches FloatPattern.PATTERN, and a
            // NumberFormatException is swallowed; either failure leaves rating null, which becomes
            // 0.0. Example: 4.5 as text gives 4.5, while text that fails the pattern gives 0.0.
            if (FloatPattern.PATTERN.matches(text)) {
                rating = text.toFloat()
            }
        } catch (_: NumberFormatException) {
        }
        val value = rating ?: 0.0f
        val handler = createAssetClickHandler(asset, onAssetIdClick)
        template = com.moloco.sdk.internal.publisher.nativead.ui.templates.j_2(value, handler)
    }
    return template
}

/**
 * Logs through TagLogger with the receiver's simple class name as tag; logWithClassNameAlt does
 * exactly the same.
 */
fun logWithClassName(receiver: Any, message: String) {
    val tag = receiver.javaClass.simpleName
    TagLogger.log(tag, message)
}

/**
 * Deletes everything beneath path, depth first, but leaves path itself in place. A path that does
 * not exist is a no-op. Failures do not stop the walk: a failing child is skipped, and after the
 * loop the first IOException seen is thrown while later ones are dropped.
 */
fun deleteRecursively(fileSystem: FileSystemAccess, path: FilePath) {
    val paths = try {
        fileSystem.list(path)
    } catch (_: FileNotFoundException) {
        return
    }
    var firstError: IOException? = null

    for (child in paths) {
        try {
            // A directory's contents are removed before the directory, so delete reaches it empty;
            // if the recursive call throws, the directory's own delete is skipped.
            if (fileSystem.metadata(child).isDirectory) {
                deleteRecursively(fileSystem, child)
            }
            fileSystem.delete(child)
        } catch (e: IOException) {
            if (firstError == null) {
                firstError = e
            }
        }
    }
    if (firstError != null) throw firstError
}

/**
 * Builds a text template from the asset at key 5 of data.a, with a handler only when the asset has
 * a c value; a missing asset gives null.
 */
fun buildBodyTemplate(
    data: e0_2,
    onAssetIdClick: Callback1,
): k_2? {
    val asset = data.a.get(5) as z_2?
    return if (asset != null) {
        val handler = createAssetClickHandler(asset, onAssetIdClick)
        val text = asset.d
        k_2(text, handler)
    } else {
        null
    }
}

fun logWithClassNameAlt(receiver: Any, message: String) {
    val tag = receiver.javaClass.simpleName
    TagLogger.log(tag, message)
}

/**
 * Registers a SavedStateHandlesProvider on the owner's saved-state registry once; a later call
 * finds it and does nothing. It must run while the lifecycle state is INITIALIZED or CREATED, else
 * require throws IllegalArgumentException, and createSavedStateHandle depends on it having run.
 */
fun enableSavedStateHandles2(owner: savedstate.SavedStateRegistryOwner) {
    val state = owner.lifecycle.b()
    require(state == androidx.lifecycle.p_2.INITIALIZED || state == androidx.lifecycle.p_2.CREATED)

    if (owner.savedStateRegistry.findHandlesProvider() == null) {
        // The owner must also be a ViewModelStoreOwner; otherwise this cast throws
        // ClassCastException before anything is registered.
        val provider = SavedStateHandlesProvider(owner.savedStateRegistry, owner as ViewModelStoreOwner)
        owner.savedStateRegistry.registerProvider(
            "androidx.lifecycle.internal.SavedStateHandlesProvider",
            provider
        )
        // The provider is registered under its fixed name first, then an observer built from it is
        // added to the owner's lifecycle.
        owner.lifecycle.a(androidx.lifecycle.e_2(provider))
    }
}

/**
 * Blends two ARGB colors by fraction, mixing alpha directly and red, green and blue in linear
 * light: each color channel goes through srgbToLinear, is combined, and comes back through
 * linearToSrgb. A fraction at or below 0 returns startColor and at or above 1 returns endColor
 * unchanged, as does any fraction when both colors are equal.
 */
fun blendColors(fraction: Float, startColor: Int, endColor: Int): Int {
    if (startColor == endColor) return startColor
    if (fraction <= 0f) return startColor
    if (fraction >= 1f) return endColor

    // Channels are read as bytes from the packed int and scaled to 0..1; alpha skips the gamma
    // conversion because it is a plain coverage value, not a gamma-encoded one.
    val a0 = ((startColor shr 24) and 0xFF) / 255f
    val r0 = srgbToLinear(((startColor shr 16) and 0xFF) / 255f)
    val g0 = srgbToLinear(((startColor shr 8) and 0xFF) / 255f)
    val b0 = srgbToLinear((startColor and 0xFF) / 255f)

    val r1 = srgbToLinear(((endColor shr 16) and 0xFF) / 255f)
    val g1 = srgbToLinear(((endColor shr 8) and 0xFF) / 255f)
    val b1 = srgbToLinear((endColor and 0xFF) / 255f)

    // All four channels use the same c_2.c call, given end value, start value, fraction and start
    // value again.
    val a = com.mbridge.msdk.d.c_2.c(((endColor shr 24) and 0xFF) / 255f, a0, fraction, a0)
    val r = com.mbridge.msdk.d.c_2.c(r1, r0, fraction, r0)
    val g = com.mbridge.msdk.d.c_2.c(g1, g0, fraction, g0)
    val b = com.mbridge.msdk.d.c_2.c(b1, b0, fraction, b0)

    // Worked channel: an sRGB value of 0.5 is about 0.214 in linear light and linearToSrgb(0.214)
    // returns about 0.5, so a channel that is 0.5 at both ends stays 0.5 and rounds to 128 after
    // scaling by 255.
    val rs = linearToSrgb(r) * 255f
    val gs = linearToSrgb(g) * 255f
    val bs = linearToSrgb(b) * 255f

    // Rounding and shifting pack the four channels back; alpha 255 shifted by 24 sets the sign
    // bit, so opaque results are negative Ints, just like opaque inputs.
    val ai = Math.round(a * 255f) shl 24
    val ri = Math.round(rs) shl 16
    val gi = Math.round(gs) shl 8
    val bi = Math.round(bs)

    return ai or ri or gi or bi
}

/**
 * Converts dp to pixels with the display density and rounds by adding 0.5 before toInt truncates.
 * For 10 dp at density 2.625, 26.25 + 0.5 = 26.75 gives 26; for -10 dp, -26.25 + 0.5 = -25.75
 * truncates toward zero to -25, so negative inputs are not rounded to nearest.
 */
fun dpToPx(dp: Float, context: Context): Int {
    val density: Float = context.getResources().getDisplayMetrics().density
    return (dp * density + 0.5f).toInt()
}

/**
 * Builds a text template from the entry at key 4 of data.c, read as b0_2 rather than z_2; a
 * missing entry gives null and a null c value gives a null handler.
 */
fun buildCtaTemplate(
    data: e0_2,
    onClick: Callback1,
): k_2? {
    val asset = data.c.get(4) as b0_2?
    return if (asset != null) {
        val handler = createAssetClickHandler(asset, onClick)
        val text = asset.d
        k_2(text, handler)
    } else {
        null
    }
}

/**
 * Linear search returning the first element whose nodeId equals id, or null. Each element up to
 * the match is cast to TrackedNode, so a list holding another type fails with ClassCastException.
 */
fun findAssetById(id: Int, list: ArrayList<*>): TrackedNode? {
    val size = list.size
    for (i in 0 until size) {
        if ((list.get(i) as TrackedNode).nodeId == id) {
            return list.get(i) as TrackedNode
        }
    }
    return null
}

/**
 * Walks upward starting at the parent, so node itself is never tested, and returns the first
 * ancestor the predicate accepts; reaching a node without a parent returns null.
 */
fun findAncestor(node: LayoutNode, predicate: NodePredicate): LayoutNode? {
    var currentNode = node.parent()
    while (currentNode != null) {
        // The predicate's result is cast to Boolean, so a predicate returning any other type
        // throws.
        if (predicate.invoke(currentNode) as Boolean) return currentNode
        currentNode = currentNode.parent()
    }
    return null
}

/**
 * Gives each semantics node the part of its rounded touch bounds still uncovered in region and
 * writes it into map by node id, the root under -1. region is the shared remaining area and
 * shrinks as nodes claim space, so the caller passes the full area and a single top-down walk
 * fills the map, with later siblings claiming overlapping space before earlier ones.
 */
fun collectTouchRegions(
    region: Region,
    parent: SemanticsNode,
    map: LinkedHashMap<Int, NodeBounds>,
    node: SemanticsNode,
) {
    val layoutNode = node.layoutNode
    val attached = layoutNode.isAttached
    var parentAttached = 0
    // detached is 1 when the layout node is not attached or not placed. A node returns without an
    // entry when the remaining region is empty and it isn't the root, or when it is detached and
    // not fake; fake nodes always go on to the branches below.
    val detached = if (attached && layoutNode.isPlaced()) 0 else 1
    val emptyRegion = region.isEmpty
    val rootId = parent.id
    var nodeId = node.id
    if (emptyRegion && nodeId != rootId || detached != 0 && !node.isFake) {
        return
    }
    val left = Math.round(node.touchBounds().left)
    val top = Math.round(node.touchBounds().top)
    val right = Math.round(node.touchBounds().right)
    val bottom = Math.round(node.touchBounds().bottom)
    val rect = Rect(left, top, right, bottom)
    val nodeRegion = Region()
    nodeRegion.set(rect)
    // The root is stored under id -1, and the checks further down see this replaced value.
    if (nodeId == rootId) {
        nodeId = -1
    }
    // op with INTERSECT stores the intersection of region and rect into nodeRegion and returns
    // true when it is not empty. Example: remaining region 0,0-100,100 and node rect 50,50-150,150
    // give stored bounds 50,50-100,100.
    if (nodeRegion.op(region, nodeRegion, Region.Op.INTERSECT)) {
        map.put(nodeId, NodeBounds(node, nodeRegion.bounds))
        val children = node.children()
        // Children are visited from last to first, so a later child claims shared area before an
        // earlier sibling sees it.
        for (i in children.size - 1 downTo 0) {
            collectTouchRegions(region, parent, map, children.get(i) as SemanticsNode)
        }
        // REVERSE_DIFFERENCE stores region minus rect back into region, removing this node's whole
        // rect and not only the clipped part, so nodes visited afterwards cannot claim any of it.
        region.op(rect, region, Region.Op.REVERSE_DIFFERENCE)
    } else if (node.isFake) {
        val nodeParent = node.parent()
        if (nodeParent != null) {
            val parentLayout = nodeParent.layoutNode
            if (parentLayout != null && parentLayout.isAttached) {
                parentAttached = 1
            }
        }
        val bounds = if (parentAttached != 0) {
            nodeParent!!.boundsInRoot()
        } else {
            Bounds(0.0f, 0.0f, 10.0f, 10.0f)
        }
        val fakeRect = Rect(Math.round(bounds.left), Math.round(bounds.top), Math.round(bounds.right), Math.round(bounds.bottom))
        map.put(nodeId, NodeBounds(node, fakeRect))
    } else if (nodeId == -1) {
        map.put(nodeId, NodeBounds(node, nodeRegion.bounds))
    }
}

/**
 * Reads the bundle stored under the session token key, then the ParcelImpl inside it under key a,
 * and returns its b value. A missing outer bundle gives null, and any RuntimeException while
 * reading, including the IllegalArgumentException raised for a wrong inner type, also gives null.
 */
fun parseSessionToken(bundle: Bundle): VersionedItem? {
    return try {
        val extras =
            bundle.getParcelable<Bundle?>("android.support.v4.media.session.SESSION_TOKEN2") ?: return null
        // The class loader is set before reading the nested parcelable; without it the default
        // loader may not resolve the parcelled class and reading fails.
        extras.setClassLoader(CacheMetadata::class.java.getClassLoader())
        val impl = extras.getParcelable<Parcelable?>("a") as? ParcelImpl
            ?: throw IllegalArgumentException("Invalid parcel")
        impl.b
    } catch (_: RuntimeException) {
        null
    }
}

/**
 * Inverts a 4x4 matrix by expanding in 2x2 minors of the first two and the last two rows of the 16
 * entries read in order; the same formula serves row-major and column-major data, since the
 * inverse of a transpose is the transpose of the inverse. Returns false and leaves dst untouched
 * only when the determinant is exactly 0, so nearly singular input still produces very large
 * values.
 */
fun invertMatrix(src: FloatArray, dst: FloatArray): Boolean {
    // All sixteen values are copied into locals before dst is written, so src and dst may be the
    // same array.
    val a = src[0];  val b = src[1];  val c = src[2];  val d = src[3]
    val e = src[4];  val f = src[5];  val g = src[6];  val h = src[7]
    val i = src[8];  val j = src[9];  val k = src[10]; val l = src[11]
    val m = src[12]; val n = src[13]; val o = src[14]; val p = src[15]

    val det2_01_01 = a*f - b*e
    val det2_01_02 = a*g - c*e
    val det2_01_03 = a*h - d*e
    val det2_01_12 = b*g - c*f
    val det2_01_13 = b*h - d*f
    val det2_01_23 = c*h - d*g

    val det2_23_01 = i*n - j*m
    val det2_23_02 = i*o - k*m
    val det2_23_03 = i*p - l*m
    val det2_23_12 = j*o - k*n
    val det2_23_13 = j*p - l*n
    val det2_23_23 = k*p - l*o

    // The determinant sums products of complementary minors from the two row pairs. For the
    // identity, det2_01_01 and det2_23_23 are 1 and every other minor is 0, so det is 1 and dst
    // receives the identity again.
    val det = det2_01_01 * det2_23_23 - det2_01_02 * det2_23_13 + det2_01_03 * det2_23_12 +
            det2_01_12 * det2_23_03 - det2_01_13 * det2_23_02 + det2_01_23 * det2_23_01
    if (det == 0f) return false

    val invDet = 1f / det
    dst[0]  = ( f*det2_23_23 - g*det2_23_13 + h*det2_23_12) * invDet
    dst[1]  = (-b*det2_23_23 + c*det2_23_13 - d*det2_23_12) * invDet
    dst[2]  = ( n*det2_01_23 - o*det2_01_13 + p*det2_01_12) * invDet
    dst[3]  = (-j*det2_01_23 + k*det2_01_13 - l*det2_01_12) * invDet
    dst[4]  = (-e*det2_23_23 + g*det2_23_03 - h*det2_23_02) * invDet
    dst[5]  = ( a*det2_23_23 - c*det2_23_03 + d*det2_23_02) * invDet
    dst[6]  = (-m*det2_01_23 + o*det2_01_03 - p*det2_01_02) * invDet
    dst[7]  = ( i*det2_01_23 - k*det2_01_03 + l*det2_01_02) * invDet
    dst[8]  = ( e*det2_23_13 - f*det2_23_03 + h*det2_23_01) * invDet
    dst[9]  = (-a*det2_23_13 + b*det2_23_03 - d*det2_23_01) * invDet
    dst[10] = ( m*det2_01_13 - n*det2_01_03 + p*det2_01_01) * invDet
    dst[11] = (-i*det2_01_13 + j*det2_01_03 - l*det2_01_01) * invDet
    dst[12] = (-e*det2_23_12 + f*det2_23_02 - g*det2_23_01) * invDet
    dst[13] = ( a*det2_23_12 - b*det2_23_02 + c*det2_23_01) * invDet
    dst[14] = (-m*det2_01_12 + n*det2_01_02 - o*det2_01_01) * invDet
    dst[15] = ( i*det2_01_12 - j*det2_01_02 + k*det2_01_01) * invDet
    return true
}

/**
 * True when the unmerged config contains the interactive action key; only presence counts.
 */
fun isInteractive(node: SemanticsNode): Boolean {
    val config = node.unmergedConfig
    val firstKey = SemanticsActionKeys.first
    return config.contains(SemanticsActionKeys.interactive)
}

/**
 * Composes an asynchronously loaded image, taking the loader from the composition local when set
 * and otherwise from a process-wide loader in SharedDefaults that is built on first use. Defaults
 * follow changed1 by position: 4 modifier, 8 transform, 0x10 onState, 0x20 alignment, 0x40 scale,
 * 0x80 alpha (1.0), 0x100 color filter, 0x200 filter quality (1).
 */
fun renderImageWithLoader(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier?,
    transform: Callback1?,
    onState: Callback1?,
    alignment: Alignment?,
    contentScale: ContentScale?,
    alpha: Float,
    colorFilter: ColorFilter?,
    filterQuality: Int,
    composer: Composer?,
    changed: Int,
    changed1: Int
) {
    val composerImpl = composer as SlotComposer
    composerImpl.startRestartGroup(-941517612)
    val resolvedModifier = if ((changed1 and 4) != 0) ModifierCompanion.INSTANCE else modifier
    val resolvedTransform: Callback1?
    var flags: Int
    if ((changed1 and 8) != 0) {
        val defaultTransform = androidx.lifecycle.n1.C
        // A default transform clears its change field (bits 10-12) from flags; filter quality
        // further down clears its own field at bits 28-30 the same way.
        flags = changed and 0x1c00.inv()
        resolvedTransform = defaultTransform
    } else {
        resolvedTransform = transform
        flags = changed
    }
    val resolvedOnState = if ((changed1 and 0x10) != 0) null else onState
    val resolvedAlignment = if ((changed1 and 0x20) != 0) SharedDefaults.center else alignment
    val resolvedScale = if ((changed1 and 0x40) != 0) AdKeyBuilder.DEFAULT_SCALE else contentScale
    var resolvedAlpha = alpha
    if ((changed1 and 0x80) != 0) {
        resolvedAlpha = 1.0f
    }
    val resolvedFilter = if ((changed1 and 0x100) != 0) null else colorFilter
    var resolvedQuality = filterQuality
    if ((changed1 and 0x200) != 0) {
        flags = flags and 0x8fffffff.toInt()
        resolvedQuality = 1
    }
    // Two-step lookup: the shared loader is read without the lock and checked again inside it, so
    // concurrent first compositions build at most one loader and every later call reuses it.
    var loader = composerImpl.consume(ImageLoaderLocals.localImageLoader) as ImageLoader?
    if (loader == null) {
        val context = composerImpl.consume(AndroidLocals.localContext) as Context
        loader = SharedDefaults.imageLoader
        if (loader == null) {
            synchronized(SharedDefaults.imageLoaderLock) {
                val existing = SharedDefaults.imageLoader
                if (existing != null) {
                    loader = existing
                } else {
                    context.applicationContext
                    val created = createImageLoader(context)
                    loader = created
                    SharedDefaults.imageLoader = created
                }
            }
        }
    }
    // asyncImage takes the loader as its third argument, so fields from the third parameter on
    // move up one slot: shl 3 moves modifier from bits 7-9 to 10-12 and so on up to color filter
    // at bits 28-30. The description field stays at 0x70, 0x208 sets fixed bits in the model and
    // loader slots, and filter quality moves to slot 0 of the second mask through (flags shr 27)
    // and 0xe.
    val shifted = flags shl 3
    AsyncImages.asyncImage(
        model, contentDescription, loader, resolvedModifier, resolvedTransform, resolvedOnState, resolvedAlignment,
        resolvedScale, resolvedAlpha, resolvedFilter, resolvedQuality, composerImpl,
        (flags and 0x70) or 0x208 or (shifted and 0x1c00) or (shifted and 0xe000) or (shifted and 0x70000) or
            (shifted and 0x380000) or (shifted and 0x1c00000) or (shifted and 0xe000000) or (shifted and 0x70000000),
        (flags shr 27) and 0xe, 0
    )
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // The restart block keeps the resolved values but not the loader, so a rerun looks the
        // loader up again.
        scope.block = ImageRestart(
            model, contentDescription, resolvedModifier, resolvedTransform, resolvedOnState, resolvedAlignment,
            resolvedScale, resolvedAlpha, resolvedFilter, resolvedQuality, changed, changed1
        )
    }
}

/**
 * Tests whether a point lies inside an ellipse centered at centerX, centerY with radii unpacked
 * from radius by CornerRadii.x and CornerRadii.y. Example: radii 10 and 5 and a point 6, 3 from
 * the center give 0.36 + 0.36 = 0.72, inside. A zero radius makes the sum infinite or NaN, so the
 * test is false.
 */
fun isInsideEllipse(x: Float, y: Float, centerX: Float, centerY: Float, radius: Long): Boolean {
    val dx = x - centerX
    val dy = y - centerY
    val radiusX = CornerRadii.x(radius)
    val radiusY = CornerRadii.y(radius)
    return dy * dy / (radiusY * radiusY) + dx * dx / (radiusX * radiusX) <= 1.0f
}

/**
 * Converts an sRGB-encoded channel in 0..1 to linear light: the straight segment up to 0.04045
 * divides by 12.92 (0.04 gives about 0.0031), the rest uses the 2.4 power curve (0.5 gives about
 * 0.214).
 */
fun srgbToLinear(f: Float): Float {
    if (f <= 0.04045f) return f / 12.92f
    return ((f + 0.055f) / 1.055f).toDouble().pow(2.4000000953674316).toFloat()
}

/**
 * Joins base and query with a question mark, returning base alone when query is null.
 */
fun urlToString(url: RequestUrl): String {
    val base = url.base()
    val query = url.query()
    return if (query != null) {
        "$base?$query"
    } else {
        base
    }
}

/**
 * Inverse of srgbToLinear: values up to 0.0031308 scale by 12.92, which meets the curve at
 * 0.04045, and larger ones take the 1/2.4 power, times 1.055 minus 0.055.
 */
fun linearToSrgb(f: Float): Float {
    if (f <= 0.0031308f) return 12.92f * f
    return (1.0549999475479126 * f.toDouble().pow(0.4166666567325592) - 0.054999999701976776).toFloat()
}

/**
 * Formats an object as its class name, an at sign and its identity hash in hex padded to at least
 * 7 digits; anonymous classes use the full binary name since they have no simple name. Example: a
 * hash of 0x1a2b is written as 0001a2b.
 */
fun objectToIdString(obj: Any): String {
    val name = if (obj.javaClass.isAnonymousClass) {
        obj.javaClass.name
    } else {
        obj.javaClass.simpleName
    }
    val hashStr = String.format("%07x", System.identityHashCode(obj))
    return "$name@$hashStr"
}

/**
 * Builds a text template from the asset at key 8 of data.a; unlike the other builders it always
 * attaches a TaggedCallback tagged 20, whether or not the asset has a c value.
 */
fun buildSecondaryTemplate(
    data: e0_2,
    onClick: Callback1,
): com.moloco.sdk.internal.publisher.nativead.ui.templates.h_2? {
    val asset = data.a.get(8) as z_2?
    return if (asset != null) {
        val handler = TaggedCallback(20, onClick, asset)
        val text = asset.d
        com.moloco.sdk.internal.publisher.nativead.ui.templates.h_2(text, handler)
    } else {
        null
    }
}

/**
 * Creates the g0_2 event object from the caller's arguments plus the two shared trackers read from
 * o0_2.a and o_2.a.
 */
fun createAdShowEvents(
    listener: AdShowListener?,
    lifecycleService: com.moloco.sdk.internal.services.g_2,
    eventBuilder: com.moloco.sdk.internal.services.events.c_2,
    function: (() -> Unit)?,
    function1: (() -> Unit)?,
    type: AdFormatType
): g0_2 {
    val sdkEventUrlTracker = o0_2.a.value as com.moloco.sdk.internal.m0_2
    val bUrlTracker = com.moloco.sdk.internal.o_2.a.value as com.moloco.sdk.internal.m_2
    return g0_2(listener, lifecycleService, eventBuilder, function, function1, sdkEventUrlTracker, bUrlTracker, type)
}

/**
 * Maps each of 17 media results to its own load error by identity; any other value throws
 * NoWhenBranchMatchedException, so every new result needs its own branch.
 */
fun mapMediaResultToError(
    mediaResult: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.j_2
): com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.l_2 {
    return when (mediaResult) {
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.i_2.o -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.l_2.VAST_AD_LOAD_MEDIA_TMP_FILE_NOT_RENAMED_DISK_ERROR
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.i_2.a -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.l_2.VAST_AD_LOAD_MEDIA_FILE_NOT_CREATED_DISK_ERROR
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.i_2.b -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.l_2.VAST_AD_LOAD_MEDIA_FILE_NOT_CREATED_IO_DISK_ERROR
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.i_2.c -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.l_2.VAST_AD_LOAD_MEDIA_FILE_NOT_CREATED_SECURITY_DISK_ERROR
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.i_2.d -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.l_2.VAST_AD_LOAD_MEDIA_FILE_NOT_CREATED_UNKNOWN_DISK_ERROR
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.i_2.f -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.l_2.VAST_AD_LOAD_MEDIA_FILE_HTTP_DISK_IO_ERROR
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.i_2.g -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.l_2.VAST_AD_LOAD_MEDIA_FILE_HTTP_DISK_SECURITY_ERROR
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.i_2.q -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.l_2.VAST_AD_LOAD_MEDIA_FILE_UNKNOWN_MEDIA_FETCH_ERROR
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.i_2.e -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.l_2.VAST_AD_LOAD_MEDIA_FILE_CLIENT_HTTP_ERROR
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.i_2.h -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.l_2.VAST_AD_LOAD_MEDIA_FILE_SERVER_HTTP_ERROR
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.i_2.m -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.l_2.VAST_AD_LOAD_MEDIA_FILE_NO_NETWORK_HTTP_ERROR
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.i_2.k -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.l_2.VAST_AD_LOAD_MEDIA_FILE_INVALID_URL_ERROR
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.i_2.n -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.l_2.VAST_AD_LOAD_MEDIA_FILE_NOT_FOUND_ERROR
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.i_2.p -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.l_2.VAST_AD_LOAD_MEDIA_FILE_UNKNOWN_HOST_HTTP_ERROR
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.i_2.i -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.l_2.VAST_AD_LOAD_MEDIA_FILE_SOCKET_HTTP_ERROR
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.i_2.j -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.l_2.VAST_AD_LOAD_MEDIA_FILE_HTTP_SSL_ERROR
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.i_2.l -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.l_2.VAST_AD_LOAD_MEDIA_FILE_TIMEOUT_ERROR
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * Builds the b1_2 control set, taking each slot's default when its mask bit is set: 1 background
 * color, 2 replay, 4 mute, 8 close countdown, 0x10 skip countdown, 0x20 CTA, 0x40 overlay (null),
 * 0x80 progress, 0x100 icon, 0x200 playback control, 0x400 tracker. Background, playback control
 * and tracker have no parameter, so with their bits clear they are 0 or null; mask 2047 makes
 * every slot a default.
 */
fun createPlayerControls(
    replayButton: com.moloco.sdk.internal.i_2?,
    muteButton: com.moloco.sdk.internal.i_2?,
    adCloseCountdownButton: com.moloco.sdk.internal.h_2?,
    adSkipCountdownButton: com.moloco.sdk.internal.i_2?,
    ctaButton: com.moloco.sdk.internal.j_2?,
    overlay: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.s_2?,
    progressBar: com.moloco.sdk.internal.j_2?,
    vastIcon: com.moloco.sdk.internal.i_2?,
    mask: Int,
): com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.b1_2 {
    val background = if ((mask and 1) != 0) Colors.background else 0L
    val replay: Callback2? = if ((mask and 2) != 0) {
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.s0_2.h
    } else {
        replayButton
    }
    val mute: Callback2? = if ((mask and 4) != 0) t0_2.h else muteButton
    val closeCountdown: Callback2? = if ((mask and 8) != 0) {
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.u0_2.h
    } else {
        adCloseCountdownButton
    }
    val skipCountdown: Callback2? = if ((mask and 0x10) != 0) v0_2.h else adSkipCountdownButton
    val cta: Callback2? = if ((mask and 0x20) != 0) {
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.w0_2.h
    } else {
        ctaButton
    }
    val resolvedOverlay = if ((mask and 0x40) != 0) null else overlay
    val progress: Callback2? = if ((mask and 0x80) != 0) {
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.x0_2.h
    } else {
        progressBar
    }
    val icon: Callback2? = if ((mask and 0x100) != 0) y0_2.h else vastIcon
    val playbackControl = if ((mask and 0x200) != 0) {
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.z0_2.h
    } else {
        null
    }
    val tracker: com.moloco.sdk.acm.db.c_2?
    if ((mask and 0x400) != 0) {
        val locator = com.moloco.sdk.service_locator.z_2.a
        tracker = com.moloco.sdk.acm.db.c_2(19)
    } else {
        tracker = null
    }
    return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.b1_2(
        background, replay, mute, closeCountdown, skipCountdown, cta, resolvedOverlay, progress, icon,
        playbackControl, tracker
    )
}

/**
 * Returns the composable lambda for the replay button after resolving defaults from changed1 by
 * position: 1 color, 2 background, 4 shape, 8 border, 0x10 alignment, 0x20 padding, 0x40 tint,
 * 0x80 icon.
 */
fun createReplayButton(
    l1: Long,
    l2: Long,
    l3: Long,
    f: BiasAlignment?,
    l0: PaddingValues?,
    l4: Long,
    painter: Painter?,
    composer: Composer?,
    changed: Int,
    changed1: Int,
): ComposableLambda {
    val composerImpl = composer as SlotComposer
    composerImpl.startReplaceableGroup(-1258081918)
    var color = l1
    if ((changed1 and 1) != 0) {
        color = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.a_2.c
    }
    // Background defaults to the resolved color, not to a constant: with bit 1 clear and bit 2
    // set, a caller color c gives background c too.
    val background = if ((changed1 and 2) != 0) color else l2
    // There is no shape parameter, so without bit 4 the shape passed on is null.
    val shape = if ((changed1 and 4) != 0) com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.a_2.e else null
    val border = if ((changed1 and 8) != 0) com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.a_2.d else l3
    val alignment = if ((changed1 and 0x10) != 0) SharedDefaults.topStart else f
    val padding: PaddingValues?
    if ((changed1 and 0x20) != 0) {
        val inset = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.a_2.a
        padding = PaddingValues(inset, inset, inset, inset)
    } else {
        padding = l0
    }
    val tint = if ((changed1 and 0x40) != 0) s_2.H0(composerImpl).e() else l4
    val icon = if ((changed1 and 0x80) != 0) com.bumptech.glide.c_2.M(R.drawable.ic_round_replay_24, composerImpl) else painter
    val lambda = ComposeHelpers.composableLambda(
        composerImpl, -1095073407,
        r0_2(alignment, padding, icon, null, changed, tint, color, background, shape, border)
    )
    composerImpl.end(false)
    return lambda
}

/**
 * Same default scheme as createReplayButton with a second painter: bit 0x80 picks the volume-off
 * drawable for the muted icon and 0x100 the volume-up drawable for the unmuted one, and both go to
 * m0_2 along with changed.
 */
fun createMuteButton(
    l1: Long,
    l2: Long,
    l3: Long,
    f: BiasAlignment?,
    l0: PaddingValues?,
    l4: Long,
    painter: Painter?,
    painter1: Painter?,
    composer: Composer?,
    changed: Int,
    changed1: Int,
): ComposableLambda {
    val composerImpl = composer as SlotComposer
    composerImpl.startReplaceableGroup(-1174713072)
    var color = l1
    if ((changed1 and 1) != 0) {
        color = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.a_2.c
    }
    val background = if ((changed1 and 2) != 0) color else l2
    val shape = if ((changed1 and 4) != 0) com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.a_2.e else null
    val border = if ((changed1 and 8) != 0) com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.a_2.d else l3
    val alignment = if ((changed1 and 0x10) != 0) SharedDefaults.topStart else f
    val padding: PaddingValues?
    if ((changed1 and 0x20) != 0) {
        val inset = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.a_2.a
        padding = PaddingValues(inset, inset, inset, inset)
    } else {
        padding = l0
    }
    val tint = if ((changed1 and 0x40) != 0) s_2.H0(composerImpl).e() else l4
    val mutedIcon = if ((changed1 and 0x80) != 0) com.bumptech.glide.c_2.M(R.drawable.ic_round_volume_off_24, composerImpl) else painter
    val unmutedIcon = if ((changed1 and 0x100) != 0) com.bumptech.glide.c_2.M(R.drawable.ic_round_volume_up_24, composerImpl) else painter1
    val lambda = ComposeHelpers.composableLambda(
        composerImpl, -1840636691,
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.m0_2(
            alignment, padding, mutedIcon, unmutedIcon, null, tint, color, background, shape, border, changed
        )
    )
    composerImpl.end(false)
    return lambda
}

/**
 * Builds the CTA lambda with fixed alignment, inset padding, a color from the same s_2.H0 call the
 * other builders use for tint, and a label read from string resources; it takes no defaults mask.
 */
fun createLearnMoreButton(
    composer: Composer?,
): ComposableLambda {
    val composerImpl = composer as SlotComposer
    composerImpl.startReplaceableGroup(-927875671)
    val alignment = SharedDefaults.ctaAlignment
    val inset = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.a_2.a
    val padding = PaddingValues(inset, inset, inset, inset)
    val color = s_2.H0(composerImpl).e()
    composerImpl.consume(AndroidLocals.localConfiguration)
    val resources = (composerImpl.consume(AndroidLocals.localContext) as Context).resources
    val label = resources.getString(R.string.com_moloco_sdk_xenoss_player_learn_more)
    val lambda = ComposeHelpers.composableLambda(composerImpl, 1650189719, i0_2(alignment, padding, null, label, color, null))
    composerImpl.end(false)
    return lambda
}

/**
 * Defaults here come from the parameter named changed: 1 alignment (countdownAlignment), 2 zero
 * padding on every side, 4 color.
 */
fun createCloseCountdown(
    f: BiasAlignment?,
    l0: PaddingValues?,
    l1: Long,
    composer: Composer?,
    changed: Int,
): ComposableLambda {
    val composerImpl = composer as SlotComposer
    composerImpl.startReplaceableGroup(-381485229)
    var alignment = f
    if ((changed and 1) != 0) {
        alignment = SharedDefaults.countdownAlignment
    }
    var padding = l0
    if ((changed and 2) != 0) {
        val zero = 0f
        padding = PaddingValues(zero, zero, zero, zero)
    }
    val color = if ((changed and 4) != 0) s_2.H0(composerImpl).e() else l1
    val lambda = ComposeHelpers.composableLambda(
        composerImpl, -1403272127,
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.o0_2(alignment, padding, color)
    )
    composerImpl.end(false)
    return lambda
}

/**
 * Defaults from changed: 1 cornerAlignment, 2 inset padding on every side, unlike the zero padding
 * of the close countdown.
 */
fun createSkipCountdown(
    f: BiasAlignment?,
    l0: PaddingValues?,
    composer: Composer?,
    changed: Int,
): ComposableLambda {
    val composerImpl = composer as SlotComposer
    composerImpl.startReplaceableGroup(-1649000562)
    var alignment = f
    if ((changed and 1) != 0) {
        alignment = SharedDefaults.cornerAlignment
    }
    var padding = l0
    if ((changed and 2) != 0) {
        val inset = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.a_2.a
        padding = PaddingValues(inset, inset, inset, inset)
    }
    val lambda = ComposeHelpers.composableLambda(
        composerImpl, 230981251,
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.r_2(alignment, padding)
    )
    composerImpl.end(false)
    return lambda
}

/**
 * Builds a touch tracker for the scope and hands it with onTouch to s_2.F0, and suspends until
 * that call returns.
 */
suspend fun awaitTouchGesture(
    scope: PointerInputScope,
    onTouch: Callback2,
) {
    val tracker = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.touch.b_2(scope)
    s_2.F0(
        scope,
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.touch.e_2(tracker, onTouch, null)
    )
}

// Waits until every pointer of an initial-pass event passes the release check; gives up (null) once
// a change is consumed or leaves the touch bounds.
suspend fun awaitPointerEvents(
    scope: AwaitPointerScope,
): Any? {
    var event = scope.awaitPointerEvent(PointerPass.Initial)
    while (true) {
        val changes = event.changes
        val size = changes.size
        var index = 0
        while (true) {
            // Reaching the end means every change passed d_2.j0, and the first change of the event
            // is the result.
            if (index >= size) {
                return event.changes.get(0)
            }
            if (!com.bumptech.glide.d_2.j0(changes.get(index) as PointerChange)) {
                // On the first change that fails the check, the whole event is scanned: any
                // consumed change, or one for which d_2.Q0 reports true against the owner size and
                // touch padding, returns null.
                val current = event.changes
                for (i in 0 until current.size) {
                    val change = current.get(i) as PointerChange
                    if (change.isConsumed() || com.bumptech.glide.d_2.Q0(change, scope.owner.size, scope.touchPadding())) {
                        return null
                    }
                }
                // The same event is then read on the Final pass; a consumption seen there also
                // returns null, otherwise the next Initial-pass event starts a new scan.
                val finalEvent = scope.awaitPointerEvent(PointerPass.Final)
                val finalChanges = finalEvent.changes
                for (i in 0 until finalChanges.size) {
                    if ((finalChanges.get(i) as PointerChange).isConsumed()) {
                        return null
                    }
                }
                event = scope.awaitPointerEvent(PointerPass.Initial)
                break
            }
            index++
        }
    }
}

/**
 * Forwards every argument unchanged and in order to the LinearPlayerModel constructor.
 */
fun createExternalLinkHandler(
    j0: j0_2?,
    integer: Int?,
    integer1: Int?,
    s1: String?,
    e: CoroutineHandle?,
    context: Context,
    customUserEventBuilderService: com.moloco.sdk.internal.services.events.c_2,
    externalLinkHandler: g1_2,
    i: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.i_2?,
    i1: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.i_2?
): LinearPlayerModel {
    return LinearPlayerModel(j0, integer, integer1, s1, e, context, customUserEventBuilderService, externalLinkHandler, i, i1)
}

/**
 * Returns a click handler tagged 19 that wraps onAssetIdClick and the asset, or null when asset.c
 * is null, which the template builders pass on as a missing action.
 */
fun createAssetClickHandler(
    asset: d0_2,
    onAssetIdClick: Callback1,
): TaggedCallback? {
    return if (asset.c != null) TaggedCallback(19, onAssetIdClick, asset) else null
}

/**
 * Sets the request timeout through TimeoutPlugin with an h_2 built from timeoutMillis and 1.
 */
fun applyRequestTimeout(request: RequestBuilder, timeoutMillis: Long) {
    TimeoutPlugin.configure(request, com.moloco.sdk.acm.http.h_2(timeoutMillis, 1))
}

/**
 * Loads data as UTF-8 HTML with a fixed HTTPS base URL, so relative references and origin checks
 * inside the page resolve against that host; the history URL is null.
 */
fun loadHtmlData(
    webView: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.l0_2,
    data: String,
) {
    webView.loadDataWithBaseURL("https://appassets.androidplatform.net", data, "text/html", "utf-8", null)
}

/**
 * Draws the countdown button through e_2.c with a k_2 content lambda holding background, click,
 * enabled, tint, the dirty mask and border. Defaults by changed1 bit: 2 modifier, 0x10 tint, 0x20
 * background, 0x40 border.
 */
fun drawCountdownButton(
    o: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.o_2,
    modifier: Modifier?,
    function: () -> Unit,
    enabled: Boolean,
    l1: Long,
    l2: Long,
    l3: Long,
    composer: Composer?,
    changed: Int,
    changed1: Int,
) {
    val composerImpl = composer as SlotComposer
    composerImpl.startRestartGroup(-771464185)
    var dirty: Int
    // Each argument has a 3-bit field at shift 1 + 3i in dirty: 2 shl 3i means unchanged, 4 shl 3i
    // changed, and 6 shl 3i is used when its default bit is set. A field the caller already filled
    // in changed is kept and not compared again.
    if ((changed1 and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (composerImpl.changed(o)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    val modifierDefault = changed1 and 2
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
    }
    if ((changed1 and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.changed(function)) 256 else 128)
    }
    if ((changed1 and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composerImpl.changed(enabled)) 2048 else 1024)
    }
    // Tint has no default marker: when defaulted it reports unchanged (8192), and its field is
    // cleared after the default is computed.
    if ((changed and 0xe000) == 0) {
        dirty = dirty or (if ((changed1 and 0x10) == 0 && composerImpl.changed(l1)) 16384 else 8192)
    }
    val backgroundDefault = changed1 and 0x20
    if (backgroundDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x70000) == 0) {
        dirty = dirty or (if (composerImpl.changed(l2)) 131072 else 65536)
    }
    val borderDefault = changed1 and 0x40
    if (borderDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x380000) == 0) {
        dirty = dirty or (if (composerImpl.changed(l3)) 1048576 else 524288)
    }
    var tint = l1
    var background = l2
    var border = l3
    val resolvedModifier: Modifier?
    if ((dirty and 0x2db6db) == 599186 && composerImpl.isSkipping()) {
        composerImpl.skipToGroupEnd()
        resolvedModifier = modifier
    } else {
        composerImpl.startDefaults()
        // Bit 0 of changed with valid defaults means the defaults were already resolved on an
        // earlier pass; the defaults group is skipped and incoming values are kept as they are.
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid()) {
            composerImpl.skipToGroupEnd()
            resolvedModifier = modifier
            if ((changed1 and 0x10) != 0) {
                dirty = dirty and 0xe000.inv()
            }
        } else {
            resolvedModifier = if (modifierDefault != 0) ModifierCompanion.INSTANCE else modifier
            if ((changed1 and 0x10) != 0) {
                tint = s_2.H0(composerImpl).e()
                dirty = dirty and 0xe000.inv()
            }
            background = if (backgroundDefault != 0) com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.a_2.c else background
            border = if (borderDefault != 0) com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.a_2.b else border
        }
        composerImpl.endDefaults()
        // Only the first two fields pass through to e_2.c, with 0xc00 giving the content lambda
        // slot a fixed value.
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.e_2.c(
            o, resolvedModifier, null,
            ComposeHelpers.composableLambda(
                composerImpl, 746514809,
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.k_2(background, function, enabled, tint, dirty, border)
            ),
            composerImpl, (dirty and 0xe) or 0xc00 or (dirty and 0x70), 4
        )
    }
    // The restart block gets the resolved tint, background and border, but the caller's original
    // masks.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.block = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.l_2(
            o, resolvedModifier, function, enabled, tint, background, border, changed, changed1
        )
    }
}

/**
 * Lays out the full-screen VAST ad in a box filling its modifier over the color: the ad state
 * drives the main content lambda, then replay, the two slot callbacks, CTA and a privacy badge are
 * placed on top in that order. Defaults follow changed3 by position, from 2 for modifier to 0x1000
 * for the tracker, and the builders it calls for missing controls get masks that make all their
 * arguments defaults.
 */
fun renderVastAd(
    adViewModel: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.v_2,
    modifier: Modifier?,
    l1: Long,
    h: Callback6?,
    i: Callback7?,
    j: SlotCallback?,
    j1: SlotCallback?,
    i1: Callback7?,
    s: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.s_2?,
    g: Callback5?,
    h1: Callback6?,
    i3: Callback7?,
    viewVisibilityTracker: com.moloco.sdk.acm.db.c_2,
    composer: Composer?,
    changed: Int,
    changed2: Int,
    changed3: Int,
) {
    val composerImpl = composer as SlotComposer
    composerImpl.startRestartGroup(407268347)
    var dirty: Int
    if ((changed3 and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (composerImpl.changed(adViewModel)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    val modifierDefault = changed3 and 2
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
    }
    val colorDefault = changed3 and 4
    if (colorDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.changed(l1)) 256 else 128)
    }
    // Arguments without a default marker report unchanged when their default bit is set, so a
    // defaulted callback never counts as changed here.
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if ((changed3 and 8) == 0 && composerImpl.changed(h)) 2048 else 1024)
    }
    var muteButton = i
    if ((changed and 0xe000) == 0) {
        dirty = dirty or (if ((changed3 and 0x10) == 0) (if (composerImpl.changed(i)) 16384 else 8192) else 8192)
    }
    var firstSlot = j
    if ((changed and 0x70000) == 0) {
        dirty = dirty or (if ((changed3 and 0x20) == 0) (if (composerImpl.changed(j)) 131072 else 65536) else 65536)
    }
    if ((changed and 0x380000) == 0) {
        dirty = dirty or (if ((changed3 and 0x40) == 0 && composerImpl.changed(j1)) 1048576 else 524288)
    }
    if ((changed and 0x1c00000) == 0) {
        dirty = dirty or (if ((changed3 and 0x80) == 0 && composerImpl.changed(i1)) 8388608 else 4194304)
    }
    val overlayDefault = changed3 and 0x100
    if (overlayDefault != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0xe000000) == 0) {
        dirty = dirty or (if (composerImpl.changed(s)) 67108864 else 33554432)
    }
    if ((changed and 0x70000000) == 0) {
        dirty = dirty or (if ((changed3 and 0x200) == 0 && composerImpl.changed(g)) 536870912 else 268435456)
    }
    var dirty1: Int
    // dirty holds ten fields, so the last three arguments use dirty1 with the same layout starting
    // again at bit 1.
    if ((changed2 and 0xe) == 0) {
        dirty1 = changed2 or (if ((changed3 and 0x400) == 0 && composerImpl.changed(h1)) 4 else 2)
    } else {
        dirty1 = changed2
    }
    val extraDefault = changed3 and 0x800
    if (extraDefault != 0) {
        dirty1 = dirty1 or 0x30
    } else if ((changed2 and 0x70) == 0) {
        dirty1 = dirty1 or (if (composerImpl.changed(i3)) 32 else 16)
    }
    if ((changed3 and 0x1000) != 0) {
        dirty1 = dirty1 or 0x180
    } else if ((changed2 and 0x380) == 0) {
        dirty1 = dirty1 or (if (composerImpl.changed(viewVisibilityTracker)) 256 else 128)
    }
    var color = l1
    val resolvedModifier: Modifier?
    val replay: Callback6?
    val secondSlot: SlotCallback?
    val ctaButton: Callback7?
    val skipCountdown: Callback6?
    val extraSlot: Callback7?
    val overlay: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.s_2?
    val closeCountdown: Callback5?
    if ((dirty and 0x5b6db6db) == 306783378 && (dirty1 and 0x2db) == 146 && composerImpl.isSkipping()) {
        composerImpl.skipToGroupEnd()
        resolvedModifier = modifier
        replay = h
        secondSlot = j1
        ctaButton = i1
        skipCountdown = h1
        extraSlot = i3
        overlay = s
        closeCountdown = g
    } else {
        composerImpl.startDefaults()
        // On an already-resolved pass the fields of defaulted arguments are cleared just as the
        // resolving branch clears them, so the masks forwarded below are the same on both paths.
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid()) {
            composerImpl.skipToGroupEnd()
            if ((changed3 and 8) != 0) {
                dirty = dirty and 0x1c00.inv()
            }
            if ((changed3 and 0x10) != 0) {
                dirty = dirty and 0xe000.inv()
            }
            if ((changed3 and 0x20) != 0) {
                dirty = dirty and 0x70000.inv()
            }
            if ((changed3 and 0x40) != 0) {
                dirty = dirty and 0x380000.inv()
            }
            if ((changed3 and 0x80) != 0) {
                dirty = dirty and 0xfe3fffff.toInt()
            }
            if ((changed3 and 0x200) != 0) {
                dirty = dirty and 0x8fffffff.toInt()
            }
            if ((changed3 and 0x400) != 0) {
                dirty1 = dirty1 and 0xe.inv()
            }
            resolvedModifier = modifier
            replay = h
            secondSlot = j1
            overlay = s
            closeCountdown = g
            skipCountdown = h1
            extraSlot = i3
            ctaButton = i1
        } else {
            resolvedModifier = if (modifierDefault != 0) ModifierCompanion.INSTANCE else modifier
            if (colorDefault != 0) {
                color = Colors.background
            }
            if ((changed3 and 8) != 0) {
                // The masks passed to the builders (511 here, 1023 for mute, 7 and 3 for the
                // countdowns) set every default bit each of those builders reads.
                replay = createReplayButton(0L, 0L, 0L, null, null, 0L, null, composerImpl, 0, 511)
                dirty = dirty and 0x1c00.inv()
            } else {
                replay = h
            }
            if ((changed3 and 0x10) != 0) {
                muteButton = createMuteButton(0L, 0L, 0L, null, null, 0L, null, null, composerImpl, 0, 1023)
                dirty = dirty and 0xe000.inv()
            }
            if ((changed3 and 0x20) != 0) {
                firstSlot = l0_2.e(null, null, 0L, 0L, 0L, null, composerImpl, 0, 255)
                dirty = dirty and 0x70000.inv()
            }
            if ((changed3 and 0x40) != 0) {
                secondSlot = l0_2.i(null, null, 0L, 0L, 0L, null, composerImpl, 0, 255)
                dirty = dirty and 0x380000.inv()
            } else {
                secondSlot = j1
            }
            if ((changed3 and 0x80) != 0) {
                ctaButton = createLearnMoreButton(composerImpl)
                dirty = dirty and 0xfe3fffff.toInt()
            } else {
                ctaButton = i1
            }
            overlay = if (overlayDefault != 0) null else s
            if ((changed3 and 0x200) != 0) {
                closeCountdown = createCloseCountdown(null, null, 0L, composerImpl, 7)
                dirty = dirty and 0x8fffffff.toInt()
            } else {
                closeCountdown = g
            }
            if ((changed3 and 0x400) != 0) {
                skipCountdown = createSkipCountdown(null, null, composerImpl, 3)
                dirty1 = dirty1 and 0xe.inv()
            } else {
                skipCountdown = h1
            }
            extraSlot = if (extraDefault != 0) null else i3
        }
        composerImpl.endDefaults()
        // The outer box is built from fillMaxSize on the modifier, then c_2.o with color, and its
        // measure policy places children at topStart unless a child aligns itself, as the privacy
        // badge does.
        val backgroundModifier = com.bumptech.glide.c_2.o(SizeModifiers.fillMaxSize(resolvedModifier), color)
        composerImpl.startReplaceableGroup(733328855)
        val measurePolicy = BoxPolicies.rememberBoxMeasurePolicy(SharedDefaults.topStart, false, composerImpl)
        composerImpl.startReplaceableGroup(-1323940314)
        val density = composerImpl.consume(CompositionLocals.localDensity)
        val layoutDirection = composerImpl.consume(CompositionLocals.localLayoutDirection)
        val viewConfiguration = composerImpl.consume(CompositionLocals.localViewConfiguration)
        UiNode.COMPANION.javaClass
        val factory = NodeSetters.nodeFactory
        val materializer = ComposeHelpers.materializerOf(backgroundModifier)
        if (composerImpl.applier !is Applier) {
            l0_2.e0()
            throw NullPointerException()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        composerImpl.reusing = false
        l0_2.N0(composerImpl, measurePolicy, NodeSetters.setMeasurePolicy)
        l0_2.N0(composerImpl, density, NodeSetters.setDensity)
        l0_2.N0(composerImpl, layoutDirection, NodeSetters.setLayoutDirection)
        l0_2.N0(composerImpl, viewConfiguration, NodeSetters.setViewConfiguration)
        composerImpl.enableReusing()
        materializer.invoke(SkippableUpdater(composerImpl), composerImpl, 0)
        composerImpl.startReplaceableGroup(2058660585)
        composerImpl.startReplaceableGroup(-2137368960)
        val boxScope = BoxScopeImpl.INSTANCE
        val adViewModelImpl = adViewModel as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.m_2
        val progress = adViewModelImpl.g
        // adState is read from the view model's g field through l0_2.M; its value selects what
        // e_2.c shows and is also passed to d_2.Z below.
        val adState = l0_2.M(progress, composerImpl)
        // The main content lambda carries overlay, mute, both countdowns, extra slot, tracker,
        // view model and both dirty masks, so those controls are drawn inside it rather than
        // directly in this box.
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.e_2.c(
            adState.value as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.u_2,
            null, null,
            ComposeHelpers.composableLambda(
                composerImpl, -869108879,
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.e0_2(
                    overlay, muteButton, closeCountdown, skipCountdown, extraSlot, viewVisibilityTracker, adViewModel,
                    dirty, dirty1
                )
            ),
            composerImpl, 3072, 6
        )
        composerImpl.startReplaceableGroup(230522357)
        // replay stays null when the caller passes null with bit 8 clear; then nothing is drawn,
        // but the group is still opened and closed so the group structure stays the same.
        if (replay != null) {
            replay.invoke(
                boxScope, (l0_2.M(adViewModelImpl.i, composerImpl).value as Boolean),
                com.moloco.sdk.internal.publisher.i_2(adViewModel, 10),
                com.moloco.sdk.internal.publisher.nativead.j_2(adViewModel, 14), composerImpl, 6
            )
        }
        composerImpl.end(false)
        // Flags for d_2.Z are rebuilt from dirty: the view model field moves from bits 1-3 to slot
        // 1, the secondSlot field at bits 19-21 to slot 3 through shr 9, and the firstSlot field
        // at bits 16-18 to slot 4 through shr 3, matching the argument order; 6 marks the box
        // scope.
        com.bumptech.glide.d_2.Z(
            boxScope, adViewModel,
            adState.value as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.u_2,
            secondSlot, firstSlot, composerImpl,
            ((dirty shl 3) and 0x70) or 6 or ((dirty shr 9) and 0x1c00) or ((dirty shr 3) and 0xe000)
        )
        composerImpl.startReplaceableGroup(230522700)
        if (ctaButton != null) {
            ctaButton.invoke(
                boxScope, (l0_2.M(adViewModelImpl.h, composerImpl).value as Boolean), progress,
                com.moloco.sdk.internal.publisher.i_2(adViewModel, 11),
                com.moloco.sdk.internal.publisher.nativead.j_2(adViewModel, 15), composerImpl, 518
            )
        }
        composerImpl.end(false)
        // The privacy badge is aligned to cornerAlignment within the box, and its click goes
        // through a link handler from the service locator with a fixed privacy-policy address.
        val badgeModifier = s_2.f1(boxScope.align(ModifierCompanion.INSTANCE, SharedDefaults.cornerAlignment), 12)
        composerImpl.startReplaceableGroup(-751111043)
        val linkHandler = com.moloco.sdk.service_locator.z_2.a()
        val privacyClick = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.a_2(
            linkHandler, "https://www.moloco.com/privacy-policy", 0
        )
        val privacyButton = ComposeHelpers.composableLambda(
            composerImpl, -1620589869,
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.c_2(
                badgeModifier, "https://www.moloco.com/privacy-policy", privacyClick
            )
        )
        composerImpl.end(false)
        privacyButton.invoke(boxScope, com.moloco.sdk.internal.publisher.i_2(adViewModel, 12), progress, composerImpl, 518)
        GroupHelpers.endBoxGroups(composerImpl, false, false, true, false)
        composerImpl.end(false)
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.block = f0_2(
            adViewModel, resolvedModifier, color, replay, muteButton, firstSlot, secondSlot, ctaButton, overlay,
            closeCountdown, skipCountdown, extraSlot, viewVisibilityTracker, changed, changed2, changed3
        )
    }
}

/**
 * Shows the companion content of the view model: after starting a launched effect, it reads state
 * p and draws a clickable static image for a p_2 value, an end card whose pointer handler also
 * receives function for a q_2 value, and nothing otherwise.
 */
fun renderCompanionAd(
    viewModel: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.l_2,
    function: (() -> Unit)?,
    modifier: Modifier?,
    composer: Composer?,
    changed: Int,
    changed1: Int,
) {
    val composerImpl = composer as SlotComposer
    composerImpl.startRestartGroup(-1013674470)
    var dirty: Int
    if ((changed1 and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (composerImpl.changed(viewModel)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed1 and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.changed(function)) 32 else 16)
    }
    val modifierDefault = changed1 and 4
    if (modifierDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.changed(modifier)) 256 else 128)
    }
    val resolvedModifier: Modifier?
    if ((dirty and 0x2db) == 146 && composerImpl.isSkipping()) {
        composerImpl.skipToGroupEnd()
        resolvedModifier = modifier
    } else {
        resolvedModifier = if (modifierDefault != 0) ModifierCompanion.INSTANCE else modifier
        val key = Unit
        // The effect and both pointer-input handlers below are keyed on the constant Unit, so a
        // new viewModel or function by itself does not change their key.
        ComposeHelpers.launchedEffect(
            key,
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.b_2(viewModel, null),
            composerImpl
        )
        val value = l0_2.M(
            (viewModel as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.h_2).p,
            composerImpl
        ).value as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.r_2?
        if (value is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.p_2) {
            composerImpl.startReplaceableGroup(1047741752)
            val clickModifier = PointerModifiers.pointerInput(
                resolvedModifier, key,
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.c_2(viewModel, null)
            )
            AsyncImages.staticImage(value, clickModifier, composerImpl, 0, 0)
            composerImpl.end(false)
        } else if (value is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.q_2) {
            composerImpl.startReplaceableGroup(1047742135)
            val clickModifier = PointerModifiers.pointerInput(
                resolvedModifier, key,
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.d_2(viewModel, function, null)
            )
            renderEndCard(value, clickModifier, composerImpl, 0, 0)
            composerImpl.end(false)
        } else if (value == null) {
            // The null and other branches open and close empty groups with their own keys, so each
            // of the four outcomes occupies a distinct group.
            composerImpl.startReplaceableGroup(1047742580)
            composerImpl.end(false)
        } else {
            composerImpl.startReplaceableGroup(1047742588)
            composerImpl.end(false)
        }
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.block = RestartAction(viewModel, function, resolvedModifier, changed, changed1)
    }
}

/**
 * Centers the q_2 end card in a box and emits it through l0_2.g, passing on the first field of
 * dirty.
 */
fun renderEndCard(
    q: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.q_2,
    modifier: Modifier?,
    composer: Composer?,
    changed: Int,
    changed1: Int,
) {
    val composerImpl = composer as SlotComposer
    composerImpl.startRestartGroup(2103037730)
    var dirty: Int
    if ((changed1 and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = changed or (if (composerImpl.changed(q)) 4 else 2)
    } else {
        dirty = changed
    }
    val modifierDefault = changed1 and 2
    var resolvedModifier = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
    }
    // Two fields: 2 + 16 = 18 under mask 0x5b means both arguments unchanged.
    if ((dirty and 0x5b) == 18 && composerImpl.isSkipping()) {
        composerImpl.skipToGroupEnd()
    } else {
        if (modifierDefault != 0) {
            resolvedModifier = ModifierCompanion.INSTANCE
        }
        val center = SharedDefaults.center
        composerImpl.startReplaceableGroup(733328855)
        val measurePolicy = BoxPolicies.rememberBoxMeasurePolicy(center, false, composerImpl)
        composerImpl.startReplaceableGroup(-1323940314)
        val density = composerImpl.consume(CompositionLocals.localDensity)
        val layoutDirection = composerImpl.consume(CompositionLocals.localLayoutDirection)
        val viewConfiguration = composerImpl.consume(CompositionLocals.localViewConfiguration)
        UiNode.COMPANION.javaClass
        val factory = NodeSetters.nodeFactory
        val materializer = ComposeHelpers.materializerOf(resolvedModifier)
        // The shifts leave nothing from dirty: the modifier field ends at bits 13-15 and is then
        // masked with 0x1c00, so contentFlags is always 6. The materializer thus gets 0, and the
        // inner test ((6 shr 9) and 0xa) == 2 never holds, so the content is emitted whenever this
        // branch runs.
        val contentFlags = (((((((dirty shr 3) and 0xe) or 0x30) shl 3) and 0x70) shl 9) and 0x1c00) or 6
        if (composerImpl.applier !is Applier) {
            l0_2.e0()
            throw NullPointerException()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        composerImpl.reusing = false
        l0_2.N0(composerImpl, measurePolicy, NodeSetters.setMeasurePolicy)
        l0_2.N0(composerImpl, density, NodeSetters.setDensity)
        l0_2.N0(composerImpl, layoutDirection, NodeSetters.setLayoutDirection)
        l0_2.N0(composerImpl, viewConfiguration, NodeSetters.setViewConfiguration)
        composerImpl.enableReusing()
        materializer.invoke(SkippableUpdater(composerImpl), composerImpl, (contentFlags shr 3) and 0x70)
        composerImpl.startReplaceableGroup(2058660585)
        composerImpl.startReplaceableGroup(-2137368960)
        if (((contentFlags shr 9) and 0xa) == 2 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
        } else {
            l0_2.g(q, null, composerImpl, dirty and 0xe, 2)
        }
        GroupHelpers.endBoxGroups(composerImpl, false, false, true, false)
        composerImpl.end(false)
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.block = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.e_2(
            q, resolvedModifier, changed, changed1, 0
        )
    }
}

/**
 * Plays the linear video in a top-start box and layers optional controls over it: i1 gets
 * visibility, playback state and an overlay setter, i the mute control, g a playback-driven slot,
 * h the companion state. Three states are remembered for the group's lifetime: visibility (false
 * at first), playback (m_2.a) and overlay (a0_2(true)); the o_2 callbacks given to the player are
 * built on the first two, and i1's setter on the third.
 */
fun renderLinearAd(
    p: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.p_2,
    function: (() -> Unit)?,
    modifier: Modifier?,
    i: Callback7?,
    g: Callback5?,
    h: Callback6?,
    i1: Callback7?,
    viewVisibilityTracker: com.moloco.sdk.acm.db.c_2,
    function1: () -> Unit,
    composer: Composer?,
    changed: Int,
    changed1: Int,
) {
    val composerImpl = composer as SlotComposer
    composerImpl.startRestartGroup(-1861360611)
    var dirty: Int
    if ((changed1 and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (composerImpl.changed(p)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed1 and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.changed(function)) 32 else 16)
    }
    val modifierDefault = changed1 and 4
    var resolvedModifier = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.changed(modifier)) 256 else 128)
    }
    if ((changed1 and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composerImpl.changed(i)) 2048 else 1024)
    }
    if ((changed1 and 0x10) != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0xe000) == 0) {
        dirty = dirty or (if (composerImpl.changed(g)) 16384 else 8192)
    }
    if ((changed1 and 0x20) != 0) {
        dirty = dirty or 196608
    } else if ((changed and 0x70000) == 0) {
        dirty = dirty or (if (composerImpl.changed(h)) 131072 else 65536)
    }
    if ((changed1 and 0x40) != 0) {
        dirty = dirty or 1572864
    } else if ((changed and 0x380000) == 0) {
        dirty = dirty or (if (composerImpl.changed(i1)) 1048576 else 524288)
    }
    if ((changed1 and 0x80) != 0) {
        dirty = dirty or 12582912
    } else if ((changed and 0x1c00000) == 0) {
        dirty = dirty or (if (composerImpl.changed(viewVisibilityTracker)) 8388608 else 4194304)
    }
    if ((changed1 and 0x100) != 0) {
        dirty = dirty or 100663296
    } else if ((changed and 0xe000000) == 0) {
        dirty = dirty or (if (composerImpl.changed(function1)) 67108864 else 33554432)
    }
    // Nine fields: 38347922 is the sum of 2 shl 3i for i from 0 to 8, so the mask 0xb6db6db
    // matches it only when every argument is unchanged.
    if ((dirty and 0xb6db6db) == 38347922 && composerImpl.isSkipping()) {
        composerImpl.skipToGroupEnd()
    } else {
        if (modifierDefault != 0) {
            resolvedModifier = ModifierCompanion.INSTANCE
        }
        val key = Unit
        ComposeHelpers.launchedEffect(
            key,
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.n_2(p, null),
            composerImpl
        )
        // boxFlags is the modifier field moved from bits 7-9 to bits 1-3; since it is at most 14,
        // the shifts below reduce contentFlags to 6 and slotFlags to 6, so the content is never
        // skipped and each slot receives 6.
        val boxFlags = (dirty shr 6) and 0xe
        composerImpl.startReplaceableGroup(733328855)
        val measurePolicy = BoxPolicies.rememberBoxMeasurePolicy(SharedDefaults.topStart, false, composerImpl)
        composerImpl.startReplaceableGroup(-1323940314)
        val density = composerImpl.consume(CompositionLocals.localDensity)
        val layoutDirection = composerImpl.consume(CompositionLocals.localLayoutDirection)
        val viewConfiguration = composerImpl.consume(CompositionLocals.localViewConfiguration)
        UiNode.COMPANION.javaClass
        val factory = NodeSetters.nodeFactory
        val materializer = ComposeHelpers.materializerOf(resolvedModifier)
        val contentFlags = ((((boxFlags shl 3) and 0x70) shl 9) and 0x1c00) or 6
        if (composerImpl.applier !is Applier) {
            l0_2.e0()
            throw NullPointerException()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        composerImpl.reusing = false
        l0_2.N0(composerImpl, measurePolicy, NodeSetters.setMeasurePolicy)
        l0_2.N0(composerImpl, density, NodeSetters.setDensity)
        l0_2.N0(composerImpl, layoutDirection, NodeSetters.setLayoutDirection)
        l0_2.N0(composerImpl, viewConfiguration, NodeSetters.setViewConfiguration)
        composerImpl.enableReusing()
        materializer.invoke(SkippableUpdater(composerImpl), composerImpl, (contentFlags shr 3) and 0x70)
        composerImpl.startReplaceableGroup(2058660585)
        composerImpl.startReplaceableGroup(-2137368960)
        if (((contentFlags shr 9) and 0xa) == 2 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
        } else {
            val boxScope = BoxScopeImpl.INSTANCE
            val slotFlags = ((boxFlags shr 6) and 0x70) or 6
            val linearModel = p as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.j_2
            val progressState = l0_2.M(linearModel.n, composerImpl)
            val mutedState = l0_2.M(linearModel.l, composerImpl)
            // Each remembered state is created only while its slot still holds EMPTY, so later
            // recompositions keep the current values instead of resetting them to the initial
            // ones.
            composerImpl.startReplaceableGroup(-492369756)
            var visibleSlot = composerImpl.nextSlot()
            val empty = AdKeyBuilder.EMPTY
            if (visibleSlot === empty) {
                visibleSlot = l0_2.r0(false)
                composerImpl.updateValue(visibleSlot)
            }
            composerImpl.end(false)
            val visibleState = visibleSlot as MutableState
            composerImpl.startReplaceableGroup(-492369756)
            var playbackSlot = composerImpl.nextSlot()
            if (playbackSlot === empty) {
                playbackSlot = l0_2.r0(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.m_2.a)
                composerImpl.updateValue(playbackSlot)
            }
            composerImpl.end(false)
            val playbackState = playbackSlot as MutableState
            composerImpl.startReplaceableGroup(-492369756)
            var overlaySlot = composerImpl.nextSlot()
            if (overlaySlot === empty) {
                overlaySlot = l0_2.r0(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.a0_2(true))
                composerImpl.updateValue(overlaySlot)
            }
            composerImpl.end(false)
            val overlayState = overlaySlot as MutableState
            val mediaUrl = linearModel.p
            val autoPlay = linearModel.o
            val overlay = overlayState.value as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.a0_2
            val progress = progressState.value as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.a0_2
            val muted = mutedState.value as Boolean
            val onVisibility = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.o_2(p, visibleState, 0)
            val onMute = ViewModelCallback(p, 15)
            val onPlayback = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.o_2(p, playbackState, 1)
            val onClick = com.moloco.sdk.internal.publisher.i_2(p, 7)
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.q1_2.a(
                mediaUrl, autoPlay, overlay, progress, muted, onVisibility, onMute, viewVisibilityTracker, onPlayback,
                onClick,
                PointerModifiers.pointerInput(
                    BoxChildModifier(SharedDefaults.center, true), key,
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.p_2(function, p, null)
                ),
                composerImpl, dirty and 0x1c00000, 0, 0
            )
            composerImpl.startReplaceableGroup(1836184575)
            // The overlay setter is recreated only when overlayState changes or on first use, so
            // i1 receives the same callback across recompositions.
            if (i1 != null) {
                composerImpl.startReplaceableGroup(1157296644)
                val overlayChanged = composerImpl.changed(overlayState)
                var setterSlot = composerImpl.nextSlot()
                if (overlayChanged || setterSlot === empty) {
                    setterSlot = StateSetter(overlayState, 1)
                    composerImpl.updateValue(setterSlot)
                }
                composerImpl.end(false)
                val overlaySetter = setterSlot as Callback1
                // ((dirty shr 12) and 0xe000) moves function1's field from bits 25-27 into slot 4,
                // its argument position in this call.
                i1.invoke(
                    boxScope, (visibleState.value as Boolean),
                    playbackState.value as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.o_2,
                    overlaySetter, function1, composerImpl, ((dirty shr 12) and 0xe000) or (slotFlags and 0xe)
                )
            }
            composerImpl.end(false)
            // Controls show while visible is true or while playback is anything other than l_2.
            // Example: visible false with an l_2 playback hides them, and the same playback with
            // visible true shows them.
            val notIdle = playbackState.value !is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.l_2
            val showControls = (visibleState.value as Boolean) || notIdle
            composerImpl.startReplaceableGroup(1836185173)
            if (i != null) {
                i.invoke(
                    boxScope, showControls, (mutedState.value as Boolean), IndexedAction(p, 12),
                    com.moloco.sdk.internal.publisher.i_2(p, 8), composerImpl, slotFlags and 0xe
                )
            }
            composerImpl.end(false)
            composerImpl.startReplaceableGroup(1836185448)
            if (g != null) {
                g.invoke(
                    boxScope, (visibleState.value as Boolean),
                    playbackState.value as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.o_2,
                    composerImpl, slotFlags and 0xe
                )
            }
            composerImpl.end(false)
            composerImpl.startReplaceableGroup(192254104)
            if (h != null) {
                h.invoke(
                    boxScope,
                    l0_2.M(linearModel.u, composerImpl).value as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.r_2,
                    com.moloco.sdk.internal.publisher.nativead.j_2(p, 10),
                    com.moloco.sdk.internal.publisher.nativead.j_2(p, 11), composerImpl, slotFlags and 0xe
                )
            }
            composerImpl.end(false)
        }
        GroupHelpers.endBoxGroups(composerImpl, false, false, true, false)
        composerImpl.end(false)
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.block = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.q_2(
            p, function, resolvedModifier, i, g, h, i1, viewVisibilityTracker, function1, changed, changed1
        )
    }
}

/**
 * Keeps a button record in remembered state and lets content draw with a modifier built from that
 * record and an update callback. The record starts from buttonType with zero g_2 and h_2 values
 * and is made only once, so a later buttonType argument does not replace it.
 */
fun renderSavedStateButton(
    modifier: Modifier?,
    buttonType: com.moloco.sdk.xenoss.sdkdevkit.android.core.services.c_2,
    onButtonRendered: Callback1,
    content: Callback3,
    composer: Composer?,
    changed: Int,
    changed1: Int) {
    val composerImpl = composer as SlotComposer
    composerImpl.startRestartGroup(-361890132)
    val modifierDefault = changed1 and 1
    var dirty: Int
    var resolvedModifier = modifier
    if (modifierDefault != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (composerImpl.changed(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed1 and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.changed(buttonType)) 32 else 16)
    }
    if ((changed1 and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.changed(onButtonRendered)) 256 else 128)
    }
    if ((changed1 and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composerImpl.changed(content)) 2048 else 1024)
    }
    // Four fields: 2+16+128+1024 = 1170 under 0x16db means every argument unchanged.
    if ((dirty and 0x16db) == 1170 && composerImpl.isSkipping()) {
        composerImpl.skipToGroupEnd()
    } else {
        if (modifierDefault != 0) {
            resolvedModifier = ModifierCompanion.INSTANCE
        }
        composerImpl.startReplaceableGroup(-492369756)
        var stateSlot = composerImpl.nextSlot()
        val empty = AdKeyBuilder.EMPTY
        if (stateSlot === empty) {
            stateSlot = l0_2.r0(
                com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2(
                    buttonType,
                    com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g_2(0.0f, 0.0f),
                    com.moloco.sdk.xenoss.sdkdevkit.android.core.services.h_2(0.0f, 0.0f)
                )
            )
            composerImpl.updateValue(stateSlot)
        }
        composerImpl.end(false)
        val buttonState = stateSlot as MutableState
        val savedButton = buttonState.value as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2
        composerImpl.startReplaceableGroup(511388516)
        // The update callback is rebuilt when the state object or onButtonRendered changes, so it
        // always writes to the current state and calls the current listener.
        val inputsChanged = composerImpl.changed(buttonState) or composerImpl.changed(onButtonRendered)
        var updateSlot = composerImpl.nextSlot()
        if (inputsChanged || updateSlot === empty) {
            updateSlot = PairCallback(8, onButtonRendered, buttonState)
            composerImpl.updateValue(updateSlot)
        }
        composerImpl.end(false)
        val updateButtonState = updateSlot as Callback1
        // content gets its own field, bits 10-12, moved into slot 1 by shr 6.
        content.invoke(
            com.bumptech.glide.c_2.L(resolvedModifier, PairCallback(7, savedButton, updateButtonState)),
            composerImpl, (dirty shr 6) and 0x70
        )
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.block = RestartBlock(resolvedModifier, buttonType, onButtonRendered, content, changed, changed1, 3)
    }
}

/**
 * Draws the info badge icon at 12 by 12, labelled Ad Badge for semantics and clickable through a
 * callback holding onClick and clickUrl.
 */
fun renderAdBadge(
    modifier: Modifier?,
    clickUrl: String,
    onClick: Callback1,
    composer: Composer?,
    changed: Int,
    changed1: Int,
) {
    val composerImpl = composer as SlotComposer
    composerImpl.startRestartGroup(1037954372)
    val modifierDefault = changed1 and 1
    var dirty: Int
    var resolvedModifier = modifier
    if (modifierDefault != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (composerImpl.changed(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed1 and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.changed(clickUrl)) 32 else 16)
    }
    if ((changed1 and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.changed(onClick)) 256 else 128)
    }
    // Three fields: 2+16+128 = 146 means modifier, clickUrl and onClick are all unchanged.
    if ((dirty and 0x2db) == 146 && composerImpl.isSkipping()) {
        composerImpl.skipToGroupEnd()
    } else {
        if (modifierDefault != 0) {
            resolvedModifier = ModifierCompanion.INSTANCE
        }
        composerImpl.startReplaceableGroup(1157296644)
        // The label callback is keyed on a constant string, so after the first pass it is always
        // read back from its slot.
        val labelChanged = composerImpl.changed("Ad Badge")
        var labelSlot = composerImpl.nextSlot()
        val empty = AdKeyBuilder.EMPTY
        if (labelChanged || labelSlot === empty) {
            labelSlot = LabelAction("Ad Badge", 7)
            composerImpl.updateValue(labelSlot)
        }
        composerImpl.end(false)
        val semanticModifier = ComposeHelpers.semantics(resolvedModifier, false, labelSlot as Callback1)
        val badgeSize = 12f
        val fill = SizeModifiers.fillModifier
        val sizedModifier = semanticModifier.then(SizeModifier(badgeSize, badgeSize, badgeSize, badgeSize, false))
        composerImpl.startReplaceableGroup(511388516)
        val clickChanged = composerImpl.changed(onClick) or composerImpl.changed(clickUrl)
        var clickSlot = composerImpl.nextSlot()
        // The click callback is rebuilt only when onClick or clickUrl changes, so the icon keeps
        // one click action across recompositions.
        if (clickChanged || clickSlot === empty) {
            clickSlot = TaggedCallback(23, onClick, clickUrl)
            composerImpl.updateValue(clickSlot)
        }
        composerImpl.end(false)
        val clickableModifier = AsyncImages.withClick(sizedModifier, clickSlot as Function0<*>)
        IconRenderer.icon(
            com.bumptech.glide.c_2.M(R.drawable.info_badge, composerImpl), "Ad Badge", clickableModifier,
            Colors.iconTint, composerImpl, 3128, 0
        )
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.block = RestartAction(resolvedModifier, clickUrl, onClick, changed, changed1)
    }
}

/**
 * Draws the privacy icon at 20 by 20 with a click that runs onClick. The modifier is dereferenced
 * with !!, so a null modifier is accepted only when bit 1 of changed1 asks for the default.
 */
fun renderPrivacyIcon(
    modifier: Modifier?,
    onClick: () -> Unit,
    composer: Composer?,
    changed: Int,
    changed1: Int,
) {
    val composerImpl = composer as SlotComposer
    composerImpl.startRestartGroup(-2024359994)
    val modifierDefault = changed1 and 1
    var dirty: Int
    var resolvedModifier = modifier
    if (modifierDefault != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (composerImpl.changed(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed1 and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.changed(onClick)) 32 else 16)
    }
    // Two fields: 18 under 0x5b means modifier and onClick both unchanged.
    if ((dirty and 0x5b) == 18 && composerImpl.isSkipping()) {
        composerImpl.skipToGroupEnd()
    } else {
        if (modifierDefault != 0) {
            resolvedModifier = ModifierCompanion.INSTANCE
        }
        val iconSize = 20f
        val fill = SizeModifiers.fillModifier
        val clickableModifier = AsyncImages.withClick(
            resolvedModifier!!.then(SizeModifier(iconSize, iconSize, iconSize, iconSize, false)), onClick
        )
        IconRenderer.icon(
            com.bumptech.glide.c_2.M(2131231564, composerImpl), "privacy", clickableModifier, Colors.iconTint,
            composerImpl, 3128, 0
        )
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.block = ModifierRestart(changed, resolvedModifier, onClick, changed1, 1)
    }
}
