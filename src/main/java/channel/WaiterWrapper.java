/*
 * Holds one Waiter and prints it inside parentheses after a fixed prefix built by a helper.
 */
package channel;

import coroutines.Waiter;

public final class WaiterWrapper {
    public final Waiter waiter;

    public WaiterWrapper(Waiter waiter) {
        this.waiter = waiter;
    }

    @Override
    public final String toString() {
        StringBuilder builder = android.support.v4.media.d_2.f("WaiterEB(");
        builder.append(this.waiter);
        builder.append(')');
        return builder.toString();
    }
}
