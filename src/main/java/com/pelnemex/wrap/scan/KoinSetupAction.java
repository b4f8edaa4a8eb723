package com.pelnemex.wrap.scan;

import async.KoinHolder;

import core.Unit;

import functions.Function1;

import java.util.List;

import koinandroid.AndroidContextDeclaration;

import koinapp.KoinApplication;

import koincore.Koin;

import koinlog.Level;
import koinlog.Logger;

import koinlogger.EmptyLogger;

import koinmodule.ModuleDeclaration;

import lambdas.Lambda;

import modules.Modules;

import utils.MapUtils;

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
        Logger logger = (Logger) koinApplication.koin.logger;
        Level level = Level.INFO;
        // Checked twice against the same level; either check alone would decide whether the line
        // is logged.
        if (logger.isAt(level)) {
            Logger logger2 = (Logger) koinApplication.koin.logger;
            if (logger2.isAt(level)) {
                logger2.log(level, "[init] declare Android Context");
            }
        }
        Koin androidContext = koinApplication.koin;
        AndroidContextDeclaration androidContext2 = new AndroidContextDeclaration(appClass);
        ModuleDeclaration androidContext3 = new ModuleDeclaration(false);
        androidContext2.invoke(androidContext3);
        Koin.loadModules(androidContext, MapUtils.listOf(androidContext3));
        Koin loadModules = koinApplication.koin;
        EmptyLogger logger3 = new EmptyLogger();
        // Logging is silenced after the context module is declared, so module loading below logs
        // nothing.
        loadModules.logger = logger3;
        List modulesList = MapUtils.listOf(Modules.defaultModules);
        // KoinHolder.koin has to be set already; AppClass publishes it before invoking this
        // action.
        synchronized (KoinHolder.lock) {
            Koin startedKoin = KoinHolder.koin;
            if (startedKoin == null) {
                throw new IllegalStateException("KoinApplication has not been started".toString());
            }
            Koin.loadModules(startedKoin, modulesList);
        }
        return Unit.INSTANCE;
    }
}
