// Stand-in for the OM SDK's (Smaato build) com.iab.omid.library.smaato.adsession.media.MediaEvents (not served): only the members that com/smaato/sdk/banner/view uses; none does any work.
package com.iab.omid.library.smaato.adsession.media;

public class MediaEvents {
}
