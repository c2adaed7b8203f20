// Stand-in for the video-ad SDK's shrunk media3 copy o4.m_2 (not served): the media cache that PlayerResourceBuilder is given; it holds nothing.
package o4;

public class m_2 implements x_2 {
}
