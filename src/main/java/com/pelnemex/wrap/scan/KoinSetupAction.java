package com.pelnemex.wrap.scan;

import org.koin.core.context.GlobalContext;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import java.util.List;

import org.koin.android.ext.koin.KoinExtKt;

import org.koin.core.KoinApplication;

import org.koin.core.Koin;

import org.koin.core.logger.EmptyLogger;

import kotlin.jvm.internal.Lambda;

import modules.Modules;

import kotlin.collections.CollectionsKt;

/**
 * Koin setup run inside AppClass's start lambda; declares the Android context, then loads the
 * default modules.
 */
public final class KoinSetupAction extends Lambda implements Function1 {

    public final AppClass appClass;

    public KoinSetupAction(AppClass appClass) {
        super(1);
        this.appClass = appClass;
    }

    @Override
    public final Object invoke(Object object) {
        KoinApplication koinApplication = (KoinApplication) object;
        AppClass appClass = this.appClass;
        // Logs "[init] declare Android Context" and loads a module holding the app as its Context.
        KoinExtKt.androidContext(koinApplication, appClass);
        Koin koin = koinApplication.getKoin();
        EmptyLogger logger = new EmptyLogger();
        // Logging is silenced after the context module is declared, so module loading below logs
        // nothing.
        koin.setupLogger(logger);
        List modulesList = CollectionsKt.listOf(Modules.defaultModules);
        // The started Koin has to be published already; startKoin does so before invoking this
        // action.
        synchronized (GlobalContext.INSTANCE) {
            Koin startedKoin = GlobalContext.INSTANCE.getOrNull();
            if (startedKoin == null) {
                throw new IllegalStateException("KoinApplication has not been started");
            }
            startedKoin.loadModules(modulesList, true);
        }
        return Unit.INSTANCE;
    }
}
