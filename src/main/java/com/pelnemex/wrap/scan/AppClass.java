/*
 * Sets up the application process: it keeps a static handle to itself, passes its contexts and
 * resources through LocaleWrapper, and in onCreate starts Koin on a background coroutine,
 * registers billing products, and connects the billing client to the Play Store service. It then
 * builds the shared ad config and hands it to the AdLoadContext singleton, starts Adjust and the
 * Facebook SDK, and initializes either AdMob or AppLovin at most once. isUsingAdmob scans the
 * packaged manifest to decide which app-open ad unit to use. Billing results come back through the
 * PurchaseManager listeners, and ad state lives in the AdConfig, AdLoadContext and AppOpenManager
 * singletons.
 */
package com.pelnemex.wrap.scan;

import app.rating.ActivityUtils;

import adconfig.AppOpenConfig;
import adconfig.TokenConfig;

import ads.AdConfig;
import admob.InitializationListener;

import ads.bridge.AdLoadContext;
import ads.bridge.AdjustEventListener;
import ads.bridge.AppOpenLoadTask;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.util.Base64;
import android.util.Log;
import android.webkit.WebView;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.BaseApplication;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import attribution.AttributionListener;

import app.billing.PurchaseManager;
import app.billing.SkuInfo;

import buildinfo.BuildFlags;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.ads.qtonz.admob.AppOpenManager;
import com.android.billingclient.api.f_2;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.internal.Validate;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import dispatch.FlushLogListener;
import dispatch.AppLovinInitListener;

import facebook.FacebookConfig;

import kotlin.jvm.functions.Function2;

import java.io.IOException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.ResultKt;

import org.koin.core.context.GlobalContext;

import org.xmlpull.v1.XmlPullParser;

import locale.LocaleWrapper;

import localization.LocaleHelper;

import app.ads.SplashAdLoader;


import playbilling.BillingLogger;
import playbilling.BillingServiceConnection;
import playbilling.BillingSetupListener;
import playbilling.BroadcastManager;
import playbilling.PurchasesListener;
import playbilling.PurchasesReceiver;

import receivers.FlushReceiver;

import session.SessionSucceededListener;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import tracking.TrackingFailedListener;

import utils.SessionFailedListener;

import variant.EventLog;

public final class AppClass extends BaseApplication {

    /**
     * Stays null until onCreate runs, and is set right after the superclass finishes onCreate.
     */
    public static AppClass instance;

    /** The remote settings that the filter screens read by key. */
    public remoteconfig.RemoteConfig remoteConfig;

    /**
     * Adjust app token. It is wrapped in a TokenConfig on the ad config in onCreate and read back
     * from config.tokenConfig.token when AdjustConfig is built.
     */
    private final String configToken;

    private final LocaleHelper localeHelper;

    public AppClass() {
        configToken = "YOUR_ADJUST_APP_TOKEN";
        localeHelper = new LocaleHelper(1);
    }

