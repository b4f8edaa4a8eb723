/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config; not rebuilt), under the names the
 * app's inlined fetch uses: a fetch completes with no remote values, so the defaults rule.
 */
package executors;

import java.util.concurrent.Executor;

public final class MainExecutor implements Executor {
    public static final MainExecutor INSTANCE = new MainExecutor();

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
