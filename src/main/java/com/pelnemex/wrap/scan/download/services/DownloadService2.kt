/*
 * Runs a download as an Android foreground service and keeps it visible through one notification,
 * always posted with id 333 on the downloadId channel. onStartCommand must run first. It sets the
 * shared NotificationManager, creates the channel, enters the foreground state, sets isDownloading
 * and hands the intent to processIntent on a background coroutine. Progress and outcomes are then
 * reported through companion functions that take the service as an argument.
 * showProgressNotification updates the repository and the notification. Each handle function
 * clears isDownloading, posts its runnable to the main thread after one second and leaves the
 * foreground state; all but handlePaused also update the repository.
 */
package com.pelnemex.wrap.scan.download.services

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper

import androidx.activity.l_2
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.g0_2

import com.timewarpscan.timewarpfilter.warpscan.facescanner.slitscan.warpfilter.R

import data.DownloadEntity
import data.DownloadItem
import data.DownloadRepository

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.android.ext.android.inject

import tasks.FinishedRunnable

import runnables.CancelledRunnable
import runnables.FailedRunnable
import runnables.InternetLostRunnable
import runnables.PausedRunnable

@SuppressLint("UnspecifiedImmutableFlag")
class DownloadService2 : Service() {
    /**
     * Injected lazily by Koin. The companion functions reach it through the service instance to
     * record progress and finished entries, and to remove entries by url.
     */
    val downloadManager: DownloadRepository by inject()

    /**
     * Assigned only in onStartCommand, so calling showNotification or showProgressNotification
     * before the first start throws UninitializedPropertyAccessException.
     */
    private lateinit var manager: NotificationManager
    /**
     * Starts true, is set true again on every start command and is set false by every handle
     * function. Writes are limited to this class, companion included.
     */
    var isDownloading = true
        private set

    /**
     * Passes the message and the string downloadFlow to g0_2.i, the same pair of arguments the
     * lifecycle callbacks pass.
     */
    private fun logEvent(message: String) {
        g0_2.i(message, "downloadFlow")
    }

    /**
     * Reuses id 333, so this one-off notification replaces the progress notification. action goes
     * to l_2.h, and the PendingIntent opens the result. Auto-cancel makes a tap dismiss it.
     */
    fun showNotification(title: String, message: String, action: String?) {
        val intent = l_2.h(this, action)
        val sdkVersion = Build.VERSION.SDK_INT
        // Android 12 and above reject a PendingIntent that has no explicit mutability flag, so
        // FLAG_MUTABLE is passed there. Older versions get DEFAULT_FLAGS, which is 0.
        val notification = if (sdkVersion >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_MUTABLE)
        } else {
            PendingIntent.getActivity(this, 0, intent, DEFAULT_FLAGS)
        }

        val builder: NotificationCompat.Builder
        if (sdkVersion >= Build.VERSION_CODES.O) {
            // From Oreo on, the builder must name a channel, and downloadId is the channel that
            // onStartCommand creates.
            builder = NotificationCompat.Builder(this, "downloadId").apply {
                setContentTitle(title)
                setContentText(message)
                setSmallIcon(R.mipmap.ic_launcher)
            }
        } else {
            builder = NotificationCompat.Builder(this).apply {
                setContentTitle(title)
                setContentText(message)
                setSmallIcon(R.mipmap.ic_launcher)
                setPriority(NotificationCompat.PRIORITY_DEFAULT) // Priority for pre-Oreo
            }
        }
        builder.setContentIntent(notification)
        builder.setAutoCancel(true) // Set autoCancel to true

        val notification1 = builder.build()
        manager.notify(333, notification1)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        g0_2.i("Service onStartCommand", "downloadFlow")
        // Fetched on every start command, which initializes the lateinit field before anything
        // posts a notification.
        manager = ContextCompat.getSystemService(
            this,
            NotificationManager::class.java,
        ) as NotificationManager
        val sdkVersion = Build.VERSION.SDK_INT
        // Create notification channel for Android O and above
        if (sdkVersion >= Build.VERSION_CODES.O) {
            // IMPORTANCE_LOW shows the notification without sound. Creating a channel again with
            // an existing id on later starts does not reset its importance.
            val channel = NotificationChannel("downloadId", "Foreground Service Channel", NotificationManager.IMPORTANCE_LOW)
            manager.createNotificationChannel(channel)
        }

        // Get the current download item from the intent
        val currentDownloadItem = intent?.getParcelableExtra<DownloadItem>("currentDownloadItem")

        // Determine the notification title based on the download item's title or app name
        val notificationTitle = currentDownloadItem?.title ?: getString(R.string.app_name)

        // Create a PendingIntent for the foreground service
        val pendingIntentForeground = l_2.h(
            this,
            null,
        )

