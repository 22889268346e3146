package app.newsfeed;

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import app.network.http.ServerSetting;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Lazily builds the Retrofit feed API. It is called once through serverLazy.
 */
public final class FeedServiceProvider extends Lambda<FeedApi> implements Function0<FeedApi> {
  public static final FeedServiceProvider INSTANCE = new FeedServiceProvider();

  public FeedServiceProvider() {
    super(0);
  }

  @Override
  public FeedApi invoke() {
    OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();
    // Each request follows the setting as it stands then, not as it stood when this was built.
    okHttpClient.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
        .url(ServerSetting.redirect(chain.request().url().toString())).build()));

    Retrofit.Builder retrofit = new Retrofit.Builder();
    retrofit.baseUrl(ServerSetting.redirect("https://app.feeds.example/"));

    // RxJava 3 call adapter that subscribes on the io scheduler
    retrofit.addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()));

    retrofit.addConverterFactory(GsonConverterFactory.create());
    retrofit.client(okHttpClient.build());

    return retrofit.build().create(FeedApi.class);
  }
}
