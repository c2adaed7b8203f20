/*
 * Bundles many unrelated orderings behind one Comparator. The int fixed at construction chooses
 * which static comparison routine compare hands both arguments to, and that routine's result is
 * returned unchanged. The instance holds no state besides this selector, so a caller picks an
 * ordering once and then passes the instance wherever a Comparator is accepted, such as a sort or
 * a sorted collection. For example, new SwitchComparator(8) orders CacheSpan values. Selectors 0
 * through 28 each have their own branch, and every other value, negative ones included, falls to
 * the default branch.
 */
package comparators;

import com.smaato.sdk.core.csm.Network;
import com.smaato.sdk.core.mvvm.model.csm.CsmRemoteSource;

import io.bidmachine.ads.networks.adaptiverendering.j_2;
import io.bidmachine.ads.networks.gam.GAMLoader;
import io.bidmachine.ads.networks.gam.GAMUnitData;
import io.bidmachine.ads.networks.gam.InternalGAMAd;
import io.bidmachine.ads.networks.gam.VersionManager;
import io.bidmachine.ads.networks.gam.versions.VersionWrapper;
import io.bidmachine.ads.networks.gam_dynamic.InternalAd;
import io.bidmachine.ads.networks.gam_dynamic.b0_2;
import io.bidmachine.ads.networks.gam_dynamic.d_2;
import io.bidmachine.ads.networks.gam_dynamic.f0_2;
import io.bidmachine.media3.common.Format;
import io.bidmachine.media3.datasource.cache.CacheSpan;
import io.bidmachine.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;
import io.bidmachine.media3.exoplayer.dash.BaseUrlExclusionList;
import io.bidmachine.media3.exoplayer.dash.manifest.BaseUrl;
import io.bidmachine.media3.exoplayer.offline.Download;
import io.bidmachine.media3.exoplayer.offline.n_2;
import io.bidmachine.media3.exoplayer.trackselection.BaseTrackSelection;
import io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector;
import io.bidmachine.media3.exoplayer.trackselection.b_2;
import io.bidmachine.media3.exoplayer.trackselection.f_2;
import io.bidmachine.media3.exoplayer.trackselection.h_2;
import io.bidmachine.media3.exoplayer.upstream.SlidingPercentile;
import io.bidmachine.media3.exoplayer.upstream.p_2;
import io.bidmachine.media3.extractor.metadata.mp4.SlowMotionData;
import io.bidmachine.media3.extractor.text.cea.c_2;
import io.bidmachine.protobuf.Waterfall;
import io.bidmachine.protobuf.rendering.Rendering;

import java.util.Comparator;
import java.util.List;

/**
 * Raw Comparator, so nothing ties the selector to the argument types. Passing objects that don't
 * match the casts for the chosen selector fails inside compare with ClassCastException, not at
 * construction.
 */
public final class SwitchComparator implements Comparator {
    public final int type;

    public SwitchComparator(int type) {
        this.type = type;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Both arguments get the same cast, so an ordering only exists between two values of the
        // type the selector expects. No tie-breaking or reversal is added on top of the delegated
        // result.
        switch (this.type) {
            case 0:
                return CsmRemoteSource.a((Network) obj, (Network) obj2);
            case 1:
                return j_2.i((Rendering.Phase) obj, (Rendering.Phase) obj2);
            case 2:
                return GAMLoader.e((GAMUnitData) obj, (GAMUnitData) obj2);
            case 3:
                return GAMLoader.b((InternalGAMAd) obj, (InternalGAMAd) obj2);
            case 4:
                return VersionManager.a((VersionWrapper) obj, (VersionWrapper) obj2);
            case 5:
                return d_2.f((InternalAd) obj, (InternalAd) obj2);
            case 6:
                // Written in full because the VersionWrapper imported for selector 4 is a
                // different type, so selectors 4 and 6 are not interchangeable.
                return b0_2.a((io.bidmachine.ads.networks.gam_dynamic.versions.VersionWrapper) obj, (io.bidmachine.ads.networks.gam_dynamic.versions.VersionWrapper) obj2);
            case 7:
                return f0_2.b((Waterfall.Configuration.AdUnit) obj, (Waterfall.Configuration.AdUnit) obj2);
            case 8:
                return LeastRecentlyUsedCacheEvictor.a((CacheSpan) obj, (CacheSpan) obj2);
            case 9:
                return BaseUrlExclusionList.a((BaseUrl) obj, (BaseUrl) obj2);
            // Selectors 10, 11 and 12 reach the same method with the same casts, so they order
            // Download values identically.
            case 10:
                return n_2.a((Download) obj, (Download) obj2);
            case 11:
                return n_2.a((Download) obj, (Download) obj2);
            case 12:
                return n_2.a((Download) obj, (Download) obj2);
            case 13:
                return BaseTrackSelection.a((Format) obj, (Format) obj2);
            case 14:
                return h_2.compareSelections((List) obj, (List) obj2);
            case 15:
                return f_2.compareSelections((List) obj, (List) obj2);
            case 16:
                return DefaultTrackSelector.f((Integer) obj, (Integer) obj2);
            case 17:
                return DefaultTrackSelector.a((Integer) obj, (Integer) obj2);
            case 18:
                return b_2.compareSelections((List) obj, (List) obj2);
            case 19:
                return h_2.a((h_2) obj, (h_2) obj2);
            // Selectors 19 to 21 share h_2.a and 22 to 24 share h_2.b, giving two distinct
            // orderings over h_2 values with three selectors each.
            case 20:
                return h_2.a((h_2) obj, (h_2) obj2);
            case 21:
                return h_2.a((h_2) obj, (h_2) obj2);
            case 22:
                return h_2.b((h_2) obj, (h_2) obj2);
            case 23:
                return h_2.b((h_2) obj, (h_2) obj2);
            case 24:
                return h_2.b((h_2) obj, (h_2) obj2);
            case 25:
                return SlidingPercentile.a((p_2) obj, (p_2) obj2);
            case 26:
                return SlidingPercentile.b((p_2) obj, (p_2) obj2);
            case 27:
                return SlowMotionData.Segment.a((SlowMotionData.Segment) obj, (SlowMotionData.Segment) obj2);
            case 28:
                return c_2.a((c_2) obj, (c_2) obj2);
            // Covers 29 and any value outside 0 to 28. This d_2 is named in full because the
            // imported d_2 used by selector 5 is a different class.
            default:
                return io.bidmachine.media3.extractor.text.webvtt.d_2.a((io.bidmachine.media3.extractor.text.webvtt.d_2) obj, (io.bidmachine.media3.extractor.text.webvtt.d_2) obj2);
        }
    }
}
