/*
 * Declares one r4.h_2 constant, implicitly static and shared by every implementation.
 */
package com.elvovia.ad.internal.movie.exoplayer;

public interface PlayerResources {
    r4.h_2 bufferAllocator = new r4.h_2(1000000);
}
