// Stand-in for the video-ad SDK's shrunk media3 copy f4.f_2 (not served): the data source type that a data source factory makes.
package f4;

public interface f_2 {
}
