/*
 * A value class holding an optional onClose function, with equals, hashCode and toString all based
 * on that single field.
 */
package app.callbacks;

import android.support.v4.media.d_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CloseCallbacks<T> {

    public final Function1<T, Unit> onClose = null;

    // The argument is ignored; onClose always stays null.
    public CloseCallbacks(Object ignored) {
    }

    @Override
    public final String toString() {
        return d_2.f("Callbacks(onClose=").append(this.onClose).append(')').toString();
    }

    public CloseCallbacks() {
        this(null);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CloseCallbacks)) {
            return false;
        }
        CloseCallbacks<?> obj = (CloseCallbacks<?>) other;
        // Because of erasure the type argument is not compared, so instances with different T are
        // equal when their onClose values match.
        return Intrinsics.areEqual(this.onClose, obj.onClose);
    }

    @Override
    public final int hashCode() {
        Function1<T, Unit> callback = this.onClose;
        // A null onClose hashes to 0, consistent with equals treating two null values as equal.
        return (callback == null) ? 0 : callback.hashCode();
    }
}
