/*
 * Wires a renderer dependency graph entirely in the constructor: each field holds a provider built
 * from a factory that receives other providers, values from the parent component and the module
 * arguments. The fields must be assigned in dependency order, because a constructor that reads a
 * final field before its assignment gets null and would hand that null to a factory. Most shared
 * nodes are wrapped with CachingProvider, and a few with SingleCheckProvider. The graph converges
 * on two roots, rendererBuilder and signalsProvider, which the two getters resolve by calling
 * get(). The two create methods build adapter subcomponents from the parent and this component.
 */
package app.render;

import common.NonarySwitchFactory;
import common.SingleSwitchFactory;
import common.TripleSwitchFactory;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Dependency-injection composition root for the renderer subsystem.
 */
public final class RendererComponent extends RendererComponentBase {
  /**
   * Set by the field initializer before the constructor body runs. createAdapter and
   * createBannerAdapter pass this reference to every subcomponent they build, and through it all
   * of the public provider fields below can be reached.
   */
  public final RendererComponent self = this;

  /**
   * The constructor body reads the parameter of the same name, which shadows this field. The field
   * itself is only read by createAdapter and createBannerAdapter.
   */
  public final AppComponent parent;

  /**
   * Kept as passed in. The constructor also feeds it to ScopeEntryFactory and ScopeValueFactory,
   * so scopeEntry and scopeValue both read from this same builder.
   */
  public final ProviderSetBuilder scope;

  /**
   * Left unwrapped, unlike most shared nodes, yet it is among the most referenced providers here.
   * It feeds quinarySwitchCase6, rootGraph, many signal sources, the renderer factories and
   * rendererBuilder.
   */
  public final ValueProvider scarFeatures;

  public final ValueProvider monoSwitchCase5;

  /**
   * Built from a singleton factory and wrapped. It is shared by quinarySwitchCase6,
   * unarySwitchCase18, ternarySwitchCase0 and dualSwitchCase25.
   */
  public final ValueProvider sharedState;

  public final ValueProvider quinarySwitchCase6;

  public final ValueProvider rootGraph;

  public final ValueProvider contextBound;

  public final ValueProvider sharedRegistry;

  public final ValueProvider quinarySwitchCase5;

  public final ValueProvider signalsTask;

  public final ValueProvider rendererTask;

  /**
   * A ProviderMap over two constant keys. Because it is filled through a LinkedHashMap, its
   * entries keep their insertion order.
   */
  public final ValueProvider taskMap;

  public final ValueProvider taskDispatch;

  public final ValueProvider dualSwitchCase13;

  /**
   * Holds two individual providers and an empty collection list. It is consumed only by
   * tripleSwitchCase29.
   */
  public final ValueProvider taskEntries;

  public final ValueProvider tripleSwitchCase29;

  public final ValueProvider listenerEntries;

  public final ValueProvider unarySwitchCase17;

  public final ValueProvider binarySwitchCase19;

  public final ValueProvider tripleSwitchCase28;

  public final ValueProvider dualSwitchCase15;

  public final ValueProvider serviceScopeCase8;

  /**
   * Built from a singleton defaults factory and wrapped. observerSet, observerRegistry and
   * septenarySwitchCase2 all receive this same provider.
   */
  public final ValueProvider observers;

  public final ValueProvider observerSource;

  public final ValueProvider observerFilter;

  public final ValueProvider observerPreferences;

  public final ValueProvider observerSet;

  public final ValueProvider binarySwitchCase20;

  /**
   * Mixes individual providers with collection providers, using the ProviderSet constructor that
   * takes two lists.
   */
  public final ValueProvider listenerSet;

  public final ValueProvider listeners;

  public final ValueProvider ternarySwitchCase18;

  public final ValueProvider appMeasurementNpaSetter;

  public final ValueProvider npaSetters;

  /**
   * A wrapped provider built from scarFeaturesModule and the context. It is passed to more
   * factories than any other node built here, including the cookie setter, binding and observer,
   * several signal sources, every renderer chain and the request timing.
   */
  public final ValueProvider cookieSource;

  public final ValueProvider cookieSetter;

  public final ValueProvider renderInBrowserSetter;

  public final ValueProvider contentUrlOptedOutSetter;

  public final ValueProvider contentVerticalOptedOutSetter;

  public final ValueProvider appMeasurementConsentConfigSetter;

  public final ValueProvider inspectorGestureSetter;

  public final ValueProvider testModeSetter;

  public final ValueProvider policyViolationsSetter;

  /**
   * Holds eight entries keyed by setter name. The single NPA setter is kept apart in npaSetters.
   */
  public final ValueProvider settingSetters;

  public final ValueProvider settingHandlers;

  /**
   * Unwrapped. It is read only through signalModuleConfig.
   */
  public final ValueProvider configuration;

  public final ValueProvider unarySwitchCase18;

  public final ValueProvider signalModuleConfig;

  public final ValueProvider pairSwitchCase27;

  public final ValueProvider activityScopedEntry;

  public final ValueProvider nativeRenderRef;

  public final ValueProvider binarySwitchCase15;

  public final ValueProvider binarySwitchCase13;

  public final ValueProvider pairSwitchCase14;

  public final ValueProvider ternarySwitchCase2;

  public final ValueProvider tripleSwitchCase26;

  public final ValueProvider serviceScopeCase1;

  public final ValueProvider signalModuleCase5;

  public final ValueProvider ternarySwitchCase0;

  public final ValueProvider pairSwitchCase17;

  public final ValueProvider cookieBinding;

  public final ValueProvider binarySwitchCase18;

  public final ValueProvider pairSwitchCase18;

  public final ValueProvider quaternarySwitchCase9;

  /**
   * Bound to the NativeRendererSdkConfig constructor argument. The config passed later to
   * createAdapter or createBannerAdapter is a different argument and does not replace this one.
   */
  public final ValueProvider sdkConfig;

  public final ValueProvider scopeEntry;

  public final ValueProvider unarySwitchCase7;

  public final ValueProvider scopeEntries;

  public final ValueProvider fourWaySwitchCase8;

  public final ValueProvider tripleSwitchCase11;

  /**
   * A wrapped provider over the clock and tripleSwitchCase11. It is shared by scarFeaturesSource,
   * senarySwitchCase3 and every pipeline route, switch and branch factory built from
   * adPipelineDependencies.
   */
  public final ValueProvider binarySwitchCase2;

  public final ValueProvider scarFeaturesSource;

  public final ValueProvider senarySwitchCase3;

  public final ValueProvider quaternarySwitchCase7;

  public final ValueProvider dualSwitchCase21;

  public final ValueProvider ternarySwitchCase10;

  public final ValueProvider quadrupleSwitchCase8;

  public final ValueProvider pairSwitchCase23;

  public final ValueProvider unarySwitchCase23;

  public final ValueProvider scarFeaturesConfig;

  public final ValueProvider dualSwitchCase24;

  public final ValueProvider binarySwitchCase24;

  public final ValueProvider pairSwitchCase25;

  public final ValueProvider unarySwitchCase28;

  public final ValueProvider fourWaySwitchCase7;

  public final ValueProvider binarySwitchCase23;

  public final ValueProvider ternarySwitchCase1;

  public final ValueProvider binarySwitchCase22;

  public final ValueProvider ternarySwitchCase13;

  public final ValueProvider pairSwitchCase26;

  public final ValueProvider unarySwitchCase27;

  public final ValueProvider ternarySwitchCase12;

  public final ValueProvider unarySwitchCase26;

  public final ValueProvider pairSwitchCase24;

  public final ValueProvider pairSwitchCase21;

  public final ValueProvider unarySwitchCase19;

  public final ValueProvider nonarySwitchCase3;

  public final ValueProvider dualSwitchCase26;

  public final ValueProvider insightsModelHolder;

  public final ValueProvider unarySwitchCase24;

