/*
 * Declares the dependency-injection component tree for the application as nested Dagger component
 * types, each tied to one Hilt scope annotation. SingletonC is the root. It lists the
 * ActivityRetainedC and ServiceC builder modules. ActivityRetainedC lists those for ActivityC and
 * ViewModelC, ActivityC lists those for FragmentC and ViewC, and FragmentC lists the one for
 * ViewWithFragmentC. Each small builder module names a child in its subcomponents attribute and
 * uses @Binds to expose the child's Builder under Hilt's generic builder type. Whichever component
 * lists that module is the child's parent, and the child can see every binding of its ancestors.
 * View models are wired twice: a KeyModule in ActivityRetainedC and a BindsModule in ViewModelC
 * for each one.
 */
package com.dordarix;

import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ViewScoped;
import com.norvorio.nutritiontrackersdk.addmeal.AddMealViewModel_HiltModules;
import com.norvorio.nutritiontrackersdk.customfood.CustomFoodViewModel_HiltModules;
import com.norvorio.nutritiontrackersdk.di.CoroutineModule;
import com.norvorio.nutritiontrackersdk.di.HiltWrapper_AssetModule;
import com.norvorio.nutritiontrackersdk.di.HiltWrapper_BasketModule;
import com.norvorio.nutritiontrackersdk.di.HiltWrapper_ConfigModule;
import com.norvorio.nutritiontrackersdk.di.HiltWrapper_ConfigRepositoryEntryPoint;
import com.norvorio.nutritiontrackersdk.di.HiltWrapper_ErrorLogModule;
import com.norvorio.nutritiontrackersdk.di.HiltWrapper_FoodModule;
import com.norvorio.nutritiontrackersdk.di.HiltWrapper_MealLogModule;
import com.norvorio.nutritiontrackersdk.di.HiltWrapper_MealTemplateModule;
import com.norvorio.nutritiontrackersdk.di.HiltWrapper_RecipeModule;
import com.norvorio.nutritiontrackersdk.di.HiltWrapper_RoomModule;
import com.norvorio.nutritiontrackersdk.di.HiltWrapper_SearchModule;
import com.norvorio.nutritiontrackersdk.di.HttpClientModule;
import com.norvorio.nutritiontrackersdk.di.SdkConfigurationEntryPoint;
import com.norvorio.nutritiontrackersdk.fooddetail.FoodDetailViewModel_HiltModules;
import com.norvorio.nutritiontrackersdk.fooddetail.TemplateFoodDetailViewModel_HiltModules;
import com.norvorio.nutritiontrackersdk.foodfinder.FoodFinderViewModel_HiltModules;
import com.norvorio.nutritiontrackersdk.mealdetail.MealDetailViewModel_HiltModules;
import com.norvorio.nutritiontrackersdk.meallog.MealLogViewModel_HiltModules;
import com.norvorio.nutritiontrackersdk.mealtemplate.MealTemplateViewModel_HiltModules;
import com.norvorio.nutritiontrackersdk.mealtemplatemeal.AddMealTemplateToMealViewModel_HiltModules;
import com.norvorio.nutritiontrackersdk.nutritionsummary.NutritionSummaryViewModel_HiltModules;
import com.norvorio.nutritiontrackersdk.recipe.RecipeViewModel_HiltModules;
import com.norvorio.nutritiontrackersdk.recipemeal.AddRecipeToMealViewModel_HiltModules;
import com.norvorio.nutritiontrackersdk.sharerecipe.ShareRecipeViewModel_HiltModules;
import com.norvorio.programenginesdk.appointment.TaskAppointmentViewModel_HiltModules;
import com.norvorio.programenginesdk.builder.WorkoutCustomizerViewModel_HiltModules;
import com.norvorio.programenginesdk.data.repository.SdkConfigsViewModel_HiltModules;
import com.norvorio.programenginesdk.di.HiltWrapper_ConfigsModule;
import com.norvorio.programenginesdk.di.HiltWrapper_EditPlanModule;
import com.norvorio.programenginesdk.di.HiltWrapper_PlanModule;
import com.norvorio.programenginesdk.di.HiltWrapper_SmartWorkoutsModule;
import com.norvorio.programenginesdk.di.HiltWrapper_TaskModule;
import com.norvorio.programenginesdk.editplan.EditPlanViewModel_HiltModules;
import com.norvorio.programenginesdk.fullplan.FullPlanViewModel_HiltModules;
import com.norvorio.programenginesdk.learnarticle.AllTasksViewModel_HiltModules;
import com.norvorio.programenginesdk.learnarticle.TodayTasksViewModel_HiltModules;
import com.norvorio.programenginesdk.ratetask.RateTaskViewModel_HiltModules;
import com.norvorio.programenginesdk.taskarticle.TaskArticleViewModel_HiltModules;
import com.norvorio.programenginesdk.todayataglance.TodayAtAGlanceViewModel_HiltModules;
import com.norvorio.programenginesdk.workoutdetail.WorkoutDetailViewModel_HiltModules;
import com.dordarix.data.di.ConfigModule;
import com.dordarix.data.di.CoroutinesModule;
import com.dordarix.data.di.DailyLogServiceModule;
import com.dordarix.data.di.GiphyServiceModule;
import com.dordarix.data.di.GoalServiceModule;
import com.dordarix.data.di.GymPassServiceModule;
import com.dordarix.data.di.HiltWrapper_DailyLogMapperModule;
import com.dordarix.data.di.HiltWrapper_GiphyMapperModule;
import com.dordarix.data.di.HiltWrapper_GiphyRepositoryEntryPoint;
import com.dordarix.data.di.HiltWrapper_GoalMapperModule;
import com.dordarix.data.di.HiltWrapper_ProfileMapperModule;
import com.dordarix.data.di.HiltWrapper_ProgressMapperModule;
import com.dordarix.data.di.HiltWrapper_TwilioMapperModule;
import com.dordarix.data.di.HiltWrapper_WeeklyCheckInModule;
import com.dordarix.data.di.HiltWrapper_WorkoutMapperModule;
import com.dordarix.data.di.LoginServiceModule;
import com.dordarix.data.di.NetworkModule;
import com.dordarix.data.di.NtEnvironmentModule;
import com.dordarix.data.di.PeEnvironmentModule;
import com.dordarix.data.di.ProfileServiceModule;
import com.dordarix.data.di.ProgressServiceModule;
import com.dordarix.data.di.SupportServiceModule;
import com.dordarix.data.di.ThemeManagerEntryPoint;
import com.dordarix.data.di.TwilioModule;
import com.dordarix.data.di.WeeklyCheckInServiceModule;
import com.dordarix.data.di.WorkoutServiceModule;
import com.dordarix.twilio.ui.MessageListActivity_GeneratedInjector;
import com.dordarix.twilio.viewModel.GiphyViewModel_HiltModules;
import com.dordarix.ui.MainActivity_GeneratedInjector;
import com.dordarix.ui.chat.MessagesViewModel_HiltModules;
import com.dordarix.ui.coach.CoachViewModel_HiltModules;
import com.dordarix.ui.community.CommunityViewModel_HiltModules;
import com.dordarix.ui.custommacros.CustomMacrosViewModel_HiltModules;
import com.dordarix.ui.dailylog.DailyLogPreferencesViewModel_HiltModules;
import com.dordarix.ui.dailylog.DailyLogViewModel_HiltModules;
import com.dordarix.ui.devoptions.DevOptionsViewModel_HiltModules;
import com.dordarix.ui.ftue.FTUEViewModel_HiltModules;
import com.dordarix.ui.goals.GoalsViewModel_HiltModules;
import com.dordarix.ui.home.HomeViewModel_HiltModules;
import com.dordarix.ui.learn.LearnViewModel_HiltModules;
import com.dordarix.ui.login.LoginViewModel_HiltModules;
import com.dordarix.ui.profile.ProfileViewModel_HiltModules;
import com.dordarix.ui.progress.ProgressViewModel_HiltModules;
import com.dordarix.ui.settings.SettingsViewModel_HiltModules;
import com.dordarix.ui.support.SupportViewModel_HiltModules;
import com.dordarix.ui.weeklycheckin.CheckInHistoryViewModel_HiltModules;
import com.dordarix.ui.weeklycheckin.WeeklyCheckInViewModel_HiltModules;
import com.dordarix.ui.workout.WorkoutViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class SuApplication_HiltComponents {
  /**
   * The private constructor means no instances are made; the class only groups the nested
   * component and module types.
   */
  private SuApplication_HiltComponents() {
  }

  /**
   * Bottom of the tree, reached only through FragmentC's ViewWithFragmentCBuilderModule, so views
   * built inside a fragment see fragment, activity, retained and singleton bindings. It lists no
   * modules of its own and adds nothing beyond what ViewWithFragmentComponent and its ancestors
   * supply.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Dagger implements this builder. ViewWithFragmentCBuilderModule aliases it as
     * ViewWithFragmentComponentBuilder, which is the type FragmentC hands out through
     * ViewWithFragmentComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityC through FragmentCBuilderModule and parent of ViewWithFragmentC through the
   * module listed here. FragmentEntryPoint lets a fragment fetch its view-model factory setup from
   * this component. ViewWithFragmentComponentBuilderEntryPoint lets views created under the
   * fragment obtain a builder for their own child component.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Exposed under the generic FragmentComponentBuilder type by FragmentCBuilderModule, which
     * ActivityC lists.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Component for views attached straight to an activity rather than to a fragment, built from
   * ActivityC through ViewCBuilderModule. Because it is a sibling of FragmentC and not a child, it
   * cannot see fragment-scoped bindings. It lists no modules of its own.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Aliased as ViewComponentBuilder by ViewCBuilderModule so ActivityC can hand it out through
     * ViewComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Created from ActivityRetainedC through ViewModelCBuilderModule, so a view model can inject
   * activity-retained and singleton bindings but nothing activity- or fragment-scoped. Each
   * BindsModule contributes one view model's creation binding, and ViewModelFactoriesEntryPoint
   * lets HiltViewModelFactory read those bindings from a built component. Every view model listed
   * here also has a KeyModule in ActivityRetainedC. Adding or removing a view model therefore
   * means changing both lists together.
   */
  @Subcomponent(
      modules = {
          AddMealTemplateToMealViewModel_HiltModules.BindsModule.class,
          AddMealViewModel_HiltModules.BindsModule.class,
          AddRecipeToMealViewModel_HiltModules.BindsModule.class,
          AllTasksViewModel_HiltModules.BindsModule.class,
          CheckInHistoryViewModel_HiltModules.BindsModule.class,
          CoachViewModel_HiltModules.BindsModule.class,
          CommunityViewModel_HiltModules.BindsModule.class,
          CustomFoodViewModel_HiltModules.BindsModule.class,
          CustomMacrosViewModel_HiltModules.BindsModule.class,
          DailyLogPreferencesViewModel_HiltModules.BindsModule.class,
          DailyLogViewModel_HiltModules.BindsModule.class,
          DevOptionsViewModel_HiltModules.BindsModule.class,
          EditPlanViewModel_HiltModules.BindsModule.class,
          FTUEViewModel_HiltModules.BindsModule.class,
          FoodDetailViewModel_HiltModules.BindsModule.class,
          FoodFinderViewModel_HiltModules.BindsModule.class,
          FullPlanViewModel_HiltModules.BindsModule.class,
          GiphyViewModel_HiltModules.BindsModule.class,
          GoalsViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          LearnViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MealDetailViewModel_HiltModules.BindsModule.class,
          MealLogViewModel_HiltModules.BindsModule.class,
          MealTemplateViewModel_HiltModules.BindsModule.class,
          MessagesViewModel_HiltModules.BindsModule.class,
          NutritionSummaryViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          ProgressViewModel_HiltModules.BindsModule.class,
          RateTaskViewModel_HiltModules.BindsModule.class,
          RecipeViewModel_HiltModules.BindsModule.class,
          SdkConfigsViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class,
          ShareRecipeViewModel_HiltModules.BindsModule.class,
          SupportViewModel_HiltModules.BindsModule.class,
          TaskAppointmentViewModel_HiltModules.BindsModule.class,
          TaskArticleViewModel_HiltModules.BindsModule.class,
          TemplateFoodDetailViewModel_HiltModules.BindsModule.class,
          TodayAtAGlanceViewModel_HiltModules.BindsModule.class,
          TodayTasksViewModel_HiltModules.BindsModule.class,
          WeeklyCheckInViewModel_HiltModules.BindsModule.class,
          WorkoutCustomizerViewModel_HiltModules.BindsModule.class,
          WorkoutDetailViewModel_HiltModules.BindsModule.class,
          WorkoutViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // A new ViewModelC is built for each view model Hilt creates, so anything marked
    // @ViewModelScoped is shared within one view model and never across two.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Child of ActivityRetainedC through ActivityCBuilderModule, with one instance per activity
   * instance. Only MainActivity and MessageListActivity get members injected here, through the two
   * injector interfaces it implements. A new injected activity needs its injector interface added
   * to this list. The modules supply activity-level bindings and the default view-model factory,
   * and make this the parent of FragmentC and ViewC. The builder entry points are how fragments
   * and views reach their own builders from the activity.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements MessageListActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Aliased as ActivityComponentBuilder by ActivityCBuilderModule; ActivityRetainedC hands it
    // out through ActivityComponentBuilderEntryPoint.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          AddMealTemplateToMealViewModel_HiltModules.KeyModule.class,
          AddMealViewModel_HiltModules.KeyModule.class,
          AddRecipeToMealViewModel_HiltModules.KeyModule.class,
          AllTasksViewModel_HiltModules.KeyModule.class,
          CheckInHistoryViewModel_HiltModules.KeyModule.class,
          CoachViewModel_HiltModules.KeyModule.class,
          CommunityViewModel_HiltModules.KeyModule.class,
          CustomFoodViewModel_HiltModules.KeyModule.class,
          CustomMacrosViewModel_HiltModules.KeyModule.class,
          DailyLogPreferencesViewModel_HiltModules.KeyModule.class,
          DailyLogViewModel_HiltModules.KeyModule.class,
          DevOptionsViewModel_HiltModules.KeyModule.class,
          EditPlanViewModel_HiltModules.KeyModule.class,
          FTUEViewModel_HiltModules.KeyModule.class,
          FoodDetailViewModel_HiltModules.KeyModule.class,
          FoodFinderViewModel_HiltModules.KeyModule.class,
          FullPlanViewModel_HiltModules.KeyModule.class,
          GiphyViewModel_HiltModules.KeyModule.class,
          GoalsViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          LearnViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MealDetailViewModel_HiltModules.KeyModule.class,
          MealLogViewModel_HiltModules.KeyModule.class,
          MealTemplateViewModel_HiltModules.KeyModule.class,
          MessagesViewModel_HiltModules.KeyModule.class,
          NutritionSummaryViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          ProgressViewModel_HiltModules.KeyModule.class,
          RateTaskViewModel_HiltModules.KeyModule.class,
          RecipeViewModel_HiltModules.KeyModule.class,
          SdkConfigsViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          ShareRecipeViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          SupportViewModel_HiltModules.KeyModule.class,
          TaskAppointmentViewModel_HiltModules.KeyModule.class,
          TaskArticleViewModel_HiltModules.KeyModule.class,
          TemplateFoodDetailViewModel_HiltModules.KeyModule.class,
          TodayAtAGlanceViewModel_HiltModules.KeyModule.class,
          TodayTasksViewModel_HiltModules.KeyModule.class,
          WeeklyCheckInViewModel_HiltModules.KeyModule.class,
          WorkoutCustomizerViewModel_HiltModules.KeyModule.class,
          WorkoutDetailViewModel_HiltModules.KeyModule.class,
          WorkoutViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Aliased as ActivityRetainedComponentBuilder by ActivityRetainedCBuilderModule, which
    // SingletonC lists. SingletonC exposes it through the
    // ActivityRetainedComponentBuilderEntryPoint it implements.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Child of SingletonC through ServiceCBuilderModule. It implements no service injector interface
   * and lists no modules, so it adds nothing beyond ServiceComponent and the singleton bindings
   * above it.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Aliased as ServiceComponentBuilder by ServiceCBuilderModule so SingletonC can hand it out
     * through ServiceComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          ConfigModule.class,
          CoroutineModule.class,
          CoroutinesModule.class,
          DailyLogServiceModule.class,
          GiphyServiceModule.class,
          GoalServiceModule.class,
          GymPassServiceModule.class,
          HiltWrapper_AssetModule.class,
          HiltWrapper_BasketModule.class,
          HiltWrapper_ConfigModule.class,
          HiltWrapper_ConfigsModule.class,
          HiltWrapper_DailyLogMapperModule.class,
          HiltWrapper_EditPlanModule.class,
          HiltWrapper_ErrorLogModule.class,
          com.norvorio.programenginesdk.di.HiltWrapper_ErrorLogModule.class,
          HiltWrapper_FoodModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_GiphyMapperModule.class,
          HiltWrapper_GoalMapperModule.class,
          HiltWrapper_MealLogModule.class,
          HiltWrapper_MealTemplateModule.class,
          HiltWrapper_PlanModule.class,
          HiltWrapper_ProfileMapperModule.class,
          HiltWrapper_ProgressMapperModule.class,
          HiltWrapper_RecipeModule.class,
          HiltWrapper_RoomModule.class,
          com.norvorio.programenginesdk.di.HiltWrapper_RoomModule.class,
          HiltWrapper_SearchModule.class,
          HiltWrapper_SmartWorkoutsModule.class,
          HiltWrapper_TaskModule.class,
          HiltWrapper_TwilioMapperModule.class,
          HiltWrapper_WeeklyCheckInModule.class,
          HiltWrapper_WorkoutMapperModule.class,
          HttpClientModule.class,
          com.norvorio.programenginesdk.di.HttpClientModule.class,
          LoginServiceModule.class,
          NetworkModule.class,
          NtEnvironmentModule.class,
          PeEnvironmentModule.class,
          ProfileServiceModule.class,
          ProgressServiceModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          SupportServiceModule.class,
          TwilioModule.class,
          WeeklyCheckInServiceModule.class,
          WorkoutServiceModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements HiltWrapper_ConfigRepositoryEntryPoint,
      SdkConfigurationEntryPoint,
      SuApplication_GeneratedInjector,
      HiltWrapper_GiphyRepositoryEntryPoint,
      ThemeManagerEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * The binding method below has no body to run. It only tells Dagger to satisfy the generic
   * builder type with this component's Builder. FragmentC lists this module, which is what makes
   * ViewWithFragmentC its child.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Without this alias, code asking for ViewWithFragmentComponentBuilder would find no binding.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Listed by ActivityC, making FragmentC an activity child rather than a sibling.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Lets FragmentComponentBuilderEntryPoint return FragmentC's builder under the generic type.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Listed by ActivityC; moving it to another component would change which bindings plain views
   * can see.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Maps the generic ViewComponentBuilder request onto ViewC's builder.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Listed by ActivityRetainedC, so view models get retained-scope bindings and never
   * activity-scoped ones.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Maps the generic ViewModelComponentBuilder request onto ViewModelC's builder, which
     * HiltViewModelFactory uses for each new view model.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Listed by ActivityRetainedC, which places ActivityC beneath the retained component.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Maps the generic ActivityComponentBuilder request onto ActivityC's builder.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Listed by SingletonC, which links the retained component and everything below it to the root.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Maps the generic ActivityRetainedComponentBuilder request onto ActivityRetainedC's builder.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Listed by SingletonC alongside the retained builder module, making ServiceC a direct child of
   * the root.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Maps the generic ServiceComponentBuilder request onto ServiceC's builder.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
