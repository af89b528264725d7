/*
 * Builds LearnViewModel instances for Dagger: the constructor stores one Provider per dependency,
 * and get() resolves all five and passes them to newInstance, which calls the LearnViewModel
 * constructor. create() is the static way to build the factory itself. newInstance() lets a caller
 * supply already-resolved objects without any providers. Beyond the five final provider fields the
 * factory keeps no state.
 */
package com.dordarix.ui.learn;

import androidx.lifecycle.SavedStateHandle;

import com.norvorio.programenginesdk.config.Environments;
import com.norvorio.programenginesdk.config.SdkConfiguration;
import com.norvorio.programenginesdk.data.repository.TaskPublicRepository;
import com.dordarix.data.datastore.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearnViewModel_Factory implements Factory<LearnViewModel> {
  /**
   * Providers are held rather than their values, so each get() resolves its dependencies at call
   * time; the factory adds no caching of its own.
   */
  private final Provider<UserManager> userManagerProvider;

  private final Provider<SdkConfiguration> peSdkConfigProvider;

  private final Provider<Environments> peEnvironmentProvider;

  private final Provider<TaskPublicRepository> taskRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public LearnViewModel_Factory(Provider<UserManager> userManagerProvider,
      Provider<SdkConfiguration> peSdkConfigProvider,
      Provider<Environments> peEnvironmentProvider,
      Provider<TaskPublicRepository> taskRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.userManagerProvider = userManagerProvider;
    this.peSdkConfigProvider = peSdkConfigProvider;
    this.peEnvironmentProvider = peEnvironmentProvider;
    this.taskRepositoryProvider = taskRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public LearnViewModel get() {
    // Arguments are resolved left to right in the order newInstance takes them, so any change here
    // must match its parameter list. A provider that throws stops creation before the constructor
    // runs.
    return newInstance(userManagerProvider.get(), peSdkConfigProvider.get(), peEnvironmentProvider.get(), taskRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static LearnViewModel_Factory create(Provider<UserManager> userManagerProvider,
      Provider<SdkConfiguration> peSdkConfigProvider,
      Provider<Environments> peEnvironmentProvider,
      Provider<TaskPublicRepository> taskRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new LearnViewModel_Factory(userManagerProvider, peSdkConfigProvider, peEnvironmentProvider, taskRepositoryProvider, savedStateHandleProvider);
  }

  public static LearnViewModel newInstance(UserManager userManager,
      SdkConfiguration peSdkConfig, Environments peEnvironment, TaskPublicRepository taskRepository,
      SavedStateHandle savedStateHandle) {
    return new LearnViewModel(userManager, peSdkConfig, peEnvironment, taskRepository, savedStateHandle);
  }
}
