package androidx.databinding;

/**
 * The app's mapper, which DataBindingUtil loads by this name: it merges the mappers of the
 * modules whose layouts are bound (each brings the mappers it depends on).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.tortevo.mobile.advanced_workouts.DataBinderMapperImpl());
    addMapper(new com.tortevo.mobile.base.DataBinderMapperImpl());
    addMapper(new com.tortevo.mobile.email_settings.DataBinderMapperImpl());
    addMapper(new com.tortevo.mobile.onboarding.DataBinderMapperImpl());
    addMapper(new com.tortevo.mobile.activity.DataBinderMapperImpl());
    addMapper(new com.tortevo.mobile.analysis.DataBinderMapperImpl());
    addMapper(new com.tortevo.mobile.DataBinderMapperImpl());
  }
}
