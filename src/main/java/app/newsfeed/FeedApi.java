/*
 * Retrofit description of three GET endpoints, each taking the same lsn, appVer, pid, cha and
 * appid query values, with getMsgFeeds adding a ctype. The feed calls return RawFeed lists wrapped
 * in ListResponse, and the tab call returns NewsCate lists in ResponseWrapper.
 */
package app.newsfeed;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

import java.util.List;

public interface FeedApi {
  @GET("qihooApi/v4")
  Observable<ListResponse<List<RawFeed>>> getQihooFeeds(
      @Query("lsn") String lsn,
      @Query("appVer") String appVer,
      @Query("pid") String pid,
      @Query("cha") String channel,
      @Query("appid") String appId
  );

  @GET("msgApi/v4?vgtype=getTab")
  Observable<ResponseWrapper<List<NewsCate>>> getTabs(
      @Query("lsn") String lsn,
      @Query("appVer") String appVer,
      @Query("pid") String pid,
      @Query("cha") String channel,
      @Query("appid") String appId
  );

  @GET("msgApi/v4?vgtype=getMsg")
  Observable<ListResponse<List<RawFeed>>> getMsgFeeds(
      @Query("lsn") String lsn,
      @Query("appVer") String appVer,
      @Query("ctype") String ctype,
      @Query("pid") String pid,
      @Query("cha") String channel,
      @Query("appid") String appId
  );
}
