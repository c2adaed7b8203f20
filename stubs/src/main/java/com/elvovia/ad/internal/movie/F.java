// Stand-in for the video-ad SDK's com.elvovia.ad.internal.movie.F (not served): only the members that app/exoplayer use; none does any work.
package com.elvovia.ad.internal.movie;

public class F {
    public void a() {
    }

    public void b() {
    }
}
