/*
 * Callback that, given an IOException, sets the cache's m flag and returns Unit; the exception
 * itself is otherwise ignored.
 */
package cache;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import vc.b;

public final class OnFailure extends Lambda implements Function1 {
    public final DiskLruCache cache;

    public OnFailure(DiskLruCache cache) {
        super(1);
        this.cache = cache;
    }

    @Override
    public Object invoke(Object error) {
        // The cast rejects a non-IOException argument with ClassCastException before the null
        // check runs.
        Intrinsics.checkNotNullParameter((IOException) error, "it");
        DiskLruCache diskLruCache = this.cache;
        byte[] bytes = b.a;
        diskLruCache.m = true;
        return Unit.INSTANCE;
    }
}
