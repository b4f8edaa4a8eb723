/*
 * Lazily builds a single shared database named "billing.db" and exposes its billing DAO through an
 * abstract accessor. Callers go through the companion's getDatabase, which creates the instance
 * once under a lock and returns the same object afterwards.
 */
package com.pelnemex.wrap.scan.billing;

import android.content.Context;

import dao.BillingDao;

import storage.BaseDatabase;

public abstract class BillingDbInstance extends BaseDatabase {
    public static volatile BillingDbInstance instance;

    public static final BillingDbInstance.Companion companion = new BillingDbInstance.Companion();

    public static final class Companion {

        public final BillingDbInstance getDatabase(Context context) {
            BillingDbInstance instance = BillingDbInstance.instance;
            if (instance == null) {
                // The second null check inside the lock stops two threads that both saw null from
                // each building a database, and the volatile field makes the finished instance
                // visible to them.
                synchronized (this) {
                    instance = BillingDbInstance.instance;
                    if (instance == null) {
                        BaseDatabase.Builder builder = new BaseDatabase.Builder<>(context, BillingDbInstance.class, "billing.db");
                        builder.requireMigration = false;
                        builder.allowDestructiveMigrationOnDowngrade = true;

                        BillingDbInstance res = (BillingDbInstance)builder.build();
                        instance = res;
                        BillingDbInstance.instance = res;
                    }
                }
            }
            return instance;
        }
    }

    public abstract BillingDao billingDao();
}
