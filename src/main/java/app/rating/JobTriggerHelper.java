/*
 * Adds one content URI trigger to a JobInfo builder, passing it straight through.
 */
package app.rating;

import android.app.job.JobInfo;

public final class JobTriggerHelper {
    public static void addContentUri(JobInfo.Builder builder, JobInfo.TriggerContentUri uri) {
        builder.addTriggerContentUri(uri);
    }
}
