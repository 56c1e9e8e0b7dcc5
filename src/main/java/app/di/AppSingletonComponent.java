/*
 * Builds a four-level dependency graph for the app: a root component holding the context module,
 * activity-retained components, activity components and per-view-model components. Control passes
 * down through builders: the root hands out a retained builder, each retained component an
 * activity builder, and each activity component a view-model builder whose build yields a
 * ViewModelComponent. Every builder and component keeps the root, and the lower levels also keep
 * their retained component. View models are looked up by fully qualified class name: viewModelKeys
 * lists 23 names, and viewModelMap binds the same names to numbered providers whose id picks the
 * view model and repository to construct.
 */
package app.di;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.wy.gxyibaoapplication.App;
import com.wy.gxyibaoapplication.activity.DzpzActivity;
import com.wy.gxyibaoapplication.activity.GXYBMainActivity;
import com.wy.gxyibaoapplication.activity.HZMainActivity;
import com.wy.gxyibaoapplication.compose_ui.main.dzpz.DzpzMainViewModel;
import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel;
import com.wy.gxyibaoapplication.compose_ui.page.dzpz.authorization.AuthorizationViewModel;
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.accountSetting.AccountSettingViewModel;
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.bigHome.BigHomeViewModel;
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.bottomView.home.HomeViewModel;
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.bottomView.mine.MineViewModel;
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.bottomView.moreService.MoreServiceViewModel;
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.bottomView.pelbeVik.PelbeVikViewModel;
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.findPassword.FindPswViewModel;
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.guahao.GuaHaoViewModel;
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.helpManager.HelpManagerViewModel;
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.login.LoginViewModel;
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.login.UnlockViewModel;
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.mileNex.MileNexViewModel;
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.qrShare.QrShareViewModel;
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.register.RegisterViewModel;
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.szyx.SzyxViewModel;
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.userHelp.UserHelpViewModel;
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.userIssue.UserIssueViewModel;
import com.wy.gxyibaoapplication.compose_ui.page.gxyb.ybNews.YbNewsViewModel;
import com.wy.gxyibaoapplication.viewModel.HZActivityViewModel;

import accountsetting.AccountSettingRepository;
import app.elromex.AuthorizationRepository;
import app.elromex.nav.AppModule;
import app.elromex.nav.DzpzMainRepository;
import app.findpassword.FindPswRepository;
import app.privobex.nav2.DownloadHelper;
import app.helpmanager.HelpManagerRepository;
import app.home.HomeBase;
import app.home2.AreaService;
import app.hospital.SzyxRepository;
import app.login.LoginBase;
import app.login2.LoginFingerprintRepository;
import app.moreservice.MenuBase;
import app.milenex.MileNexRepository;
import app.register.RegisterRepository;
import app.ui.bighome.BigHomeRepository;
import app.ui.guahao.GuaHaoRepository;
import app.userissue.UserIssueRepository;
import app.pelbevik.PelbeVikHttpClient;
import builder.ActivityBuilder;
import builder.ActivityRetainedBuilder;
import builder.ViewModelComponentBuilder;
import cache.MemoizedProvider;
import factory.ViewModelFactories;
import id.HZActivityRepository;
import dagger.hilt.android.lifecycle.RetainedLifecycle;
import module.ContextModule;
import news.yb.YbNewsRepository;
import provider.ValueProvider;
import userhelp.UserHelpRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Root of the graph, created with a ContextModule and passed as singletonCImpl into every builder
 * and component below it, which is how lower levels reach the application context.
 */
public final class AppSingletonComponent extends SingletonComponentBase {
    /**
     * Read by ActivityComponentImpl.viewModelFactoryBuilder to obtain the Application; set once in
     * the constructor.
     */
    public final ContextModule applicationContextModule;
    /**
     * Alias for this, handed to the nested builders so they all hold the same root.
     */
    public final AppSingletonComponent singletonCImpl = this;

    public AppSingletonComponent(ContextModule applicationContextModuleParam) {
        this.applicationContextModule = applicationContextModuleParam;
    }

