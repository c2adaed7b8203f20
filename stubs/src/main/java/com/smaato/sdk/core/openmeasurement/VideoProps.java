// Stand-in for Smaato's com.smaato.sdk.core.openmeasurement.VideoProps (not served): only the members that com/smaato/sdk/banner/view uses; none does any work.
package com.smaato.sdk.core.openmeasurement;

public class VideoProps {
}
