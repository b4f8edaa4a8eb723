package crashlytics.session;

import android.support.v4.media.c_2;
import android.util.Log;

import androidx.annotation.NonNull;

import com.applovin.exoplayer2.g.f.e;
import com.applovin.exoplayer2.j.l_2;
import com.facebook.internal.d0_2;

import crashlytics.common.IndexedFileFilter;
import crashlytics.encoding.JsonEncoder;
import crashlytics.model.SessionEvent;
import crashlytics.serialization.EventSerializer;
import crashlytics.settings.SettingsManager;
import crashlytics.settings.SettingsProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Writes session events as numbered files and keeps each session under its configured file limit.
 */
public final class SessionEventWriter {
    public final FileStore fileStore;
    @NonNull
    public final SettingsProvider sessionProvider;
    public final AtomicInteger eventCounter = new AtomicInteger(0);

    /**
     * The same charset is used for reading and writing, so file contents round-trip unchanged.
     */
    public static final Charset UTF8_CHARSET = Charset.forName("UTF-8");
    public static final int MAX_EVENTS = 15;
    public static final EventSerializer SERIALIZER = new EventSerializer();
    public static final l_2 FILE_COMPARATOR = new l_2(2);
    public static final d0_2 SORT_COMPARATOR = new d0_2(3);

    public static void deleteFiles(List<File> files) {
        for (File file : files) {
            file.delete();
        }
    }

    @NonNull
    public static String readFile(@NonNull File file) throws IOException {
        final byte[] buffer = new byte[8192];
        final ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try (final FileInputStream is = new FileInputStream(file)) {
            while (true) {
                final int count = is.read(buffer);
                if (count <= 0) {
                    break;
                }
                bos.write(buffer, 0, count);
            }
            return new String(bos.toByteArray(), UTF8_CHARSET);
        }
    }

    /**
     * Replaces any existing contents of the file.
     */
    public static void writeFile(File file, String content) throws IOException {
        try (final OutputStreamWriter writer =
                new OutputStreamWriter(new FileOutputStream(file), UTF8_CHARSET)) {
            writer.write(content);
        }
    }

    /**
     * Creates a writer that stores events through the given file store.
     *
     * @param fileStore The file storage manager
     * @param sessionProvider Provides the limit of event files kept per session
     */
    public SessionEventWriter(FileStore fileStore, SettingsManager sessionProvider) {
        this.fileStore = fileStore;
        this.sessionProvider = sessionProvider;
    }



    /**
     * List all files available to the event writer.
     *
     * @return A list of files available to the writer
     */
    public final ArrayList<File> listAllFiles() {
        final ArrayList<File> events = new ArrayList<>();
        // Priority and secondary reports are sorted together. The reports directory is sorted on
        // its own and appended after them, so its files always come last.
        events.addAll(FileStore.toList(fileStore.priorityReportsDir.listFiles()));
        events.addAll(FileStore.toList(fileStore.secondaryReportsDir.listFiles()));

        Collections.sort(events, FILE_COMPARATOR);

        final List<File> userdEvents = FileStore.toList(fileStore.reportsDir.listFiles());
        Collections.sort(userdEvents, FILE_COMPARATOR);

        events.addAll(userdEvents);

        return events;
    }

    /**
     * Write a serialized event to the session's directory.
     * Event files over the limit are deleted afterwards.
     *
     * @param event The event to write
     * @param sessionId for the originating session
     * @param isCrash whether the event is a crash
     */
    public final void persistEvent(@NonNull SessionEvent event, @NonNull String sessionId, boolean isCrash) {
        // The limit is read on every call, so a settings change applies to the next write.
        final int maxCustomExceptionEvents =
                ((SettingsManager) this.sessionProvider).getSettings().sessionSettings.maxEventsPerSession;

        // Serialize event to string
        final JsonEncoder encoder = EventSerializer.ENCODER;
        final StringWriter stringWriter = new StringWriter();
        try {
            encoder.encode(event, stringWriter);
        } catch (IOException ignored) {
            // The event is written with whatever was encoded
        }
        final String eventString = stringWriter.toString();

        // Numbers start at 0 for each writer instance. Concurrent callers still get distinct
        // numbers.
        final int eventNumber = eventCounter.getAndIncrement();

        // The zero-padded counter keeps the file names in lexicographic order.
        final String eventFileName =
                c_2.e("event", String.format(Locale.US, "%010d", Integer.valueOf(eventNumber)), isCrash ? "_" : "");

        // A failed write is only logged, and trimming still runs.
        try {
            final File eventFile = fileStore.getSessionFile(sessionId, eventFileName);
            writeFile(eventFile, eventString);
        } catch (final IOException e) {
            Log.w("FirebaseCrashlytics", "Could not persist event for session " + sessionId, e);
        }

        // Trim the files over the limit
        final FileStore store = this.fileStore;
        final IndexedFileFilter filter = new IndexedFileFilter(1);
        final File sessionDir = new File(store.sessionsDir, sessionId);
        // Creates the directory so that listing it has something to read.
        sessionDir.mkdirs();
        final List<File> toTrim = FileStore.toList(sessionDir.listFiles(filter));
        Collections.sort(toTrim, new e(4));

        // The new file counts toward the limit. With 12 files and a limit of 8, the first 4 in
        // sorted order are deleted. At or under the limit, nothing is deleted, and a limit of 0 or
        // less deletes every listed file.
        int remove = toTrim.size() - maxCustomExceptionEvents;

        for (final File file : toTrim) {
            if (remove <= 0) {
                break;
            }
            FileStore.deleteFile(file);
            remove--;
        }
    }
}
