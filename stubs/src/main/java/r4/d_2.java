// Stand-in for the video-ad SDK's shrunk media3 copy r4.d_2 (not served): the allocator a load control builder gets when it has none.
package r4;

public class d_2 {
}