    /**
     * The superclass handles the change first, and then LocaleWrapper.wrap is applied to this
     * application.
     */
    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        LocaleWrapper.wrap(this);
    }

    @Override
    public final void attachBaseContext(Context context) {
        // English is stored as the default language before the context is wrapped
        Locale locale = Locale.ENGLISH;
        // Locale.ENGLISH.toString() gives "en", which is the tag written under
        // key_default_language.
        String languageTag = locale.toString();
        // apply() writes to disk in the background, but the in-memory preferences change at once,
        // so the wrap call that follows can already see the stored tag.
        context.getSharedPreferences("pref_language", Context.MODE_PRIVATE).edit().putString("key_default_language", languageTag).apply();
        super.attachBaseContext(LocaleWrapper.wrap(context));
    }

    /**
     * Each call takes the superclass resources and returns what LocaleWrapper.wrapResources builds
     * from them and the base context.
     */
    @Override
    public final Resources getResources() {
        Context baseContext = getBaseContext();
        Resources resources = super.getResources();
        return LocaleWrapper.wrapResources(baseContext, resources);
    }

    /**
     * Each caller gets the application context as returned by LocaleWrapper.wrap, not the raw one
     * from the superclass.
     */
    @Override
    public final Context getApplicationContext() {
        Context applicationContext = super.getApplicationContext();
        return LocaleWrapper.wrap(applicationContext);
    }

    /**
     * The steps run in this order: singleton and remote config, Koin launch, billing, ad config,
     * Adjust, Facebook, ad network, then signature logging. Later steps read the fields and
     * singletons that earlier steps fill in.
     */
    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
        // Looks up the RemoteConfigComponent in the firebase.CoreApp component registry and keeps
        // its default instance.
        remoteConfig = ((remoteconfig.RemoteConfigComponent) firebase.CoreApp.getInstance().components.get(remoteconfig.RemoteConfigComponent.class)).getDefault();

        // Starts Koin on a background dispatcher
        @DebugMetadata(c = "com.pelnemex.wrap.scan.AppClass$onCreate$1", f = "AppClass.kt", l = {}, m = "invokeSuspend")
        final class KoinStartLambda extends SuspendLambda implements Function2<Object, Object, Object> {

            // The arity is 2 because launch calls it as a Function2 with a scope and a
            // continuation.
            public KoinStartLambda(Continuation<? super KoinStartLambda> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // The lambda has no suspension points, so invokeSuspend runs only once, and this
                // line rethrows only if it is resumed with a failure.
                ResultKt.throwOnFailure(result);
                KoinSetupAction setupAction = new KoinSetupAction(AppClass.this);
                // Under its lock, startKoin checks that no Koin is started yet, publishes the new
                // one (KoinSetupAction reads it), runs setupAction and creates the eager instances.
                GlobalContext.INSTANCE.startKoin(setupAction);
                return Unit.INSTANCE;
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                // Each start of the coroutine gets a fresh lambda bound to the new continuation.
                return (Continuation<Unit>) (Continuation) new KoinStartLambda((Continuation) continuation);
            }

            @Override
            public final Object invoke(Object scope, Object continuation) {
                // launch enters through here: a new instance is created and its body is run with
                // Unit as the initial result.
                return ((KoinStartLambda) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // The coroutine runs on the IO dispatcher and onCreate does not wait for it, so Koin may
        // still be starting while the billing and ad setup below runs.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new KoinStartLambda(null));

        // Four product ids are always registered, and in the dev variant a fifth SkuInfo built
        // with no arguments is added.
        ArrayList list = new ArrayList<>();
        list.add(new SkuInfo("removeads"));
        list.add(new SkuInfo("removeads1"));
        list.add(new SkuInfo("removeads2"));
        list.add(new SkuInfo("removeads3"));
        PurchaseManager purchaseManager = PurchaseManager.getInstance();
        if (EventLog.isDevVariant) {
            list.add(new SkuInfo());
        }
        ArrayList<com.android.billingclient.api.QueryProductDetailsParams.Product> inAppProducts = new ArrayList<>();
        ArrayList<com.android.billingclient.api.QueryProductDetailsParams.Product> subsProducts = new ArrayList<>();
        // Every SkuInfo lands in exactly one of the two lists, depending on its type.
        for (SkuInfo skuInfo : (ArrayList<SkuInfo>) list) {
            // Type 1 (one-time, as every product here is bought) goes to in-app products; any
            // other type is registered as a subscription.
            if (skuInfo.type == 1) {
                com.android.billingclient.api.QueryProductDetailsParams.Product.Builder productBuilder = new com.android.billingclient.api.QueryProductDetailsParams.Product.Builder();
                productBuilder.a = skuInfo.productId;
                productBuilder.b = "inapp";
                inAppProducts.add(productBuilder.a());
                continue;
            }
            com.android.billingclient.api.QueryProductDetailsParams.Product.Builder productBuilder = new com.android.billingclient.api.QueryProductDetailsParams.Product.Builder();
            productBuilder.a = skuInfo.productId;
            productBuilder.b = "subs";
            subsProducts.add(productBuilder.a());
        }
        // The in-app and subscription lists replace any that PurchaseManager already held, and the
        // size of each is logged.
        purchaseManager.inappIds = inAppProducts;
        Log.d("PurchaseEG",
                new StringBuilder("syncPurchaseItemsToListProduct: listINAPId ")
                        .append(purchaseManager.inappIds.size()).toString());
        purchaseManager.subsIds = subsProducts;
        Log.d("PurchaseEG",
                new StringBuilder("syncPurchaseItemsToListProduct: listSubscriptionId ")
                        .append(purchaseManager.subsIds.size()).toString());
        PurchasesListener purchasesListener = purchaseManager.purchasesListener;
        // PurchaseManager must already hold a purchases listener; if it does not, this exception
        // escapes onCreate and application startup fails.
        if (purchasesListener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        // The client is stored on PurchaseManager before setup begins, so the listeners can reach
        // it through the manager.
        com.android.billingclient.api.BillingClientImpl billingClient = new com.android.billingclient.api.BillingClientImpl(this, purchasesListener);
        purchaseManager.billingClient = billingClient;
        BillingSetupListener setupListener = purchaseManager.setupListener;
        // Every path reports to setupListener at once, except a successful bind: break
        // billingSetup skips the failure report, and the result arrives later through
        // BillingServiceConnection.
        billingSetup: {
            // When J() returns true, setup is reported as finished right away with f_2.i and the
            // client is not reconnected.
            if (billingClient.J()) {
                zzb.zzi("BillingClient", "Service connection is valid. No need to re-initialize.");
                billingClient.g.logEvent(logging.MapUtils.buildEvent(6));
                setupListener.onBillingSetupFinished(f_2.i);
            } else if (billingClient.b == 1) {
                zzb.zzj("BillingClient", "Client is already in the process of connecting to billing service.");
                BillingLogger logger = billingClient.g;
                com.android.billingclient.api.BillingResult result = f_2.d;
                logger.logError(logging.MapUtils.buildErrorEvent(37, 6, result));
                setupListener.onBillingSetupFinished(result);
            } else if (billingClient.b == 3) {
                zzb.zzj("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                BillingLogger logger = billingClient.g;
                com.android.billingclient.api.BillingResult result = f_2.j;
                logger.logError(logging.MapUtils.buildErrorEvent(38, 6, result));
                setupListener.onBillingSetupFinished(result);
            } else {
                // b is set to 1 before binding, and the failure tail sets it back to 0 so a later
                // setup call can try again.
                billingClient.b = 1;
                BroadcastManager broadcastManager = billingClient.e;
                IntentFilter intentFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                intentFilter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
                PurchasesReceiver receiver = broadcastManager.receiver;
                Context receiverContext = broadcastManager.context;
                // The registered flag keeps the receiver for the two purchase broadcast actions
                // from being registered twice.
                if (!receiver.registered) {
                    receiverContext.registerReceiver(receiver.owner.receiver, intentFilter);
                    receiver.registered = true;
                }
                zzb.zzi("BillingClient", "Starting in-app billing setup.");
                // The connection object holds setupListener, so a successful bind reports its
                // result through it.
                billingClient.i = new BillingServiceConnection(billingClient, setupListener);
                Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                intent.setPackage("com.android.vending");
                List<ResolveInfo> queryIntentServices = billingClient.f.getPackageManager().queryIntentServices(intent, 0);
                // The error code starts at 41 for the case where no service resolves at all. It
                // becomes 1 when the first match has no serviceInfo, 40 when the match is not in
                // the com.android.vending package or has no name, and 39 when bindService returns
                // false. For example, an empty query result logs error 41 together with f_2.c.
                int errorCode = 41;
                if (queryIntentServices != null && !queryIntentServices.isEmpty()) {
                    // Only the first resolved service is considered.
                    ServiceInfo serviceInfo = queryIntentServices.get(0).serviceInfo;
                    if (serviceInfo != null) {
                        String str = serviceInfo.packageName;
                        String str2 = serviceInfo.name;
                        if ("com.android.vending".equals(str) && str2 != null) {
                            ComponentName componentName = new ComponentName(str, str2);
                            Intent intent2 = new Intent(intent);
                            intent2.setComponent(componentName);
                            intent2.putExtra("playBillingLibraryVersion", billingClient.c);
                            // Flag value 1 is Context.BIND_AUTO_CREATE, so the bind also starts
                            // the billing service.
                            if (billingClient.f.bindService(intent2, billingClient.i, 1)) {
                                zzb.zzi("BillingClient", "Service was bonded successfully.");
                                break billingSetup;
                            }
                            zzb.zzj("BillingClient", "Connection to Billing service is blocked.");
                            errorCode = 39;
                        } else {
                            zzb.zzj("BillingClient", "The device doesn't have valid Play Store.");
                            errorCode = 40;
                        }
                    } else {
                        errorCode = 1;
                    }
                }
                billingClient.b = 0;
                zzb.zzi("BillingClient", "Billing service unavailable on device.");
                BillingLogger logger = billingClient.g;
                com.android.billingclient.api.BillingResult result = f_2.c;
                logger.logError(logging.MapUtils.buildErrorEvent(errorCode, 6, result));
                setupListener.onBillingSetupFinished(result);
            }
        }

        Boolean buildDebug = BuildFlags.DEBUG;
        boolean debug = buildDebug;
        String environment = "production";
        // The variant string is "develop" for debug builds and "production" otherwise. environment
        // separately starts as "production" and is switched later from config.variantDev.
        String variant = debug ? "develop" : "production";
        (adConfig = new AppOpenConfig(this, variant)).tokenConfig = new TokenConfig(configToken);
        // Unless ActivityUtils.shouldSkipAds says to skip ads, app-open ads are enabled. The AdMob
        // unit id is used when the manifest scan finds AdMob entries, and the AppLovin id
        // otherwise.
        if (!ActivityUtils.shouldSkipAds(this)) {
            FirebaseAnalytics.getInstance(this).logEvent("ad_app_open_resume_view", null);
            AppOpenConfig appOpenConfig = adConfig;
            appOpenConfig.appOpenAdUnitId = isUsingAdmob(this) ? "YOUR_ADMOB_APP_OPEN_AD_UNIT_ID" : "YOUR_APPLOVIN_APP_OPEN_AD_UNIT_ID";
            appOpenConfig.enableAppOpen = true;
        }
        FacebookConfig facebookConfig = FacebookConfig.INSTANCE;
        // Throws if the app id is null or empty, which keeps an empty id out of FacebookConfig.
        Validate.notNullOrEmpty("YOUR_FACEBOOK_APP_ID", "applicationId");
        FacebookConfig.appId = "YOUR_FACEBOOK_APP_ID";
        FacebookConfig.clientToken = "YOUR_FACEBOOK_CLIENT_TOKEN";
        AdLoadContext adsLoadContext = AdLoadContext.getInstance();
        AppOpenConfig config = adConfig;
        Boolean debugMode = Boolean.FALSE;
        // AdLoadContext requires a config; a null one aborts startup with this exception.
        if (config == null) {
            throw new RuntimeException("cant not set AperoAdConfig null");
        }
        adsLoadContext.context = this;
        adsLoadContext.config = config;
        // The dev-variant flag is overwritten here from the config, so code that runs after this
        // line sees config.variantDev.
        EventLog.isDevVariant = config.variantDev;
        adsLoadContext.debugMode = debugMode;
        Log.i("AperoAd", new StringBuilder("Config variant dev: ").append(EventLog.isDevVariant).toString());
        Log.i("AperoAd", "init adjust");
        Boolean variantDev = config.variantDev;
        String token = config.tokenConfig.token;
        // Example: when variantDev is true, "sandbox" is passed to AdjustConfig and written into
        // the log; when it is false, "production" is used.
        if (variantDev) {
            environment = "sandbox";
        }
        Log.i("Application", "setupAdjust: " + environment);
        AdjustConfig adjustConfig = new AdjustConfig(adsLoadContext.config.application, token, environment);
        adjustConfig.setLogLevel(LogLevel.VERBOSE);
        adjustConfig.setPreinstallTrackingEnabled(true);
        // Every listener is attached before Adjust.onCreate, so callbacks from the first session
        // and the first events reach them.
        adjustConfig.setOnAttributionChangedListener(new AttributionListener());
        adjustConfig.setOnEventTrackingSucceededListener(new AdjustEventListener(adsLoadContext));
        adjustConfig.setOnEventTrackingFailedListener(new TrackingFailedListener());
        adjustConfig.setOnSessionTrackingSucceededListener(new SessionSucceededListener());
        adjustConfig.setOnSessionTrackingFailedListener(new SessionFailedListener());
        adjustConfig.setSendInBackground(true);
        Adjust.onCreate(adjustConfig);
        adsLoadContext.config.application.registerActivityLifecycleCallbacks(new AdLoadContext.LifecycleCallbacks());
        // The log buffer gets the init outcome, then the token, then the environment, each
        // followed by a blank line.
        if (adjustConfig.isValid()) {
            adsLoadContext.log.append(adjustConfig.context.getString(com.timewarpscan.timewarpfilter.warpscan.facescanner.slitscan.warpfilter.R.string.init_adjust_success))
                    .append("\n\n");
        } else {
            adsLoadContext.log.append(adjustConfig.context.getString(com.timewarpscan.timewarpfilter.warpscan.facescanner.slitscan.warpfilter.R.string.init_adjust_fail))
                    .append("\n\n");
        }
        adsLoadContext.log.append(adjustConfig.context.getString(com.timewarpscan.timewarpfilter.warpscan.facescanner.slitscan.warpfilter.R.string.adjust_token))
                .append(token).append("\n\n");
        adsLoadContext.log.append(adjustConfig.context.getString(com.timewarpscan.timewarpfilter.warpscan.facescanner.slitscan.warpfilter.R.string.adjust_env))
                .append(environment).append("\n\n");
        // The app id and client token are set above, before this initialize call.
        FacebookConfig.initialize(this);
        FlushLogListener flushLogListener = new FlushLogListener(3, adsLoadContext, this);
        (adsLoadContext.flushReceiver = new FlushReceiver()).listener = flushLogListener;
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(adsLoadContext.flushReceiver, new IntentFilter("com.facebook.sdk.APP_EVENTS_FLUSHED"));
        AdLoadContext adsLoadContext2 = AdLoadContext.getInstance();
        // getAndSet(true) returns false only on the first call, so the ad network is initialized
        // at most once for this AdLoadContext.
        if (!adsLoadContext2.initialized.getAndSet(true)) {
            Log.d("AperoAd", "initAdsNetwork");
            // Network 0 selects AdMob and 1 selects AppLovin; any other value initializes no
            // network.
            int adNetwork = adsLoadContext2.config.adNetwork;
            if (adNetwork != 0) {
                if (adNetwork == 1) {
                    SplashAdLoader applovinManager = SplashAdLoader.getInstance();
                    Context context = adsLoadContext2.context;
                    AppOpenLoadTask initCallback = new AppOpenLoadTask(adsLoadContext2);
                    Boolean mediationDebug = adsLoadContext2.debugMode;
                    // From API 28, each secondary process, whose name differs from the package
                    // name, gets its own WebView data directory suffix. The suffix has to be set
                    // before that process creates a WebView, or the call throws.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        String processName = Application.getProcessName();
                        if (!context.getPackageName().equals(processName)) {
                            WebView.setDataDirectorySuffix(processName);
                        }
                    }
                    if (mediationDebug) {
                        AppLovinSdk.getInstance(context).showMediationDebugger();
                        AppLovinSdk.getInstance(context).getSettings().setVerboseLogging(true);
                    }
                    // The mediation provider is set before initializeSdk, and the manager's
                    // context is stored after the init call.
                    AppLovinSdk.getInstance(context).setMediationProvider("max");
                    AppLovinSdk.initializeSdk(context, new AppLovinInitListener(initCallback, 4));
                    applovinManager.context = context;
                }
            } else {
                AdConfig admobManager = AdConfig.getInstance();
                Context context = adsLoadContext2.context;
                ArrayList testDeviceIds = adsLoadContext2.config.testDeviceIds;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    String processName = Application.getProcessName();
                    if (!context.getPackageName().equals(processName)) {
                        WebView.setDataDirectorySuffix(processName);
                    }
                }
                MobileAds.initialize(context, new InitializationListener());
                // Test device ids take effect through the request configuration set right after
                // MobileAds.initialize.
                MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build());
                admobManager.context = context;
                // When app-open ads are enabled, AppOpenManager watches both activity callbacks
                // and the process lifecycle, and it uses the configured ad unit as its resume ad.
                if (Boolean.valueOf(adsLoadContext2.config.enableAppOpen)) {
                    AppOpenManager appOpenManager = AppOpenManager.getInstance();
                    AppOpenConfig openConfig = adsLoadContext2.config;
                    Application application = openConfig.application;
                    String adId = openConfig.appOpenAdUnitId;
                    appOpenManager.initialized = true;
                    appOpenManager.resumeDisabledByAction = false;
                    appOpenManager.application = application;
                    application.registerActivityLifecycleCallbacks(appOpenManager);
                    ProcessLifecycleOwner.get().getLifecycle().addObserver(appOpenManager);
                    appOpenManager.resumeAdId = adId;
                }
            }
        }
        // Both flags are set even when the once-only network setup above was skipped.
        AdConfig.getInstance().enabled = true;
        AdConfig.getInstance().initCompleted = true;
        try {
            // Each signature's SHA-1 is logged in Base64; an exception here is only logged and
            // startup continues.
            Signature[] signatures = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            for (Signature signature : signatures) {
                MessageDigest digest = MessageDigest.getInstance("SHA");
                digest.update(signature.toByteArray());
                // A 20-byte SHA-1 digest encodes to 28 Base64 characters, and Base64.DEFAULT
                // appends a newline to them.
                byte[] encoded = Base64.encode(digest.digest(), Base64.DEFAULT);
                Log.i("TESTING", "fb key:\n" + new String(encoded, Charsets.UTF_8));
            }
        } catch (Exception e) {
            Log.e("TESTING", "error:", e);
        }
    }

    /**
     * Returns true at the first manifest entry that matches one of three rules: an activity name
     * containing the ads package, the advertising-id service, or the AdMob application-id
     * meta-data. If the scan reaches the end, or any exception is thrown, it returns false.
     */
    public static boolean isUsingAdmob(Context context) {
        Log.d("isUsingAdmob", "isUsingAdmob:infunc ");
        String packageName = context.getPackageName();
        // The packaged manifest is compiled XML, read through the asset manager's XML parser,
        // which is closed whatever the scan returns.
        try (XmlResourceParser xmlPullParser = context.createPackageContext(packageName, 0).getAssets()
                .openXmlResourceParser("AndroidManifest.xml")) {
            context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            // Only start tags are examined, and the matches are case-sensitive because ignoreCase
            // is false. For example, an activity named com.google.android.gms.ads.AdActivity
            // contains "com.google.android.gms.ads" and returns true.
            while (xmlPullParser.next() != XmlPullParser.END_DOCUMENT) {
                if (xmlPullParser.getEventType() == XmlPullParser.START_TAG) {
                    if ("activity".equals(xmlPullParser.getName())) {
                        Log.d("isUsingAdmob", "isUsingAdmob:activity ");
                        String attributeValue = xmlPullParser.getAttributeValue("http://schemas.android.com/apk/res/android", "name");
                        if (!StringsKt.contains(attributeValue, "com.google.android.gms.ads", false)
                                && !StringsKt.contains(attributeValue, "com.google.android.gms.ads.adactivity", false)) {
                            continue;
                        }
                        Log.d("isUsingAdmob", "isUsingAdmob:1 ");
                        return true;
                    }
                    if ("service".equals(xmlPullParser.getName())) {
                        Log.d("isUsingAdmob", "service: ");
                        String attributeValue = xmlPullParser.getAttributeValue("http://schemas.android.com/apk/res/android", "name");
                        if (StringsKt.contains(attributeValue, "com.google.android.gms.ads.identifier.service.AdvertisingIdService", false)) {
                            Log.d("isUsingAdmob", "isUsingAdmob:2 ");
                            return true;
                        }
                        continue;
                    }
                    // The meta-data name must equal the key exactly, not merely contain it.
                    if ("meta-data".equals(xmlPullParser.getName())) {
                        Log.d("isUsingAdmob", "meta-data ");
                        if ("com.google.android.gms.ads.APPLICATION_ID".equals(xmlPullParser.getAttributeValue("http://schemas.android.com/apk/res/android", "name"))) {
                            Log.d("isUsingAdmob", "isUsingAdmob:3 ");
                            return true;
                        }
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
