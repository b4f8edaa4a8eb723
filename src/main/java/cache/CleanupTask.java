/*
 * Runs DiskLruCache maintenance as a task, entirely under the cache's lock, and only when o is set
 * and p is clear. It calls p() and records a failure in q. Then, if h() is true, it calls m() and
 * resets l to zero; a failure there sets r and replaces j with q_2.b over a new d_2.
 */
package cache;

import hd.d_2;
import hd.q_2;

import java.io.IOException;

import xc.a_2;

public final class CleanupTask extends a_2 {
    public final DiskLruCache cache;

    public CleanupTask(DiskLruCache cache, String name) {
        super(name, true);
        this.cache = cache;
    }

    @Override
    public long a() {
        DiskLruCache diskLruCache = this.cache;
        synchronized (diskLruCache) {
            // The double negation reduces to: o is true and p is false.
            if (!(!diskLruCache.o) && !diskLruCache.p) {
                // A failure in p() is only recorded, so the h() and m() step below still runs.
                try {
                    diskLruCache.p();
                } catch (IOException exception) {
                    diskLruCache.q = true;
                }

                try {
                    if (diskLruCache.h()) {
                        diskLruCache.m();
                        diskLruCache.l = 0;
                    }
                } catch (IOException exception) {
                    diskLruCache.r = true;
                    diskLruCache.j = q_2.b(new d_2());
                }
                return -1L;
            } else {
                return -1L;
            }
        }
    }
}