  public final ValueProvider dualSwitchCase25;

  public final ValueProvider quadrupleSwitchCase9;

  public final ValueProvider binarySwitchCase25;

  public final ValueProvider senarySwitchCase4;

  public final ValueProvider dualSwitchCase23;

  public final ValueProvider quaternarySwitchCase8;

  public final ValueProvider ternarySwitchCase9;

  public final ValueProvider unarySwitchCase22;

  public final ValueProvider ternarySwitchCase11;

  /**
   * Holds the 37 signal-source providers, in their insertion order, with no collection
   * contributors.
   */
  public final ValueProvider signalSources;

  public final ValueProvider signalCollector;

  public final ValueProvider adConfiguration;

  public final ValueProvider observerRegistry;

  public final ValueProvider pairSwitchCase20;

  public final ValueProvider pairSwitchCase19;

  public final ValueProvider signalsProviderSources;

  /**
   * One of the two roots returned by a getter. It is built from the signal component module and
   * signalsProviderSources.
   */
  public final ValueProvider signalsProvider;

  public final ValueProvider scarFeaturesState;

  public final ValueProvider requestState;

  public final ValueProvider nonarySwitchCase4;

  public final ValueProvider scopeValue;

  public final ValueProvider scarFeaturesOptions;

  public final ValueProvider signalModuleState;

  /**
   * Built from the same inputs as quinarySwitchCase0, minus the view config. It is registered
   * under the single key of recursiveRenderers.
   */
  public final ValueProvider recursiveNativeRenderer;

  public final ValueProvider recursiveRenderers;

  /**
   * Wraps this component itself, so that factories such as the renderer chains can receive the
   * component as a dependency.
   */
  public final ValueProvider componentInstance;

  public final ValueProvider ternarySwitchCase4;

  public final ValueProvider thirdPartyRenderer;

  public final ValueProvider rtbAdapter;

  public final ValueProvider ternarySwitchCase5;

  public final ValueProvider rtbNativeRenderer;

  public final ValueProvider thirdPartyRenderers;

  public final ValueProvider singleSwitchCase2;

  public final ValueProvider tripleSwitchCase19;

  public final ValueProvider quaternarySwitchCase0;

  public final ValueProvider singleSwitchCase17;

  public final ValueProvider octonarySwitchCase0;

  public final ValueProvider pendingState;

  public final ValueProvider nonarySwitchCase1;

  public final ValueProvider firstPartyAssembler;

  public final ValueProvider firstPartyBinder;

  public final ValueProvider firstPartyLoader;

  public final ValueProvider firstPartyRenderer;

  public final ValueProvider firstPartyRenderers;

  public final ValueProvider quinarySwitchCase0;

  public final ValueProvider quinarySwitchCase4;

  public final ValueProvider rendererDispatch;

  public final ValueProvider pipelineRouteCase1;

  public final ValueProvider dualSwitchCase12;

  public final ValueProvider pipelineEntries;

  public final ValueProvider singleSwitchCase29;

  /**
   * Passed as the seventh argument to the factory behind rendererBuilder.
   */
  public final ValueProvider emptyInstance;

  public final ValueProvider requestInput;

  public final ValueProvider requestOptions;

  public final ValueProvider nonarySwitchCase2;

  public final ValueProvider requestMerger;

  public final ValueProvider cookieObserver;

  public final ValueProvider timedRequest;

  public final ValueProvider septenarySwitchCase2;

  public final ValueProvider requestSteps;

  public final ValueProvider pipelineSwitchCase1;

  public final ValueProvider pairSwitchCase13;

  public final ValueProvider senarySwitchCase0;

  public final ValueProvider adScopedEntry;

  public final ValueProvider tripleSwitchCase25;

  public final ValueProvider serviceScopeCase4;

  public final ValueProvider signalModuleCase14;

  public final ValueProvider binarySwitchCase16;

  public final ValueProvider requestBridge;

  public final ValueProvider dualSwitchCase18;

  public final ValueProvider listenerSources;

  public final ValueProvider listenerAggregate;

  public final ValueProvider listenerDispatch;

  /**
   * The main root, resolved by getRendererBuilder. Its factory receives twelve providers and a
   * trailing case number.
   */
  public final ValueProvider rendererBuilder;

  public final ValueProvider serviceScopeCase2;

  public final ValueProvider signalModuleCase0;

  public final ValueProvider pipelineSwitchCase0;

  public final ValueProvider serviceScopeCase0;

  public final ValueProvider signalModuleCase8;

  public final ValueProvider pipelineBranchCase0;

  public final ValueProvider dualSwitchCase11;

  public final ValueProvider serviceScopeCase6;

  public final ValueProvider signalModuleCase4;

  public final ValueProvider pipelineRouteCase0;

  public final ValueProvider pairSwitchCase12;

  public final ValueProvider serviceScopeCase7;

  public final ValueProvider signalModuleCase7;

  public final ValueProvider signalModuleCase13;

  public final ValueProvider signalModuleCase18;

  public final ValueProvider signalModuleCase16;

  public final ValueProvider pipelineBranchCase1;

  public final ValueProvider binarySwitchCase14;

  public final ValueProvider tripleSwitchCase27;

  public final ValueProvider serviceScopeCase3;

  public final ValueProvider signalModuleCase9;

  public final ValueProvider signalModuleCase1;

  public final ValueProvider dualSwitchCase20;

  public final ValueProvider serviceScopeCase5;

  public final ValueProvider signalModuleCase15;

  public final ValueProvider serviceScopeSources;

  public final ValueProvider singleSwitchCase28;

  public final ValueProvider signalModuleCase2;

  public final ValueProvider signalModuleFlags;

  public final ValueProvider signalModuleCase6;

  public final ValueProvider signalModuleOptions;

  public final ValueProvider signalModuleCase10;

  public final ValueProvider dualSwitchCase16;

  public final ValueProvider signalModuleCase17;

  public final ValueProvider signalModuleCase11;

  public final ValueProvider signalModuleSources;

  public final ValueProvider singleSwitchCase23;

