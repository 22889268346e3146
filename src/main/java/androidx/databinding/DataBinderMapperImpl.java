package androidx.databinding;

/**
 * The root mapper that DataBindingUtil creates, as the data-binding compiler generates it: one
 * addMapper line per mapper of the app; each mapper's collectDependencies are added with it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Package-private; each addMapper call registers one module, so every module's layouts resolve.
   */
  DataBinderMapperImpl() {
    addMapper(new app.weather.WeatherDataBinderMapper());
    addMapper(new app.web.WebDataBinderMapper());
    addMapper(new app.ad.state.AdDataBinderMapper());
    addMapper(new app.newsfeed.NewsFeedDataBinderMapper());
  }
}
