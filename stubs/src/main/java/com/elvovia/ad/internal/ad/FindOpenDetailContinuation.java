// Stand-in for the video-ad SDK's com.elvovia.ad.internal.ad.FindOpenDetailContinuation (not served): the ad config whose buffer config and stall timeout PlayerResourceBuilder reads.
package com.elvovia.ad.internal.ad;

public class FindOpenDetailContinuation {
    public MovieBufferConfig bufferConfig;
    public Long stallTimeoutMs;
}