        val pendingIntentFinal = if (sdkVersion >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                this,
                0,
                pendingIntentForeground,
                PendingIntent.FLAG_MUTABLE,
            )
        } else {
            PendingIntent.getActivity(
                this,
                0,
                pendingIntentForeground,
                DEFAULT_FLAGS,
            )
        }

        // Create the initial notification
        val notification = if (sdkVersion >= Build.VERSION_CODES.O) {
            // The Oreo-and-above branch shows the item title, but the older branch always shows
            // the app name. Both start at 0 percent and stay in place when tapped, because
            // auto-cancel is off.
            NotificationCompat.Builder(this, "downloadId").apply {
                setContentTitle(notificationTitle)
                setContentText("Downloading 0%")
                setSmallIcon(R.mipmap.ic_launcher)
                setContentIntent(pendingIntentFinal)
                setAutoCancel(false)
            }.build()
        } else {
            NotificationCompat.Builder(this).apply {
                setContentTitle(getString(R.string.app_name))
                setContentText("Downloading 0%")
                setSmallIcon(R.mipmap.ic_launcher)
                setPriority(NotificationCompat.PRIORITY_DEFAULT) // For pre-Oreo
                setContentIntent(pendingIntentFinal)
                setAutoCancel(false)
            }.build()
        }

        // Start the service as a foreground service
        startForeground(333, notification)

        g0_2.i("Service onHandleIntent", "downloadFlow")
        // Set before the coroutine launches, so the flag already reads true while processIntent
        // runs. A handle function sets it back to false when the download reaches an outcome.
        isDownloading = true
        // Process the intent if it is not null
        intent?.let {
            // Each start creates a new scope on Dispatchers.Default, and onStartCommand returns
            // without waiting for it. A null intent skips processing but keeps the foreground
            // notification.
            CoroutineScope(Dispatchers.Default).launch {
                processIntent(
                    intent = it,
                    context = this@DownloadService2,
                )
            }
        } ?: g0_2.i("Service intent is null", "downloadFlow")

        // START_NOT_STICKY tells the system not to recreate the service after its process is
        // killed, so an interrupted download is not restarted by this service.
        return START_NOT_STICKY
    }

    /**
     * Binding is not supported, so clients reach the service only through start intents.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        super.onDestroy()
        g0_2.i("Service destroyed", "downloadFlow")
    }

    /**
     * Only calls through to the superclass and g0_2.i. It does not stop the service or change
     * isDownloading.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        g0_2.i("Service destroyed", "downloadFlow")
    }

    companion object {
        private const val DEFAULT_FLAGS = 0
        fun logDownloadFlow(service: DownloadService2, message: String) {
            g0_2.i(message, "downloadFlow")
        }

        // Function to show progress notification
        fun showProgressNotification(
            service: DownloadService2,
            notificationTitle: String,
            mFile: File,
            item: DownloadItem,
        ) {
            // Records the file under the item url with the repository before the notification is
            // refreshed.
            service.downloadManager.updateProgress(item.url, mFile)

            val progress = mFile.length()
            val totalSize = item.size
            // The percent text is whatever l_2.g returns for the bytes on disk and item.size. The
            // file length is read on each call, so repeated calls follow the file's growth.
            val percent = l_2.g(progress, totalSize)

            val pendingIntentForeground = l_2.h(
                service,
                null,
            )

            val sdkVersion = Build.VERSION.SDK_INT

            val pendingIntent = if (sdkVersion >= Build.VERSION_CODES.S) {
                PendingIntent.getActivity(
                    service,
                    0,
                    pendingIntentForeground,
                    PendingIntent.FLAG_MUTABLE,
                )
            } else {
                PendingIntent.getActivity(
                    service,
                    0,
                    pendingIntentForeground,
                    DEFAULT_FLAGS,
                )
            }

            // Same layout as the start notification, reposted under id 333 so it replaces that
            // notification in place. Both branches set a one-element vibration pattern holding 0.
            val notification = if (sdkVersion >= Build.VERSION_CODES.O) {
                NotificationCompat.Builder(service, "downloadId").apply {
                    setContentTitle(notificationTitle)
                    setContentText("Downloading $percent%")
                    setSmallIcon(R.mipmap.ic_launcher)
                    setContentIntent(pendingIntent)
                    setAutoCancel(false)
                    setVibrate(LongArray(1) { 0L })
                }.build()
            } else {
                NotificationCompat.Builder(service).apply {
                    setContentTitle(service.getString(R.string.app_name))
                    setContentText("Downloading $percent%")
                    setSmallIcon(R.mipmap.ic_launcher)
                    setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    setContentIntent(pendingIntent)
                    setVibrate(LongArray(1) { 0L })
                    setAutoCancel(false)
                }.build()
            }

            // Update the notification
            service.manager.notify(333, notification)
        }

        // Function to handle finished downloads
        fun handleFinished(
            service: DownloadService2,
            i: Int,
            it: String,
            item: DownloadItem,
            mFile: File,
        ) {
            // i and it appear only in this message and do not change the outcome.
            g0_2.j("Download finished because $it from $i ${mFile.absolutePath}")
            // The entity copies each descriptive field of item plus the file's absolute path. It
            // is stored before the url's in-progress entry is removed.
            service.downloadManager.insertDownload(
                DownloadEntity(
                    url = item.url,
                    title = item.title,
                    extension = item.extension,
                    size = item.size,
                    quality = item.quality,
                    format = item.format,
                    filePath = mFile.absolutePath,
                ),
            )
            service.downloadManager.removeDownload(item.url)

            // Set downloading state to false
            service.isDownloading = false

            // Run the finished callback after a delay
            Handler(Looper.getMainLooper()).postDelayed(FinishedRunnable(service,item, mFile), 1000)

            // Leave the foreground state, keeping the notification
            service.stopForeground(false)
        }

        // Function to handle paused downloads
        suspend fun handlePaused(
            service: DownloadService2,
            i: Int,
            it: String,
            item: DownloadItem,
        ) {

            // pauseCleanup runs on the main thread, and withContext suspends until it returns, so
            // it finishes before the state changes below. This handler removes nothing from the
            // repository.
            withContext(Dispatchers.Main) {
                pauseCleanup(service)
            }

            service.logEvent("Download paused because $it from $i name")

            // Set downloading state to false
            service.isDownloading = false

            // Run the paused callback after a delay
            Handler(Looper.getMainLooper()).postDelayed(PausedRunnable(service,item), 1000)

            // Leave the foreground state, keeping the notification
            service.stopForeground(false)
        }

        // Function to handle failed downloads
        suspend fun handleFailed(
            service: DownloadService2,
            i: Int,
            it: String,
            item: DownloadItem,
        ) {

            // The entry is removed first. downloadFailureCleanup then runs on the main thread, and
            // withContext waits for it before the flag and callback below.
            service.downloadManager.removeDownload(item.url)

            withContext(Dispatchers.Main) {
                downloadFailureCleanup(service)
            }

            service.logEvent("Download failed because $it from $i name")

            // Set downloading state to false
            service.isDownloading = false

            // Run the failed callback after a delay
            Handler(Looper.getMainLooper()).postDelayed(FailedRunnable(service,item), 1000)

            // Leave the foreground state, keeping the notification
            service.stopForeground(false)
        }

        // Function to handle canceled downloads
        fun handleCancelled(
            service: DownloadService2,
            it: String,
            item: DownloadItem,
            mFile: File,
        ) {
            service.logEvent("Download cancelled because $it from 1")
            // An exception from delete is swallowed, and a false return for a missing file is
            // ignored, so the repository removal and the cancelled callback still run.
            try {
                // Delete the partially downloaded file if it exists
                mFile.delete()
            } catch (_: Exception) {
            }
            service.downloadManager.removeDownload(item.url)

            // Set downloading state to false
            service.isDownloading = false

            // Run the cancelled callback after a delay
            Handler(Looper.getMainLooper()).postDelayed(CancelledRunnable(service,item), 1000)

            // Leave the foreground state, keeping the notification
            service.stopForeground(false)
        }

        // Function to handle internet connectivity loss
        fun handleInternetLost(
            service: DownloadService2,
            item: DownloadItem,
        ) {
            service.logEvent("Download Remove internet gone because Internet GOne No more stream found in download link from 5")

            // This is the only handler that calls stopForeground with true, which removes the
            // progress notification instead of leaving it showing.
            service.downloadManager.removeDownload(item.url)

            // Set downloading state to false
            service.isDownloading = false

            // Run the connection-lost callback after a delay
            Handler(Looper.getMainLooper()).postDelayed(InternetLostRunnable(service,item), 1000)

            // Leave the foreground state and remove the notification
            service.stopForeground(true)
        }

        // Function to build a file for download
        fun buildDownloadFile(
            service: DownloadService2,
            item: DownloadItem,
            folder: File,
        ): File {
            // Keep only letters, digits and spaces in the file name
            var cleanedFileName = item.title
            try {
                // Example: the title "Trip: Day 2!" with quality 720p and extension mp4 becomes
                // "Trip Day 2 720p.mp4". The colon and exclamation mark are dropped and the spaces
                // are kept. isLetterOrDigit also keeps non-Latin letters.
                cleanedFileName = item.title.filter { it.isLetterOrDigit() || it == ' ' }
            } catch (_: Exception) {
                // No need to handle the exception, as the default title will be used
            }
            // Items whose cleaned title, quality and extension match map to the same File. folder
            // is used as given.
            return File(folder, "$cleanedFileName ${item.quality}.${item.extension}")
        }
    }
}
