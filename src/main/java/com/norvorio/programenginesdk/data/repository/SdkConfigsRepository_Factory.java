/*
 * Builds SdkConfigsRepository objects for Dagger from six dependencies: the configs data source, a
 * mapper from PeConfigsResponse to SdkConfigs, the color, string and font DAOs, and the
 * SdkConfiguration. The constructor stores only providers; get() resolves all six and passes them
 * to newInstance, which calls the repository constructor with the same argument order. Each get()
 * call creates a new repository.
 */
package com.norvorio.programenginesdk.data.repository;

import com.norvorio.programenginesdk.config.SdkConfiguration;
import com.norvorio.programenginesdk.data.mapper.Mapper;
import com.norvorio.programenginesdk.data.model.local.SdkConfigs;
import com.norvorio.programenginesdk.data.model.local.dao.ColorDao;
import com.norvorio.programenginesdk.data.model.local.dao.FontDao;
import com.norvorio.programenginesdk.data.model.local.dao.StringDao;
import com.norvorio.programenginesdk.data.model.remote.PeConfigsResponse;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SdkConfigsRepository_Factory implements Factory<SdkConfigsRepository> {
  private final Provider<ConfigsDataSource> remoteDataSourceProvider;

  /**
   * The mapper turns the remote PeConfigsResponse into the local SdkConfigs model.
   */
  private final Provider<Mapper<PeConfigsResponse, SdkConfigs>> mapperProvider;

  private final Provider<ColorDao> colorDaoProvider;

  private final Provider<StringDao> stringDaoProvider;

  private final Provider<FontDao> fontDaoProvider;

  private final Provider<SdkConfiguration> sdkConfigurationProvider;

  public SdkConfigsRepository_Factory(Provider<ConfigsDataSource> remoteDataSourceProvider,
      Provider<Mapper<PeConfigsResponse, SdkConfigs>> mapperProvider,
      Provider<ColorDao> colorDaoProvider, Provider<StringDao> stringDaoProvider,
      Provider<FontDao> fontDaoProvider, Provider<SdkConfiguration> sdkConfigurationProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.mapperProvider = mapperProvider;
    this.colorDaoProvider = colorDaoProvider;
    this.stringDaoProvider = stringDaoProvider;
    this.fontDaoProvider = fontDaoProvider;
    this.sdkConfigurationProvider = sdkConfigurationProvider;
  }

  @Override
  public SdkConfigsRepository get() {
    // Providers are resolved left to right: data source, mapper, color, string and font DAOs, then
    // configuration; an exception from any provider ends the call before the repository is built.
    return newInstance(remoteDataSourceProvider.get(), mapperProvider.get(), colorDaoProvider.get(), stringDaoProvider.get(), fontDaoProvider.get(), sdkConfigurationProvider.get());
  }

  public static SdkConfigsRepository_Factory create(
      Provider<ConfigsDataSource> remoteDataSourceProvider,
      Provider<Mapper<PeConfigsResponse, SdkConfigs>> mapperProvider,
      Provider<ColorDao> colorDaoProvider, Provider<StringDao> stringDaoProvider,
      Provider<FontDao> fontDaoProvider, Provider<SdkConfiguration> sdkConfigurationProvider) {
    return new SdkConfigsRepository_Factory(remoteDataSourceProvider, mapperProvider, colorDaoProvider, stringDaoProvider, fontDaoProvider, sdkConfigurationProvider);
  }

  /**
   * Lets a caller that already holds all six dependencies construct the repository without
   * providers; get() delegates here.
   */
  public static SdkConfigsRepository newInstance(ConfigsDataSource remoteDataSource,
      Mapper<PeConfigsResponse, SdkConfigs> mapper, ColorDao colorDao, StringDao stringDao,
      FontDao fontDao, SdkConfiguration sdkConfiguration) {
    return new SdkConfigsRepository(remoteDataSource, mapper, colorDao, stringDao, fontDao, sdkConfiguration);
  }
}