  /**
   * nativeRenderRef and insightsModelHolderModule are bound through InstanceProvider.ofNullable,
   * so either may be null. The other module arguments are given straight to factory constructors.
   */
  public RendererComponent(
      AppComponent parent,
      NativeRendererSdkConfig nativeRendererSdkConfig,
      ProviderSetBuilder scope,
      AdPipelineDependencies adPipelineDependencies,
      ActivityScope activityScope,
      AdScope adScope,
      ServiceScope serviceScope,
      SignalComponentModule signalComponentModule,
      ScarFeaturesModule scarFeaturesModule,
      RequestContextHolder requestContextHolder,
      NativeRenderRef nativeRenderRef,
      com.google.android.gms.internal.ads.l4_2 insightsModelHolderModule) {
    // These two are stored first, but no later line in the constructor reads this.parent. Only the
    // create methods read it.
    this.parent = parent;
    this.scope = scope;
    // Assigned first among the providers, because quinarySwitchCase6 and rootGraph, built next,
    // read this field. Moving it lower would give them a null dependency.
    this.scarFeatures = new ScarFeaturesFactory(scarFeaturesModule);
    this.monoSwitchCase5 = CachingProvider.wrap(new MonoSwitchFactory(parent.baseConfig, 5));
    this.sharedState = CachingProvider.wrap(SharedStateFactory.INSTANCE);
    // Needs scarFeatures and sharedState, so it must come after both. rootGraph, on the next line,
    // needs this provider in turn.
    this.quinarySwitchCase6 = CachingProvider.wrap(new QuinarySwitchFactory(parent.adSettings, parent.sessionState, this.scarFeatures, this.sharedState, BaseScopeFactory.INSTANCE, 6));
    // Not wrapped. Each call to get on this provider goes to RootGraphFactory, and its one
    // consumer is rendererBuilder.
    this.rootGraph = new RootGraphFactory(parent.environment, parent.context, parent.executor, this.scarFeatures, CommonDependencyFactory.INSTANCE, BaseScopeFactory.INSTANCE, this.monoSwitchCase5, this.quinarySwitchCase6);
    this.contextBound = new ContextBoundFactory(parent.context);
    this.sharedRegistry = CachingProvider.wrap(SharedRegistryFactory.INSTANCE);
    // sharedRegistry must be assigned just before this line, since the factory receives it
    // alongside contextBound.
    this.quinarySwitchCase5 = CachingProvider.wrap(new QuinarySwitchFactory(parent.context, this.contextBound, parent.executor, RegistryDefaultsFactory.INSTANCE, this.sharedRegistry, 5));
    this.signalsTask = CachingProvider.wrap(SignalsTaskFactory.INSTANCE);
    this.rendererTask = CachingProvider.wrap(RendererTaskFactory.INSTANCE);
    // Sized through Capacities.forExpectedSize for exactly the two puts that follow. Putting a key
    // twice would keep only the later provider.
    LinkedHashMap taskMapEntries = new LinkedHashMap<>(Capacities.forExpectedSize(2));
    taskMapEntries.put(com.google.android.gms.internal.ads.g5_2.SIGNALS, this.signalsTask);
    taskMapEntries.put(com.google.android.gms.internal.ads.g5_2.RENDERER, this.rendererTask);
    this.taskMap = new ProviderMap(taskMapEntries);
    // Combines the per-key task providers with quinarySwitchCase5. dualSwitchCase13 then wraps the
    // result.
    this.taskDispatch = new TaskMapFactory(this.quinarySwitchCase5, this.taskMap);
    this.dualSwitchCase13 = CachingProvider.wrap(new DualSwitchFactory(CommonDependencyFactory.INSTANCE, this.taskDispatch, 13));
    List taskEntryProviders = new ArrayList<>(2);
    // No collection contributors, so the set consists of exactly the two factories added below.
    List taskEntryCollections = Collections.emptyList();
    taskEntryProviders.add(PrimaryTaskEntryFactory.INSTANCE);
    taskEntryProviders.add(SecondaryTaskEntryFactory.INSTANCE);
    this.taskEntries = new ProviderSet(taskEntryProviders, taskEntryCollections);
    this.tripleSwitchCase29 = CachingProvider.wrap(new TripleSwitchFactory(this.quinarySwitchCase6, this.taskEntries, parent.clock, 29));
    List listenerEntryProviders = new ArrayList<>(1);
    List listenerEntryCollections = Collections.emptyList();
    listenerEntryProviders.add(ListenerEntryFactory.INSTANCE);
    this.listenerEntries = new ProviderSet(listenerEntryProviders, listenerEntryCollections);
    // Reads sharedRegistry. unarySwitchCase17 is shared by binarySwitchCase19 and
    // ternarySwitchCase2.
    this.unarySwitchCase17 = CachingProvider.wrap(new UnarySwitchFactory(this.sharedRegistry, 17));
    this.binarySwitchCase19 = CachingProvider.wrap(new BinarySwitchFactory(this.listenerEntries, this.unarySwitchCase17, 19));
    // Chains tripleSwitchCase29, which itself reads quinarySwitchCase6 and taskEntries, with
    // binarySwitchCase19. Both of those must already be assigned.
    this.tripleSwitchCase28 = CachingProvider.wrap(new TripleSwitchFactory(this.tripleSwitchCase29, CommonDependencyFactory.INSTANCE, this.binarySwitchCase19, 28));
    this.dualSwitchCase15 = CachingProvider.wrap(new DualSwitchFactory(parent.network, parent.environment, 15));
    // One of nine ServiceScopeSwitchFactory providers built over serviceScope and
    // dualSwitchCase15, covering trailing numbers 0 to 8. Only that trailing number differs
    // between them, and none of them is wrapped.
    this.serviceScopeCase8 = new ServiceScopeSwitchFactory(serviceScope, this.dualSwitchCase15, CommonDependencyFactory.INSTANCE, 8);
    this.observers = CachingProvider.wrap(ObserverSetDefaultsFactory.INSTANCE);
    this.observerSource = new ObserverSourceFactory(parent.context);
    // observerSource, then observerFilter, then observerPreferences, then observerSet form a
    // linear chain, so these four assignments must stay in this order.
    this.observerFilter = new ObserverFilterFactory(this.observerSource, parent.observerConfig);
    this.observerPreferences = new ObserverPreferenceFactory(this.observerFilter, parent.contentPreferences);
    this.observerSet = new ObserverSetFactory(this.observers, this.observerPreferences);
    this.binarySwitchCase20 = CachingProvider.wrap(new BinarySwitchFactory(this.observerSet, CommonDependencyFactory.INSTANCE, 20));
    List listenerProviders = new ArrayList<>(2);
    // The adds below alternate between the two lists. dualSwitchCase13 and serviceScopeCase8 go
    // into the collection list, while tripleSwitchCase28 and binarySwitchCase20 go into the
    // provider list, two each.
    List listenerCollections = new ArrayList<>(2);
    listenerCollections.add(this.dualSwitchCase13);
    listenerProviders.add(this.tripleSwitchCase28);
    listenerCollections.add(this.serviceScopeCase8);
    listenerProviders.add(this.binarySwitchCase20);
    this.listenerSet = new ProviderSet(listenerProviders, listenerCollections);
    this.listeners = new ListenerSetFactory(this.listenerSet);
    // This wrapped provider feeds the listener chain and is reused by pairSwitchCase18,
    // adConfiguration, both RendererFactory instances, rendererDispatch and rendererBuilder.
    this.ternarySwitchCase18 = CachingProvider.wrap(new TernarySwitchFactory(CommonDependencyFactory.INSTANCE, parent.scheduler, this.listeners, 18));
    // Built from the same SingleSwitchFactory class as the other setters, with number 9. It is
    // stored in its own single-entry map rather than in settingSetters.
    this.appMeasurementNpaSetter = new SingleSwitchFactory(parent.appMeasurementSettings, 9);
    LinkedHashMap npaSetterEntries = new LinkedHashMap<>(Capacities.forExpectedSize(1));
    npaSetterEntries.put("setAppMeasurementNPA", this.appMeasurementNpaSetter);
    this.npaSetters = new ProviderMap(npaSetterEntries);
    // Wrapped, while scarFeaturesConfig, scarFeaturesState and scarFeaturesOptions, built from the
    // same module, are not.
    this.cookieSource = CachingProvider.wrap(new CookieSourceFactory(scarFeaturesModule, parent.context));
    this.cookieSetter = new SingleSwitchFactory(this.cookieSource, 10);
    this.renderInBrowserSetter = new SingleSwitchFactory(parent.browserSettings, 8);
    // Wrapped, whereas contentVerticalOptedOutSetter, built on the next line from the same
    // contentPreferences with number 4, is not.
    this.contentUrlOptedOutSetter = CachingProvider.wrap(new SingleSwitchFactory(parent.contentPreferences, 3));
    this.contentVerticalOptedOutSetter = new SingleSwitchFactory(parent.contentPreferences, 4);
    this.appMeasurementConsentConfigSetter = new SingleSwitchFactory(parent.context, 7);
    // inspectorGestureSetter, testModeSetter and policyViolationsSetter share parent.debugSettings
    // as their source and differ only by the numbers 5, 11 and 6.
    this.inspectorGestureSetter = new SingleSwitchFactory(parent.debugSettings, 5);
    this.testModeSetter = new SingleSwitchFactory(parent.debugSettings, 11);
    this.policyViolationsSetter = new SingleSwitchFactory(parent.debugSettings, 6);
    // Sized for the eight puts below. The keys are plain strings, so a repeated key would silently
    // replace the earlier setter. The LinkedHashMap keeps them in the order listed.
    LinkedHashMap settingSetterEntries = new LinkedHashMap<>(Capacities.forExpectedSize(8));
    settingSetterEntries.put("setCookie", this.cookieSetter);
    settingSetterEntries.put("setRenderInBrowser", this.renderInBrowserSetter);
    settingSetterEntries.put("contentUrlOptedOutSetting", this.contentUrlOptedOutSetter);
    settingSetterEntries.put("contentVerticalOptedOutSetting", this.contentVerticalOptedOutSetter);
    settingSetterEntries.put("setAppMeasurementConsentConfig", this.appMeasurementConsentConfigSetter);
    settingSetterEntries.put("setInspectorGesture", this.inspectorGestureSetter);
    settingSetterEntries.put("setTestMode", this.testModeSetter);
    settingSetterEntries.put("setPolicyViolations", this.policyViolationsSetter);
    this.settingSetters = new ProviderMap(settingSetterEntries);
    // Joins the one-entry NPA map and the eight-entry settings map into one handler provider. That
    // provider is the fourth argument to rendererBuilder.
    this.settingHandlers = new SettingHandlersFactory(this.npaSetters, this.settingSetters);
    this.configuration = new ConfigurationFactory(parent.sdkVersion, parent.deviceInfo, parent.signalConfig, parent.packageInfo);
    this.unarySwitchCase18 = CachingProvider.wrap(new UnarySwitchFactory(this.sharedState, 18));
    // Wrapped, and it must follow configuration and unarySwitchCase18. nonarySwitchCase4 and
    // rendererDispatch both read this same instance.
    this.signalModuleConfig = CachingProvider.wrap(new SignalModuleConfigFactory(signalComponentModule, parent.clock, this.configuration, this.unarySwitchCase18, parent.signalFlags));
    this.pairSwitchCase27 = CachingProvider.wrap(new PairSwitchFactory(parent.context, parent.sessionState, 27));
    this.activityScopedEntry = new ScopedEntryFactory(activityScope, this.pairSwitchCase27);
    // The argument may be null, because ofNullable is used here. binarySwitchCase15 and
    // unarySwitchCase28 then depend on whatever this holds.
    this.nativeRenderRef = InstanceProvider.ofNullable(nativeRenderRef);
    this.binarySwitchCase15 = CachingProvider.wrap(new BinarySwitchFactory(this.quinarySwitchCase5, this.nativeRenderRef, 15));
    // binarySwitchCase15 is the shared base for binarySwitchCase13 and 14, dualSwitchCase11 and 12
    // and pairSwitchCase12 and 13. Each of these pairs it with CommonDependencyFactory and a
    // different number.
    this.binarySwitchCase13 = CachingProvider.wrap(new BinarySwitchFactory(this.binarySwitchCase15, CommonDependencyFactory.INSTANCE, 13));
    this.pairSwitchCase14 = CachingProvider.wrap(new PairSwitchFactory(this.quinarySwitchCase6, parent.adSettings, 14));
    this.ternarySwitchCase2 = CachingProvider.wrap(new TernarySwitchFactory(this.unarySwitchCase17, parent.packageInfo, parent.sessionState, 2));
    // tripleSwitchCase25, 26 and 27 are built from identical dependencies, pairSwitchCase14,
    // CommonDependencyFactory and ternarySwitchCase2, and differ only in their trailing number.
    this.tripleSwitchCase26 = CachingProvider.wrap(new TripleSwitchFactory(this.pairSwitchCase14, CommonDependencyFactory.INSTANCE, this.ternarySwitchCase2, 26));
    this.serviceScopeCase1 = new ServiceScopeSwitchFactory(serviceScope, this.dualSwitchCase15, CommonDependencyFactory.INSTANCE, 1);
    // One of seventeen SignalModuleSwitchFactory providers built from the same module. Each
    // differs only by its trailing number, and none is wrapped.
    this.signalModuleCase5 = new SignalModuleSwitchFactory(signalComponentModule, 5);
    this.ternarySwitchCase0 = CachingProvider.wrap(new TernarySwitchFactory(parent.debugSettings, this.scarFeatures, this.sharedState, 0));
    this.pairSwitchCase17 = new PairSwitchFactory(this.ternarySwitchCase0, CommonDependencyFactory.INSTANCE, 17);
    this.cookieBinding = new CookieBindingFactory(this.cookieSource);
    // cookieSource and cookieBinding both wrap the same cookieSource, so the binding and its raw
    // source resolve from one wrapped instance.
    this.binarySwitchCase18 = CachingProvider.wrap(new BinarySwitchFactory(this.cookieSource, this.cookieBinding, 18));
    this.pairSwitchCase18 = CachingProvider.wrap(new PairSwitchFactory(this.ternarySwitchCase18, this.cookieSource, 18));
    this.quaternarySwitchCase9 = new QuaternarySwitchFactory(CommonDependencyFactory.INSTANCE, this.scarFeatures, this.binarySwitchCase18, parent.contentPreferences, 9);
    this.sdkConfig = new SdkConfigFactory(nativeRendererSdkConfig);
    this.scopeEntry = new ScopeEntryFactory(scope);
    // scopeEntry feeds this provider, which becomes the one collection contributor of
    // scopeEntries. BaseScopeFactory is the set's single individual provider.
    this.unarySwitchCase7 = new UnarySwitchFactory(this.scopeEntry, 7);
    List scopeEntryProviders = new ArrayList<>(1);
    List scopeEntryCollections = new ArrayList<>(1);
    scopeEntryCollections.add(this.unarySwitchCase7);
    scopeEntryProviders.add(BaseScopeFactory.INSTANCE);
    this.scopeEntries = new ProviderSet(scopeEntryProviders, scopeEntryCollections);
    // fourWaySwitchCase8, ternarySwitchCase10 and unarySwitchCase23 all receive scopeEntries. That
    // makes each of them depend on the scope builder passed to the constructor.
    this.fourWaySwitchCase8 = new FourWaySwitchFactory(CommonDependencyFactory.INSTANCE, this.sdkConfig, this.cookieSource, this.scopeEntries, 8);
    this.tripleSwitchCase11 = CachingProvider.wrap(new TripleSwitchFactory(parent.clock, parent.sessionState, this.scarFeatures, 11));
    // tripleSwitchCase11 must exist first because this provider wraps it together with the clock.
    this.binarySwitchCase2 = CachingProvider.wrap(new BinarySwitchFactory(parent.clock, this.tripleSwitchCase11, 2));
    this.scarFeaturesSource = new ScarFeaturesSourceFactory(scarFeaturesModule, this.binarySwitchCase2);
    // Needs scarFeaturesSource, binarySwitchCase2, pairSwitchCase27, scarFeatures and
    // quinarySwitchCase6, all assigned above. It becomes the third signal source.
    this.senarySwitchCase3 = new SenarySwitchFactory(this.scarFeaturesSource, parent.storage, this.binarySwitchCase2, this.pairSwitchCase27, this.scarFeatures, this.quinarySwitchCase6, 3);
    this.quaternarySwitchCase7 = new QuaternarySwitchFactory(parent.eventLogger, this.scarFeatures, parent.context, parent.threadPool, 7);
    this.dualSwitchCase21 = new DualSwitchFactory(parent.clock, this.scarFeatures, 21);
    this.ternarySwitchCase10 = new TernarySwitchFactory(CommonDependencyFactory.INSTANCE, parent.context, this.scopeEntries, 10);
    this.quadrupleSwitchCase8 = new QuadrupleSwitchFactory(CommonDependencyFactory.INSTANCE, parent.uiExecutor, parent.locationSource, parent.analytics, 8);
    this.pairSwitchCase23 = new PairSwitchFactory(this.cookieSource, CommonDependencyFactory.INSTANCE, 23);
    this.unarySwitchCase23 = new UnarySwitchFactory(this.scopeEntries, 23);
    this.scarFeaturesConfig = new ScarFeaturesConfigFactory(scarFeaturesModule);
    this.dualSwitchCase24 = new DualSwitchFactory(CommonDependencyFactory.INSTANCE, this.scarFeaturesConfig, 24);
    this.binarySwitchCase24 = new BinarySwitchFactory(parent.context, CommonDependencyFactory.INSTANCE, 24);
    this.pairSwitchCase25 = new PairSwitchFactory(this.cookieBinding, this.binarySwitchCase18, 25);
    this.unarySwitchCase28 = new UnarySwitchFactory(this.nativeRenderRef, 28);
    this.fourWaySwitchCase7 = new FourWaySwitchFactory(CommonDependencyFactory.INSTANCE, this.scarFeatures, parent.executor, parent.sessionState, 7);
    this.binarySwitchCase23 = new BinarySwitchFactory(CommonDependencyFactory.INSTANCE, parent.context, 23);
    this.ternarySwitchCase1 = CachingProvider.wrap(new TernarySwitchFactory(parent.displayInfo, parent.context, CommonDependencyFactory.INSTANCE, 1));
    this.binarySwitchCase22 = new BinarySwitchFactory(this.ternarySwitchCase1, CommonDependencyFactory.INSTANCE, 22);
    this.ternarySwitchCase13 = new TernarySwitchFactory(CommonDependencyFactory.INSTANCE, parent.context, parent.executor, 13);
    this.pairSwitchCase26 = new PairSwitchFactory(CommonDependencyFactory.INSTANCE, parent.context, 26);
    this.unarySwitchCase27 = new UnarySwitchFactory(CommonDependencyFactory.INSTANCE, 27);
    this.ternarySwitchCase12 = new TernarySwitchFactory(parent.mediaSettings, CommonDependencyFactory.INSTANCE, parent.context, 12);
    this.unarySwitchCase26 = new UnarySwitchFactory(CommonDependencyFactory.INSTANCE, 26);
    this.pairSwitchCase24 = new PairSwitchFactory(CommonDependencyFactory.INSTANCE, parent.browserSettings, 24);
    this.pairSwitchCase21 = new PairSwitchFactory(CommonDependencyFactory.INSTANCE, parent.threadPool, 21);
    this.unarySwitchCase19 = CachingProvider.wrap(new UnarySwitchFactory(parent.uiExecutor, 19));
    // Takes nine providers plus the number 3. Both unarySwitchCase19 and the raw parent.uiExecutor
    // are among them, so the executor reaches this factory wrapped and unwrapped.
    this.nonarySwitchCase3 = new NonarySwitchFactory(CommonDependencyFactory.INSTANCE, parent.scheduler, BaseScopeFactory.INSTANCE, parent.audioSettings, this.cookieSource, this.scarFeatures, this.unarySwitchCase19, parent.uiExecutor, parent.permissions, 3);
    this.dualSwitchCase26 = new DualSwitchFactory(CommonDependencyFactory.INSTANCE, parent.context, 26);
    // Like nativeRenderRef, the module may be null. unarySwitchCase24 receives whatever instance,
    // or none, this holds.
    this.insightsModelHolder = InstanceProvider.ofNullable(insightsModelHolderModule);
    this.unarySwitchCase24 = new UnarySwitchFactory(this.insightsModelHolder, 24);
    this.dualSwitchCase25 = new DualSwitchFactory(this.sharedRegistry, this.sharedState, 25);
    this.quadrupleSwitchCase9 = new QuadrupleSwitchFactory(CommonDependencyFactory.INSTANCE, parent.identifiers, this.scarFeatures, BaseScopeFactory.INSTANCE, 9);
    this.binarySwitchCase25 = new BinarySwitchFactory(CommonDependencyFactory.INSTANCE, parent.debugSettings, 25);
    this.senarySwitchCase4 = new SenarySwitchFactory(CommonDependencyFactory.INSTANCE, parent.scheduler, BaseScopeFactory.INSTANCE, this.cookieSource, this.scarFeatures, parent.environment, 4);
    this.dualSwitchCase23 = new DualSwitchFactory(CommonDependencyFactory.INSTANCE, this.scarFeatures, 23);
    this.quaternarySwitchCase8 = new QuaternarySwitchFactory(parent.context, parent.threadPool, parent.scheduler, CommonDependencyFactory.INSTANCE, 8);
    this.ternarySwitchCase9 = new TernarySwitchFactory(CommonDependencyFactory.INSTANCE, this.scarFeatures, parent.cacheSettings, 9);
    this.unarySwitchCase22 = new UnarySwitchFactory(parent.context, 22);
    this.ternarySwitchCase11 = new TernarySwitchFactory(parent.context, CommonDependencyFactory.INSTANCE, this.scarFeatures, 11);
    // The initial capacity matches the 37 adds that follow. The list order is the add order, and
    // parent.eventLogger and parent.batteryInfo are added directly from the parent without a
    // wrapping factory.
    List signalSourceProviders = new ArrayList<>(37);
    // An empty collection list, so the set's size is fixed at the 37 providers.
    List signalSourceCollections = Collections.emptyList();
    signalSourceProviders.add(this.quaternarySwitchCase9);
    signalSourceProviders.add(this.fourWaySwitchCase8);
    signalSourceProviders.add(this.senarySwitchCase3);
    signalSourceProviders.add(this.quaternarySwitchCase7);
    signalSourceProviders.add(this.dualSwitchCase21);
    signalSourceProviders.add(this.ternarySwitchCase10);
    signalSourceProviders.add(this.quadrupleSwitchCase8);
    signalSourceProviders.add(this.pairSwitchCase23);
    signalSourceProviders.add(this.unarySwitchCase23);
    signalSourceProviders.add(this.dualSwitchCase24);
    signalSourceProviders.add(this.binarySwitchCase24);
    signalSourceProviders.add(this.pairSwitchCase25);
    signalSourceProviders.add(this.unarySwitchCase28);
    signalSourceProviders.add(this.fourWaySwitchCase7);
    signalSourceProviders.add(this.binarySwitchCase23);
    signalSourceProviders.add(this.binarySwitchCase22);
    signalSourceProviders.add(this.ternarySwitchCase13);
    signalSourceProviders.add(parent.eventLogger);
    signalSourceProviders.add(this.pairSwitchCase26);
    signalSourceProviders.add(parent.batteryInfo);
    signalSourceProviders.add(this.unarySwitchCase27);
    signalSourceProviders.add(this.ternarySwitchCase12);
    signalSourceProviders.add(this.unarySwitchCase26);
    signalSourceProviders.add(this.pairSwitchCase24);
    signalSourceProviders.add(this.pairSwitchCase21);
    signalSourceProviders.add(this.nonarySwitchCase3);
    signalSourceProviders.add(this.dualSwitchCase26);
    signalSourceProviders.add(this.unarySwitchCase24);
    signalSourceProviders.add(this.dualSwitchCase25);
    signalSourceProviders.add(this.quadrupleSwitchCase9);
    signalSourceProviders.add(this.binarySwitchCase25);
    signalSourceProviders.add(this.senarySwitchCase4);
    signalSourceProviders.add(this.dualSwitchCase23);
    signalSourceProviders.add(this.quaternarySwitchCase8);
    signalSourceProviders.add(this.ternarySwitchCase9);
    signalSourceProviders.add(this.unarySwitchCase22);
    signalSourceProviders.add(this.ternarySwitchCase11);
    this.signalSources = new ProviderSet(signalSourceProviders, signalSourceCollections);
    // Gathers signalSources together with monoSwitchCase5 and the parent signal config. This is
    // the last dependency adConfiguration needs.
    this.signalCollector = new SignalCollectorFactory(parent.context, CommonDependencyFactory.INSTANCE, this.signalSources, this.monoSwitchCase5, parent.signalConfig);
    // Ten dependencies, all assigned above. The same adConfiguration provider is read by
    // observerRegistry and by rendererBuilder.
    this.adConfiguration = new AdConfigurationFactory(this.ternarySwitchCase18, parent.executor, this.cookieBinding, this.contextBound, TrackingDefaultsFactory.INSTANCE, this.binarySwitchCase18, this.pairSwitchCase18, parent.contentPreferences, this.sharedRegistry, this.signalCollector);
    // AppComponent.requestConfigOf(parent) is called here and again on the next line, so each
    // factory receives that accessor's result separately.
    this.observerRegistry = new ObserverRegistryFactory(parent.context, this.adConfiguration, this.observers, this.observerFilter, AppComponent.requestConfigOf(parent));
    this.pairSwitchCase20 = CachingProvider.wrap(new PairSwitchFactory(this.observerRegistry, AppComponent.requestConfigOf(parent), 20));
    // pairSwitchCase20 feeds both this provider and dualSwitchCase20.
    this.pairSwitchCase19 = CachingProvider.wrap(new PairSwitchFactory(this.pairSwitchCase20, CommonDependencyFactory.INSTANCE, 19));
    // The capacities match the calls below: five addProvider calls and two addCollectionProvider
    // calls.
    ProviderSetBuilder signalsProviderSourcesBuilder = ProviderSet.builder(5, 2);
    signalsProviderSourcesBuilder.addProvider(this.activityScopedEntry);
    signalsProviderSourcesBuilder.addProvider(this.binarySwitchCase13);
    signalsProviderSourcesBuilder.addProvider(this.tripleSwitchCase26);
    signalsProviderSourcesBuilder.addCollectionProvider(this.serviceScopeCase1);
    signalsProviderSourcesBuilder.addCollectionProvider(this.signalModuleCase5);
    signalsProviderSourcesBuilder.addProvider(this.pairSwitchCase17);
    signalsProviderSourcesBuilder.addProvider(this.pairSwitchCase19);
    this.signalsProviderSources = signalsProviderSourcesBuilder.build();
    this.signalsProvider = CachingProvider.wrap(new SignalsProviderFactory(signalComponentModule, this.signalsProviderSources));
    this.scarFeaturesState = new ScarFeaturesStateFactory(scarFeaturesModule);
    this.requestState = CachingProvider.wrap(RequestStateFactory.INSTANCE);
    // Wrapped. It mixes signalModuleConfig, scarFeaturesSource, cookieSource and two module-state
    // providers with five values from AppComponent accessors, and is read only by
    // rendererDispatch.
    this.nonarySwitchCase4 = CachingProvider.wrap(new NonarySwitchFactory(this.signalModuleConfig, AppComponent.adFormatOf(parent), this.scarFeaturesSource, AppComponent.layoutOf(parent), this.cookieSource, this.scarFeaturesState, this.requestState, AppComponent.timeoutOf(parent), AppComponent.mediationOf(parent), 4));
    this.scopeValue = new ScopeValueFactory(scope);
    this.scarFeaturesOptions = new ScarFeaturesOptionsFactory(scarFeaturesModule);
    this.signalModuleState = new SignalModuleStateFactory(signalComponentModule);
    this.recursiveNativeRenderer = new QuaternarySwitchFactory(AppComponent.nativeConfigOf(parent), this.scopeValue, this.scarFeaturesOptions, this.signalModuleState, 6);
    // A builder sized for one entry. The key string below is the only lookup name in
    // recursiveRenderers.
    ProviderMapBuilder recursiveRenderersBuilder = ProviderMap.builder(1);
    recursiveRenderersBuilder.put("RecursiveRendererNative", this.recursiveNativeRenderer);
    this.recursiveRenderers = recursiveRenderersBuilder.build();
    // Hands out this component while its constructor is still running. Fields assigned after this
    // line stay null until construction finishes, so nothing should resolve through this provider
    // before then.
    this.componentInstance = InstanceProvider.of(this);
    this.ternarySwitchCase4 = new TernarySwitchFactory(this.cookieSource, this.componentInstance, AppComponent.adapterRegistryOf(parent), 4);
    // thirdPartyRenderer and rtbNativeRenderer share ternarySwitchCase18 and the renderer options.
    // They differ in their third argument, third-party config or rtbAdapter, and in
    // ternarySwitchCase4 or 5.
    this.thirdPartyRenderer = new RendererFactory(this.ternarySwitchCase18, AppComponent.rendererOptionsOf(parent), AppComponent.thirdPartyConfigOf(parent), this.ternarySwitchCase4);
    this.rtbAdapter = new RtbAdapterFactory(this.unarySwitchCase19);
    this.ternarySwitchCase5 = new TernarySwitchFactory(this.cookieSource, this.componentInstance, AppComponent.adFormatOf(parent), 5);
    this.rtbNativeRenderer = new RendererFactory(this.ternarySwitchCase18, AppComponent.rendererOptionsOf(parent), this.rtbAdapter, this.ternarySwitchCase5);
    ProviderMapBuilder thirdPartyRenderersBuilder = ProviderMap.builder(2);
    thirdPartyRenderersBuilder.put("ThirdPartyRenderer", this.thirdPartyRenderer);
    thirdPartyRenderersBuilder.put("RtbRendererNative", this.rtbNativeRenderer);
    this.thirdPartyRenderers = thirdPartyRenderersBuilder.build();
    // These two use SingleCheckProvider rather than CachingProvider. tripleSwitchCase19 depends on
    // singleSwitchCase2, so the two lines must stay in this order.
    this.singleSwitchCase2 = SingleCheckProvider.wrap(new SingleSwitchFactory(AppComponent.requestSourceOf(parent), 2));
    this.tripleSwitchCase19 = SingleCheckProvider.wrap(new TripleSwitchFactory(this.singleSwitchCase2, AppComponent.timeoutOf(parent), CommonDependencyFactory.INSTANCE, 19));
    this.quaternarySwitchCase0 = CachingProvider.wrap(new QuaternarySwitchFactory(AppComponent.requestSourceOf(parent), AppComponent.trackingOf(parent), AppComponent.loaderOf(parent), this.monoSwitchCase5, 0));
    this.singleSwitchCase17 = new SingleSwitchFactory(AppComponent.viewConfigOf(parent), 17);
    // Needs quaternarySwitchCase0 and singleSwitchCase17 from the lines just above.
    // nonarySwitchCase1 and firstPartyAssembler both read this instance.
    this.octonarySwitchCase0 = CachingProvider.wrap(new OctonarySwitchFactory(NativeDefaultsFactory.INSTANCE, this.cookieSource, AppComponent.mediationOf(parent), this.quaternarySwitchCase0, AppComponent.adFormatOf(parent), AppComponent.assetsOf(parent), this.quinarySwitchCase5, this.singleSwitchCase17, 0));
    this.pendingState = CachingProvider.wrap(PendingStateFactory.INSTANCE);
    this.nonarySwitchCase1 = CachingProvider.wrap(new NonarySwitchFactory(this.scarFeatures, AppComponent.adapterRegistryOf(parent), this.octonarySwitchCase0, this.cookieSource, AppComponent.imageLoaderOf(parent), AppComponent.videoConfigOf(parent), AppComponent.clickHandlerOf(parent), AppComponent.impressionTrackerOf(parent), this.pendingState, 1));
    // Unwrapped, so firstPartyBinder and firstPartyLoader each call get on the same assembler
    // factory rather than on a wrapped instance. pendingState is passed both directly and through
    // nonarySwitchCase1.
    this.firstPartyAssembler = new FirstPartyAssemblerFactory(this.cookieSource, this.tripleSwitchCase19, AppComponent.mediationOf(parent), AppComponent.adFormatOf(parent), AppComponent.assetsOf(parent), this.quinarySwitchCase5, CommonDependencyFactory.INSTANCE, this.scarFeatures, this.nonarySwitchCase1, this.octonarySwitchCase0, AppComponent.trackingOf(parent), AppComponent.imageLoaderOf(parent), AppComponent.videoConfigOf(parent), AppComponent.clickHandlerOf(parent), AppComponent.impressionTrackerOf(parent), this.pendingState);
    this.firstPartyBinder = new FirstPartyBinderFactory(CommonDependencyFactory.INSTANCE, this.firstPartyAssembler);
    this.firstPartyLoader = new FirstPartyLoaderFactory(CommonDependencyFactory.INSTANCE, this.firstPartyAssembler, this.firstPartyBinder);
    // Registered as FirstPartyRenderer. It is a QuinarySwitchFactory numbered 8, unlike the
    // quaternary factory numbered 6 behind RecursiveRendererNative.
    this.firstPartyRenderer = new QuinarySwitchFactory(this.componentInstance, CommonDependencyFactory.INSTANCE, this.firstPartyLoader, AppComponent.firstPartyConfigOf(parent), this.pendingState, 8);
    ProviderMapBuilder firstPartyRenderersBuilder = ProviderMap.builder(1);
    firstPartyRenderersBuilder.put("FirstPartyRenderer", this.firstPartyRenderer);
    this.firstPartyRenderers = firstPartyRenderersBuilder.build();
    this.quinarySwitchCase0 = CachingProvider.wrap(new QuinarySwitchFactory(AppComponent.nativeConfigOf(parent), this.scarFeaturesOptions, this.signalModuleState, this.scopeValue, AppComponent.viewConfigOf(parent), 0));
    // Receives all three renderer maps, quinarySwitchCase0 and scopeEntry. Any renderer map must
    // be fully built before this line.
    this.quinarySwitchCase4 = CachingProvider.wrap(new QuinarySwitchFactory(this.recursiveRenderers, this.thirdPartyRenderers, this.firstPartyRenderers, this.quinarySwitchCase0, this.scopeEntry, 4));
    // Gathers signalsProvider, the renderer maps through quinarySwitchCase4, and several shared
    // request providers. rendererBuilder takes it as its fifth argument.
    this.rendererDispatch = new RendererDispatchFactory(AppComponent.requestSourceOf(parent), this.ternarySwitchCase18, this.signalModuleConfig, this.signalsProvider, this.nonarySwitchCase4, AppComponent.clickHandlerOf(parent), this.quinarySwitchCase4, CommonDependencyFactory.INSTANCE, AppComponent.trackingOf(parent), this.unarySwitchCase18, this.monoSwitchCase5);
    this.pipelineRouteCase1 = new PipelineRouteFactory(adPipelineDependencies, this.binarySwitchCase2, 1);
    this.dualSwitchCase12 = CachingProvider.wrap(new DualSwitchFactory(this.binarySwitchCase15, CommonDependencyFactory.INSTANCE, 12));
    // Sized for two individual providers and no collection contributors.
    ProviderSetBuilder pipelineEntriesBuilder = ProviderSet.builder(2, 0);
    pipelineEntriesBuilder.addProvider(this.pipelineRouteCase1);
    pipelineEntriesBuilder.addProvider(this.dualSwitchCase12);
    this.pipelineEntries = pipelineEntriesBuilder.build();
    this.singleSwitchCase29 = CachingProvider.wrap(new SingleSwitchFactory(this.pipelineEntries, 29));
    // Bound to no instance.
    this.emptyInstance = InstanceProvider.ofNullable(null);
    this.requestInput = new RequestInputFactory(AppComponent.requestSourceOf(parent));
    this.requestOptions = new RequestOptionsFactory(AppComponent.requestParamsOf(parent));
    // The nine dependencies include two values created right here by static create calls, not
    // bound to the parent. requestMerger and timedRequest both read this provider.
    this.nonarySwitchCase2 = new NonarySwitchFactory(AppComponent.requestSourceOf(parent), AppComponent.adapterRegistryOf(parent), CommonDependencyFactory.INSTANCE, ComponentDefaultsFactory.create(), AppComponent.queryInfoOf(parent), this.requestOptions, AppComponent.consentOf(parent), ComponentOptionsFactory.create(), AppComponent.privacyOf(parent), 2);
    this.requestMerger = new RequestMergerFactory(CommonDependencyFactory.INSTANCE, this.requestInput, this.nonarySwitchCase2);
    this.cookieObserver = new CookieObserverFactory(this.cookieSource);
    this.timedRequest = new TimedRequestFactory(TimeSourceFactory.INSTANCE, CommonDependencyFactory.INSTANCE, this.cookieObserver, this.nonarySwitchCase2);
    this.septenarySwitchCase2 = new SeptenarySwitchFactory(AppComponent.requestSourceOf(parent), this.scarFeatures, this.timedRequest, CommonDependencyFactory.INSTANCE, AppComponent.trackingOf(parent), this.observers, this.monoSwitchCase5, 2);
    // A list with a single step, septenarySwitchCase2, which listenerDispatch then receives as
    // requestSteps.
    ProviderListBuilder requestStepsBuilder = ProviderList.builder(1);
    requestStepsBuilder.add(this.septenarySwitchCase2);
    this.requestSteps = requestStepsBuilder.build();
    this.pipelineSwitchCase1 = new PipelineSwitchFactory(adPipelineDependencies, this.binarySwitchCase2, 1);
    this.pairSwitchCase13 = CachingProvider.wrap(new PairSwitchFactory(this.binarySwitchCase15, CommonDependencyFactory.INSTANCE, 13));
    this.senarySwitchCase0 = CachingProvider.wrap(new SenarySwitchFactory(AppComponent.requestSourceOf(parent), this.scarFeatures, AppComponent.adFormatOf(parent), AppComponent.requestConfigOf(parent), AppComponent.bannerConfigOf(parent), AppComponent.privacyOf(parent), 0));
    // Wrapped on top of senarySwitchCase0, which is itself wrapped. adScope is bound to the
    // request-level values collected there.
    this.adScopedEntry = CachingProvider.wrap(new ScopedEntryFactory(adScope, this.senarySwitchCase0));
    this.tripleSwitchCase25 = CachingProvider.wrap(new TripleSwitchFactory(this.pairSwitchCase14, CommonDependencyFactory.INSTANCE, this.ternarySwitchCase2, 25));
    this.serviceScopeCase4 = new ServiceScopeSwitchFactory(serviceScope, this.dualSwitchCase15, CommonDependencyFactory.INSTANCE, 4);
    this.signalModuleCase14 = new SignalModuleSwitchFactory(signalComponentModule, 14);
    this.binarySwitchCase16 = new BinarySwitchFactory(this.ternarySwitchCase0, CommonDependencyFactory.INSTANCE, 16);
    this.requestBridge = new RequestBridgeFactory(AppComponent.requestSourceOf(parent), AppComponent.bridgeConfigOf(parent));
    this.dualSwitchCase18 = CachingProvider.wrap(new DualSwitchFactory(this.requestBridge, CommonDependencyFactory.INSTANCE, 18));
    // The capacities match six addProvider calls and two addCollectionProvider calls below.
    ProviderSetBuilder listenerSourcesBuilder = ProviderSet.builder(6, 2);
    listenerSourcesBuilder.addProvider(this.pipelineSwitchCase1);
    listenerSourcesBuilder.addProvider(this.pairSwitchCase13);
    listenerSourcesBuilder.addProvider(this.adScopedEntry);
    listenerSourcesBuilder.addProvider(this.tripleSwitchCase25);
    listenerSourcesBuilder.addCollectionProvider(this.serviceScopeCase4);
    listenerSourcesBuilder.addCollectionProvider(this.signalModuleCase14);
    listenerSourcesBuilder.addProvider(this.binarySwitchCase16);
    listenerSourcesBuilder.addProvider(this.dualSwitchCase18);
    this.listenerSources = listenerSourcesBuilder.build();
    this.listenerAggregate = new ListenerAggregateFactory(this.listenerSources);
    // listenerAggregate must already exist from listenerSources. The single request step is passed
    // alongside it.
    this.listenerDispatch = new ListenerDispatchFactory(this.requestSteps, CommonDependencyFactory.INSTANCE, this.listenerAggregate);
    // The twelve providers passed here must all be assigned by this point. Everything built after
    // this line is reachable only through its public field, not from this root or from
    // signalsProvider.
    this.rendererBuilder = CachingProvider.wrap(new DuodenarySwitchFactory(this.rootGraph, this.scarFeatures, this.ternarySwitchCase18, this.settingHandlers, this.rendererDispatch, this.singleSwitchCase29, this.emptyInstance, this.requestMerger, this.adConfiguration, CommonDependencyFactory.INSTANCE, this.listenerDispatch, this.unarySwitchCase18, 1));
    // serviceScopeCase5 and signalModuleCase15 feed serviceScopeSources, and signalModuleCase11
    // feeds signalModuleSources. The remaining providers built from here on are consumed by no
    // other node in this constructor.
    this.serviceScopeCase2 = new ServiceScopeSwitchFactory(serviceScope, this.dualSwitchCase15, CommonDependencyFactory.INSTANCE, 2);
    this.signalModuleCase0 = new SignalModuleSwitchFactory(signalComponentModule, 0);
    this.pipelineSwitchCase0 = new PipelineSwitchFactory(adPipelineDependencies, this.binarySwitchCase2, 0);
    this.serviceScopeCase0 = new ServiceScopeSwitchFactory(serviceScope, this.dualSwitchCase15, CommonDependencyFactory.INSTANCE, 0);
    this.signalModuleCase8 = new SignalModuleSwitchFactory(signalComponentModule, 8);
    this.pipelineBranchCase0 = new PipelineBranchFactory(adPipelineDependencies, this.binarySwitchCase2, 0);
    this.dualSwitchCase11 = CachingProvider.wrap(new DualSwitchFactory(this.binarySwitchCase15, CommonDependencyFactory.INSTANCE, 11));
    this.serviceScopeCase6 = new ServiceScopeSwitchFactory(serviceScope, this.dualSwitchCase15, CommonDependencyFactory.INSTANCE, 6);
    this.signalModuleCase4 = new SignalModuleSwitchFactory(signalComponentModule, 4);
    this.pipelineRouteCase0 = new PipelineRouteFactory(adPipelineDependencies, this.binarySwitchCase2, 0);
    this.pairSwitchCase12 = CachingProvider.wrap(new PairSwitchFactory(this.binarySwitchCase15, CommonDependencyFactory.INSTANCE, 12));
    this.serviceScopeCase7 = new ServiceScopeSwitchFactory(serviceScope, this.dualSwitchCase15, CommonDependencyFactory.INSTANCE, 7);
    this.signalModuleCase7 = new SignalModuleSwitchFactory(signalComponentModule, 7);
    this.signalModuleCase13 = new SignalModuleSwitchFactory(signalComponentModule, 13);
    this.signalModuleCase18 = new SignalModuleSwitchFactory(signalComponentModule, 18);
    this.signalModuleCase16 = new SignalModuleSwitchFactory(signalComponentModule, 16);
    this.pipelineBranchCase1 = CachingProvider.wrap(new PipelineBranchFactory(adPipelineDependencies, this.binarySwitchCase2, 1));
    this.binarySwitchCase14 = CachingProvider.wrap(new BinarySwitchFactory(this.binarySwitchCase15, CommonDependencyFactory.INSTANCE, 14));
    this.tripleSwitchCase27 = CachingProvider.wrap(new TripleSwitchFactory(this.pairSwitchCase14, CommonDependencyFactory.INSTANCE, this.ternarySwitchCase2, 27));
    this.serviceScopeCase3 = new ServiceScopeSwitchFactory(serviceScope, this.dualSwitchCase15, CommonDependencyFactory.INSTANCE, 3);
    this.signalModuleCase9 = new SignalModuleSwitchFactory(signalComponentModule, 9);
    this.signalModuleCase1 = new SignalModuleSwitchFactory(signalComponentModule, 1);
    // Wraps pairSwitchCase20, as pairSwitchCase19 does, with the number 20 instead of 19.
    this.dualSwitchCase20 = CachingProvider.wrap(new DualSwitchFactory(this.pairSwitchCase20, CommonDependencyFactory.INSTANCE, 20));
    this.serviceScopeCase5 = new ServiceScopeSwitchFactory(serviceScope, this.dualSwitchCase15, CommonDependencyFactory.INSTANCE, 5);
    this.signalModuleCase15 = new SignalModuleSwitchFactory(signalComponentModule, 15);
    // A set with only collection contributors, no individual providers, as the capacities 0 and 2
    // show.
    ProviderSetBuilder serviceScopeSourcesBuilder = ProviderSet.builder(0, 2);
    serviceScopeSourcesBuilder.addCollectionProvider(this.serviceScopeCase5);
    serviceScopeSourcesBuilder.addCollectionProvider(this.signalModuleCase15);
    this.serviceScopeSources = serviceScopeSourcesBuilder.build();
    this.singleSwitchCase28 = CachingProvider.wrap(new SingleSwitchFactory(this.serviceScopeSources, 28));
    this.signalModuleCase2 = new SignalModuleSwitchFactory(signalComponentModule, 2);
    this.signalModuleFlags = new SignalModuleFlagsFactory(signalComponentModule);
    this.signalModuleCase6 = new SignalModuleSwitchFactory(signalComponentModule, 6);
    this.signalModuleOptions = new SignalModuleOptionsFactory(signalComponentModule);
    this.signalModuleCase10 = new SignalModuleSwitchFactory(signalComponentModule, 10);
    this.dualSwitchCase16 = new DualSwitchFactory(this.ternarySwitchCase0, CommonDependencyFactory.INSTANCE, 16);
    this.signalModuleCase17 = new SignalModuleSwitchFactory(signalComponentModule, 17);
    this.signalModuleCase11 = new SignalModuleSwitchFactory(signalComponentModule, 11);
    // A single collection contributor and no individual providers. singleSwitchCase23 then wraps
    // the resulting set.
    ProviderSetBuilder signalModuleSourcesBuilder = ProviderSet.builder(0, 1);
    signalModuleSourcesBuilder.addCollectionProvider(this.signalModuleCase11);
    this.signalModuleSources = signalModuleSourcesBuilder.build();
    this.singleSwitchCase23 = CachingProvider.wrap(new SingleSwitchFactory(this.signalModuleSources, 23));
  }