    /**
     * The body is empty, so App gets no fields set by this component even though
     * HiltApplication.onCreate calls it at startup.
     */
    @Override
    public void inject(App app) {
    }

    /**
     * Each call returns a fresh builder; nothing is cached here, so two calls lead to two
     * independent retained components once built.
     */
    @Override
    public ActivityRetainedBuilder activityRetainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder(singletonCImpl);
    }

    /**
     * Carries only the root component, so every retained component it builds shares the same root.
     */
    public static final class ActivityRetainedComponentBuilder implements ActivityRetainedBuilder {
        public final AppSingletonComponent singletonCImpl;

        public ActivityRetainedComponentBuilder(AppSingletonComponent singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }

        /**
         * The holder is not stored, so it has no effect on what build returns; returning this
         * keeps the call chainable.
         */
        @Override
        public ActivityRetainedComponentBuilder savedStateHandleHolder(
                dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder) {
            return this;
        }

        /**
         * Creates a new retained component on every call, each with its own wrapped lifecycle
         * provider.
         */
        @Override
        public ActivityRetainedComponent build() {
            return new ActivityRetainedComponent(singletonCImpl);
        }
    }

    /**
     * Keeps the root and the retained component it came from, so all activity components built
     * from one retained component share it.
     */
    public static final class ActivityComponentBuilder implements ActivityBuilder {
        public final AppSingletonComponent singletonCImpl;

        public final ActivityRetainedComponent activityRetainedCImpl;

        /**
         * Stays null until activity is called; build passes whatever is set, null included.
         */
        public Activity activity;

        public ActivityComponentBuilder(AppSingletonComponent singletonCImpl,
                                        ActivityRetainedComponent activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            this.activity = activity;
            return this;
        }

        /**
         * Hands the root, the retained component and the stored activity to a new
         * ActivityComponentImpl on each call.
         */
        @Override
        public ActivityComponentImpl build() {
            return new ActivityComponentImpl(singletonCImpl, activityRetainedCImpl, activity);
        }
    }

    /**
     * Created by ActivityComponentImpl either directly or inside the factory inputs; it links each
     * view-model component to the retained component of its activity.
     */
    public static final class ViewModelBuilder implements ViewModelComponentBuilder {
        public final AppSingletonComponent singletonCImpl;
        public final ActivityRetainedComponent activityRetainedCImpl;
        /**
         * Null until savedStateHandle is called; build forwards it as is.
         */
        public SavedStateHandle savedStateHolder;

        public ViewModelBuilder(
                AppSingletonComponent singletonCImpl,
                ActivityRetainedComponent activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public ViewModelBuilder savedStateHandle(SavedStateHandle handle) {
            this.savedStateHolder = handle;
            return this;
        }

        /**
         * The lifecycle argument is not stored; only the handle and the two parent components
         * reach build.
         */
        @Override
        public ViewModelBuilder viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle viewModelLifecycle) {
            return this;
        }

        /**
         * Every call creates a new ViewModelComponent, which in turn creates a fresh set of 23
         * providers.
         */
        @Override
        public ViewModelComponent build() {
            return new ViewModelComponent(singletonCImpl, activityRetainedCImpl, savedStateHolder);
        }
    }

    /**
     * Middle level between the root and the activity components; it owns the retained lifecycle
     * and is the shared parent of the activity and view-model builders it creates.
     */
    public static final class ActivityRetainedComponent extends ActivityRetainedComponentBase {
        public final AppSingletonComponent singletonCImpl;

        public final ActivityRetainedComponent self = this;

        /**
         * Set in initialize and read by activityRetainedLifecycle; it is null only while the
         * constructor has not yet reached initialize.
         */
        public ValueProvider<RetainedLifecycle>
                componentManagerProvider;

        public ActivityRetainedComponent(
                AppSingletonComponent singletonCImpl) {
            // singletonCImpl must be assigned before initialize, since initialize passes it to the
            // provider; self is already set because Java runs field initializers before the
            // constructor body.
            this.singletonCImpl = singletonCImpl;
            initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
            // Unwrapped, this provider would build a new RetainedLifecycleImpl on each get.
            // ActivityRetainedProvider is a final class that only implements ValueProvider, so the
            // instanceof test below is always false and it is always wrapped.
            ValueProvider<RetainedLifecycle> lifecycleProvider =
                    new ActivityRetainedProvider<>(singletonCImpl, self, 0);
            // Wrap once so that the lifecycle instance is created only a single time
            this.componentManagerProvider = !(lifecycleProvider instanceof MemoizedProvider)
                    ? new MemoizedProvider<>(lifecycleProvider)
                    : lifecycleProvider;
        }

        /**
         * Passes self so every activity component built here shares this retained component and
         * its lifecycle.
         */
        @Override
        public ActivityBuilder activityComponentBuilder() {
            return new ActivityComponentBuilder(singletonCImpl, self);
        }

        /**
         * Delegates to the wrapped provider set in initialize.
         */
        @Override
        public RetainedLifecycle activityRetainedLifecycle() {
            return componentManagerProvider.get();
        }

        /**
         * All three constructor arguments are ignored, the id included; get always returns a new
         * RetainedLifecycleImpl cast to T, so T must be RetainedLifecycle or the unchecked cast
         * fails where the value is used.
         */
        public static final class ActivityRetainedProvider<T>
                implements ValueProvider<T> {
            public ActivityRetainedProvider(
                    AppSingletonComponent singletonCImpl, ActivityRetainedComponent activityRetainedCImpl, int id) {
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                return (T) new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();
            }
        }
    }

    /**
     * Activity-level component; it sets no fields on activities, and its work is to supply the
     * view-model builder and the factory inputs.
     */
    public static final class ActivityComponentImpl extends ActivityComponentBase {
        public final AppSingletonComponent singletonCImpl;

        public final ActivityRetainedComponent activityRetainedCImpl;

        public ActivityComponentImpl(AppSingletonComponent singletonCImpl,
                                     ActivityRetainedComponent activityRetainedCImpl, Activity activityParam) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }


        /**
         * This and the next two injection methods have empty bodies, so the three activities
         * receive nothing from this component.
         */
        @Override
        public void injectGXYBMain(GXYBMainActivity gxybMainActivity) {
        }

        @Override
        public void injectHZMain(HZMainActivity hzMainActivity) {
        }

        @Override
        public void injectDzpz(DzpzActivity dzpzActivity) {
        }

        /**
         * Returns a new builder tied to the same root and retained component on each call.
         */
        @Override
        public ViewModelComponentBuilder viewModelComponentBuilder() {
            return new ViewModelBuilder(singletonCImpl, activityRetainedCImpl);
        }

        /**
         * Each name here also appears as a key in ViewModelComponent.viewModelMap; the two lists
         * are kept in step only by hand when a view model is added or removed.
         */
        @Override
        public Set<String> viewModelKeys() {
            // The initial capacity 23 equals the number of names added below, so the list never
            // has to grow.
            List<String> keys = new ArrayList<>(23);
            keys.add("com.wy.gxyibaoapplication.compose_ui.page.gxyb.accountSetting.AccountSettingViewModel");
            keys.add("com.wy.gxyibaoapplication.compose_ui.page.dzpz.authorization.AuthorizationViewModel");
            keys.add("com.wy.gxyibaoapplication.compose_ui.page.gxyb.bigHome.BigHomeViewModel");
            keys.add("com.wy.gxyibaoapplication.compose_ui.main.dzpz.DzpzMainViewModel");
            keys.add("com.wy.gxyibaoapplication.compose_ui.page.gxyb.findPassword.FindPswViewModel");
            keys.add("com.wy.gxyibaoapplication.compose_ui.page.gxyb.guahao.GuaHaoViewModel");
            keys.add("com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel");
            keys.add("com.wy.gxyibaoapplication.viewModel.HZActivityViewModel");
            keys.add("com.wy.gxyibaoapplication.compose_ui.page.gxyb.helpManager.HelpManagerViewModel");
            keys.add("com.wy.gxyibaoapplication.compose_ui.page.gxyb.bottomView.home.HomeViewModel");
            // Two classes are named HomeViewModel; only the package part of this string tells them
            // apart, and it matches the key for dralatroHomeViewModelProvider.
            keys.add("com.wy.gxyibaoapplication.compose_ui.page.dralatro.home.HomeViewModel");
            keys.add("com.wy.gxyibaoapplication.compose_ui.page.gxyb.login.LoginViewModel");
            keys.add("com.wy.gxyibaoapplication.compose_ui.page.gxyb.bottomView.mine.MineViewModel");
            keys.add("com.wy.gxyibaoapplication.compose_ui.page.gxyb.bottomView.moreService.MoreServiceViewModel");
            keys.add("com.wy.gxyibaoapplication.compose_ui.page.gxyb.mileNex.MileNexViewModel");
            keys.add("com.wy.gxyibaoapplication.compose_ui.page.gxyb.qrShare.QrShareViewModel");
            keys.add("com.wy.gxyibaoapplication.compose_ui.page.gxyb.register.RegisterViewModel");
            keys.add("com.wy.gxyibaoapplication.compose_ui.page.gxyb.szyx.SzyxViewModel");
            keys.add("com.wy.gxyibaoapplication.compose_ui.page.gxyb.login.UnlockViewModel");
            keys.add("com.wy.gxyibaoapplication.compose_ui.page.gxyb.userHelp.UserHelpViewModel");
            keys.add("com.wy.gxyibaoapplication.compose_ui.page.gxyb.userIssue.UserIssueViewModel");
            keys.add("com.wy.gxyibaoapplication.compose_ui.page.gxyb.ybNews.YbNewsViewModel");
            keys.add("com.wy.gxyibaoapplication.compose_ui.page.gxyb.bottomView.pelbeVik.PelbeVikViewModel");
            // Picks the result by size: zero names gives the shared empty set, one gives a
            // singleton, and anything more is copied into a HashSet and wrapped read-only. With 23
            // names the last branch always runs, and the HashSet drops the list order.
            return keys.isEmpty() ? Collections.emptySet()
                    : keys.size() == 1 ? Collections.singleton(keys.get(0))
                    : Collections.unmodifiableSet(new HashSet<>(keys));
        }

        /**
         * Bundles what a view-model factory needs: the Application, the current key set and a new
         * ViewModelBuilder bound to this activity's retained component.
         */
        @Override
        public ViewModelFactories.Inputs viewModelFactoryBuilder() {
            // Gets the Application from the context stored in the root's ContextModule, which
            // HiltApplication fills with itself.
            Application application = AppModule.getApplication(singletonCImpl.applicationContextModule.applicationContext);
            // Fails fast with a NullPointerException carrying this message if AppModule returns
            // null.
            Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
            // viewModelKeys runs again here, so each call builds a fresh set.
            return new ViewModelFactories.Inputs(
                    application, viewModelKeys(),
                    new ViewModelBuilder(singletonCImpl, activityRetainedCImpl));
        }
    }

    /**
     * One instance holds 23 providers, each tagged with an id that ViewModelFactoryProvider.get
     * turns into a concrete view model; instances come only from ViewModelBuilder.build.
     */
    public static final class ViewModelComponent extends ViewModelComponentBase {
        public final AppSingletonComponent singletonCImpl;
        public final ActivityRetainedComponent activityRetainedCImpl;
        public final ViewModelComponent viewModelCImpl = this;
        /**
         * Each provider field below pairs with one id; its type argument must match the class the
         * switch builds for that id, because the cast to T is unchecked and a mismatch would only
         * fail where the value is used.
         */
        public ValueProvider<AccountSettingViewModel> accountSettingViewModelProvider;
        public ValueProvider<AuthorizationViewModel> authorizationViewModelProvider;
        public ValueProvider<BigHomeViewModel> bigHomeViewModelProvider;
        public ValueProvider<DzpzMainViewModel> dzpzMainViewModelProvider;
        public ValueProvider<FindPswViewModel> findPswViewModelProvider;
        public ValueProvider<GuaHaoViewModel> guaHaoViewModelProvider;
        public ValueProvider<GxybMainViewModel> gxybMainViewModelProvider;
        public ValueProvider<HZActivityViewModel> hZActivityViewModelProvider;
        public ValueProvider<HelpManagerViewModel> helpManagerViewModelProvider;
        public ValueProvider<HomeViewModel> homeViewModelProvider;
        /**
         * Fully qualified because the imported gxyb HomeViewModel already takes the short name.
         */
        public ValueProvider<com.wy.gxyibaoapplication.compose_ui.page.dralatro.home.HomeViewModel> dralatroHomeViewModelProvider;
        public ValueProvider<LoginViewModel> loginViewModelProvider;
        public ValueProvider<MineViewModel> mineViewModelProvider;
        public ValueProvider<MoreServiceViewModel> moreServiceViewModelProvider;
        public ValueProvider<MileNexViewModel> mileNexViewModelProvider;
        public ValueProvider<QrShareViewModel> qrShareViewModelProvider;
        public ValueProvider<RegisterViewModel> registerViewModelProvider;
        public ValueProvider<SzyxViewModel> szyxViewModelProvider;
        public ValueProvider<UnlockViewModel> unlockViewModelProvider;
        public ValueProvider<UserHelpViewModel> userHelpViewModelProvider;
        public ValueProvider<UserIssueViewModel> userIssueViewModelProvider;
        public ValueProvider<YbNewsViewModel> ybNewsViewModelProvider;
        public ValueProvider<PelbeVikViewModel> pelbeVikViewModelProvider;

        public ViewModelComponent(
                AppSingletonComponent singletonCImpl,
                ActivityRetainedComponent activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            // Both parents are assigned before initialize, and viewModelCImpl is set by its field
            // initializer before this body runs, so no provider receives a null component.
            initialize();

        }

        /**
         * Ids 0 to 22 follow the order of the keys and must match the case labels in
         * ViewModelFactoryProvider.get; for example id 9 yields new HomeViewModel(new HomeBase()),
         * and id 10 the dralatro HomeViewModel built with an AreaService.
         */
        @SuppressWarnings("unchecked")
        private void initialize() {
            this.accountSettingViewModelProvider = new ViewModelFactoryProvider<>(singletonCImpl,
                    activityRetainedCImpl, viewModelCImpl, 0);
            this.authorizationViewModelProvider = new ViewModelFactoryProvider<>(singletonCImpl,
                    activityRetainedCImpl, viewModelCImpl, 1);
            this.bigHomeViewModelProvider = new ViewModelFactoryProvider<>(singletonCImpl,
                    activityRetainedCImpl, viewModelCImpl, 2);
            this.dzpzMainViewModelProvider = new ViewModelFactoryProvider<>(singletonCImpl,
                    activityRetainedCImpl, viewModelCImpl, 3);
            this.findPswViewModelProvider = new ViewModelFactoryProvider<>(singletonCImpl,
                    activityRetainedCImpl, viewModelCImpl, 4);
            this.guaHaoViewModelProvider = new ViewModelFactoryProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
            this.gxybMainViewModelProvider = new ViewModelFactoryProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
            this.hZActivityViewModelProvider = new ViewModelFactoryProvider<>(singletonCImpl,
                    activityRetainedCImpl, viewModelCImpl, 7);
            this.helpManagerViewModelProvider = new ViewModelFactoryProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
            this.homeViewModelProvider = new ViewModelFactoryProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
            this.dralatroHomeViewModelProvider = new ViewModelFactoryProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
            this.loginViewModelProvider = new ViewModelFactoryProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
            this.mineViewModelProvider = new ViewModelFactoryProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
            this.moreServiceViewModelProvider = new ViewModelFactoryProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
            this.mileNexViewModelProvider = new ViewModelFactoryProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
            this.qrShareViewModelProvider = new ViewModelFactoryProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
            this.registerViewModelProvider = new ViewModelFactoryProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
            this.szyxViewModelProvider = new ViewModelFactoryProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
            this.unlockViewModelProvider = new ViewModelFactoryProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
            this.userHelpViewModelProvider = new ViewModelFactoryProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
            this.userIssueViewModelProvider = new ViewModelFactoryProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
            this.ybNewsViewModelProvider = new ViewModelFactoryProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
            this.pelbeVikViewModelProvider = new ViewModelFactoryProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
        }

        /**
         * Returns a new map on each call, binding every class name from viewModelKeys to its
         * provider; the entries keep insertion order because a LinkedHashMap backs them.
         */
        @Override
        public Map<String, ValueProvider<ViewModel>> viewModelMap() {
            // The map sits in a field of an anonymous object, and each put goes through a raw Map
            // cast, because Java generics are invariant: a ValueProvider<LoginViewModel> is not a
            // ValueProvider<ViewModel>, so a typed put would not compile.
            var mapBuilder = new Object() { final Map<String, ValueProvider<ViewModel>> a = new java.util.LinkedHashMap<>(23); };
            ((Map) mapBuilder.a).put("com.wy.gxyibaoapplication.compose_ui.page.gxyb.accountSetting.AccountSettingViewModel", accountSettingViewModelProvider);
            ((Map) mapBuilder.a).put("com.wy.gxyibaoapplication.compose_ui.page.dzpz.authorization.AuthorizationViewModel", authorizationViewModelProvider);
            ((Map) mapBuilder.a).put("com.wy.gxyibaoapplication.compose_ui.page.gxyb.bigHome.BigHomeViewModel", bigHomeViewModelProvider);
            ((Map) mapBuilder.a).put("com.wy.gxyibaoapplication.compose_ui.main.dzpz.DzpzMainViewModel", dzpzMainViewModelProvider);
            ((Map) mapBuilder.a).put("com.wy.gxyibaoapplication.compose_ui.page.gxyb.findPassword.FindPswViewModel", findPswViewModelProvider);
            ((Map) mapBuilder.a).put("com.wy.gxyibaoapplication.compose_ui.page.gxyb.guahao.GuaHaoViewModel", guaHaoViewModelProvider);
            ((Map) mapBuilder.a).put("com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel", gxybMainViewModelProvider);
            ((Map) mapBuilder.a).put("com.wy.gxyibaoapplication.viewModel.HZActivityViewModel", hZActivityViewModelProvider);
            ((Map) mapBuilder.a).put("com.wy.gxyibaoapplication.compose_ui.page.gxyb.helpManager.HelpManagerViewModel", helpManagerViewModelProvider);
            ((Map) mapBuilder.a).put("com.wy.gxyibaoapplication.compose_ui.page.gxyb.bottomView.home.HomeViewModel", homeViewModelProvider);
            ((Map) mapBuilder.a).put("com.wy.gxyibaoapplication.compose_ui.page.dralatro.home.HomeViewModel", dralatroHomeViewModelProvider);
            ((Map) mapBuilder.a).put("com.wy.gxyibaoapplication.compose_ui.page.gxyb.login.LoginViewModel", loginViewModelProvider);
            ((Map) mapBuilder.a).put("com.wy.gxyibaoapplication.compose_ui.page.gxyb.bottomView.mine.MineViewModel", mineViewModelProvider);
            ((Map) mapBuilder.a).put("com.wy.gxyibaoapplication.compose_ui.page.gxyb.bottomView.moreService.MoreServiceViewModel", moreServiceViewModelProvider);
            ((Map) mapBuilder.a).put("com.wy.gxyibaoapplication.compose_ui.page.gxyb.mileNex.MileNexViewModel", mileNexViewModelProvider);
            ((Map) mapBuilder.a).put("com.wy.gxyibaoapplication.compose_ui.page.gxyb.qrShare.QrShareViewModel", qrShareViewModelProvider);
            ((Map) mapBuilder.a).put("com.wy.gxyibaoapplication.compose_ui.page.gxyb.register.RegisterViewModel", registerViewModelProvider);
            ((Map) mapBuilder.a).put("com.wy.gxyibaoapplication.compose_ui.page.gxyb.szyx.SzyxViewModel", szyxViewModelProvider);
            ((Map) mapBuilder.a).put("com.wy.gxyibaoapplication.compose_ui.page.gxyb.login.UnlockViewModel", unlockViewModelProvider);
            ((Map) mapBuilder.a).put("com.wy.gxyibaoapplication.compose_ui.page.gxyb.userHelp.UserHelpViewModel", userHelpViewModelProvider);
            ((Map) mapBuilder.a).put("com.wy.gxyibaoapplication.compose_ui.page.gxyb.userIssue.UserIssueViewModel", userIssueViewModelProvider);
            ((Map) mapBuilder.a).put("com.wy.gxyibaoapplication.compose_ui.page.gxyb.ybNews.YbNewsViewModel", ybNewsViewModelProvider);
            ((Map) mapBuilder.a).put("com.wy.gxyibaoapplication.compose_ui.page.gxyb.bottomView.pelbeVik.PelbeVikViewModel", pelbeVikViewModelProvider);
            // The map always has 23 entries here, so the read-only wrapper is returned; it is a
            // view over mapBuilder.a, which nothing else references.
            return mapBuilder.a.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(mapBuilder.a);
        }

        /**
         * Constructs view models on demand and caches nothing, so each get returns a new view
         * model with a new repository.
         */
        public static final class ViewModelFactoryProvider<T> implements ValueProvider<T> {
            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // Dispatches on the id given to the constructor; each case casts to T without a
                // check, so correctness rests on the id-to-field pairing in initialize.
                switch (id) {
                    case 0:
                        return (T) new AccountSettingViewModel(new AccountSettingRepository());
                    case 1:
                        return (T) new AuthorizationViewModel(new AuthorizationRepository());
                    case 2:
                        return (T) new BigHomeViewModel(new BigHomeRepository());
                    case 3:
                        return (T) new DzpzMainViewModel(new DzpzMainRepository());
                    case 4:
                        return (T) new FindPswViewModel(new FindPswRepository());
                    case 5:
                        return (T) new GuaHaoViewModel(new GuaHaoRepository());
                    case 6:
                        return (T) new GxybMainViewModel(new DownloadHelper());
                    case 7:
                        return (T) new HZActivityViewModel(new HZActivityRepository());
                    case 8:
                        return (T) new HelpManagerViewModel(new HelpManagerRepository());
                    case 9:
                        return (T) new HomeViewModel(new HomeBase());
                    case 10:
                        return (T) new com.wy.gxyibaoapplication.compose_ui.page.dralatro.home.HomeViewModel(new AreaService());
                    case 11:
                        // Login and unlock (case 18) both take a LoginFingerprintRepository, but
                        // each get creates a separate one, so they never receive the same
                        // instance.
                        return (T) new LoginViewModel(new LoginFingerprintRepository());
                    case 12:
                        return (T) new MineViewModel(new LoginBase());
                    case 13:
                        return (T) new MoreServiceViewModel(new MenuBase());
                    case 14:
                        return (T) new MileNexViewModel(new MileNexRepository());
                    case 15:
                        // The only case built with no constructor argument.
                        return (T) new QrShareViewModel();
                    case 16:
                        return (T) new RegisterViewModel(new RegisterRepository());
                    case 17:
                        return (T) new SzyxViewModel(new SzyxRepository());
                    case 18:
                        return (T) new UnlockViewModel(new LoginFingerprintRepository());
                    case 19:
                        return (T) new UserHelpViewModel(new UserHelpRepository());
                    case 20:
                        return (T) new UserIssueViewModel(new UserIssueRepository());
                    case 21:
                        return (T) new YbNewsViewModel(new YbNewsRepository());
                    case 22:
                        return (T) new PelbeVikViewModel(new PelbeVikHttpClient());
                    // Any id outside 0 to 22, such as 23, throws an AssertionError carrying that
                    // id.
                    default:
                        throw new AssertionError(id);
                }
            }

            /**
             * Only the view-model component and the id are stored; get reads just the id.
             */
            public ViewModelFactoryProvider(
                    AppSingletonComponent singletonCImpl,
                    ActivityRetainedComponent activityRetainedCImpl,
                    ViewModelComponent viewModelCImpl, int id) {
                this.viewModelCImpl = viewModelCImpl;
                this.id = id;
            }

            public final ViewModelComponent viewModelCImpl;

            /**
             * Final and set once, so a given provider always builds the same view-model type.
             */
            public final int id;
        }
    }
}
