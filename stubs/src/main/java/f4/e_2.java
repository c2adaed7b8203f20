// Stand-in for the video-ad SDK's shrunk media3 copy f4.e_2 (not served): the data source factory that CacheDataSourceFactory implements.
package f4;

public interface e_2 {
    f_2 createDataSource();
}