  @Override
  public final RendererBuilder getRendererBuilder() {
    // Each call goes through the wrapped rendererBuilder provider. The cast throws
    // ClassCastException if the factory's result is not a RendererBuilder.
    return (RendererBuilder) rendererBuilder.get();
  }

  @Override
  public final SignalsProvider getSignalsProvider() {
    // Resolves through the wrapped signalsProvider. The same cast rule applies for
    // SignalsProvider.
    return (SignalsProvider) signalsProvider.get();
  }

  @Override
  public final NativeAdapterComponent createAdapter(AdRequestModule requestModule, NativeRendererSdkConfig sdkConfig, NativeAdModule nativeAdModule) {
    // Builds a new subcomponent on every call, passing the parent and self. Calling it twice
    // yields two distinct subcomponents.
    return new NativeAdapterSubcomponent(parent, self, requestModule, sdkConfig, nativeAdModule);
  }

  @Override
  public final BannerAdapterComponent createBannerAdapter(AdRequestModule requestModule, NativeRendererSdkConfig sdkConfig, BannerAdModule bannerAdModule) {
    // Same pattern as createAdapter, taking a BannerAdModule instead of a NativeAdModule, and
    // likewise returns a new subcomponent each call.
    return new BannerAdapterSubcomponent(parent, self, requestModule, sdkConfig, bannerAdModule);
  }
}
