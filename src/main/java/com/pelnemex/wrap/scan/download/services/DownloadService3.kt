/*
 * Runs one download per start request as an Android foreground service, showing and updating a
 * notification while it works. onStartCommand posts a 0% notification, reads the DownloadItem from
 * the intent and starts a coroutine that picks a stream download by file extension. A separate
 * network check runs next to that download. The download reports back through callbacks that map
 * to the handle* methods, which update DownloadRepository and end the foreground state. Progress
 * events rewrite the same notification id, so the user sees one notification that changes over
 * time.
 */
package com.pelnemex.wrap.scan.download.services

import android.annotation.SuppressLint
import android.app.Notification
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

import gb.DownloadEntity
import gb.DownloadItem
import gb.DownloadRepository

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.android.ext.android.inject

/**
 * Started-only service: it takes one DownloadItem per start intent and relies on onStartCommand
 * running before any other member is used.
 */
@SuppressLint("UnspecifiedImmutableFlag")
class DownloadService3 : Service() {
    companion object {
        /**
         * JvmField exposes this as a plain static field to Java callers instead of a companion
         * getter.
         */
        @JvmField
        val DEFAULT_VALUE = 0
    }

    /**
     * Assigned only in onStartCommand, so calling updateProgressNotification or showNotification
     * before a start throws UninitializedPropertyAccessException.
     */
    lateinit var manager: NotificationManager
    /**
     * Set to true on every start and to false by each of the network-lost, cancelled, failed,
     * finished and paused handlers.
     */
    var isRunning = true
    /**
     * Koin resolves the repository lazily, on the first access rather than at construction.
     */
    val repository by inject<DownloadRepository>()

    /**
     * Builds and shows the foreground notification, then launches the download off the main thread
     * and returns at once.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        g0_2.i("Service onStartCommand", "downloadFlow")
        manager = ContextCompat.getSystemService(this, NotificationManager::class.java) as NotificationManager
        // Create a notification channel for Android versions >= API level 26 (Oreo)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The id "downloadId" must match the id given to every NotificationCompat.Builder
            // below, or notifications on API 26+ go to a channel that does not exist.
            val channel = NotificationChannel(
                "downloadId",
                "Foreground Service Channel",
                 NotificationManager.IMPORTANCE_LOW
            )
            manager.createNotificationChannel(channel)
        }

        // Build the foreground notification
        val notification = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Falls back to the app name when the intent is null or has no "currentDownloadItem"
            // extra.
            val name = intent?.getParcelableExtra<DownloadItem>("currentDownloadItem")?.name
                ?: getString(R.string.app_name)
            NotificationCompat.Builder(this, "downloadId")
                .setContentTitle(name)
                .setContentText("Downloading 0%")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(
                    PendingIntent.getActivity(
                        this, 0, l_2.h(this, null), if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            // From Android 12 (API 31) a PendingIntent must declare its
                            // mutability, so S and later pass FLAG_MUTABLE and older versions pass
                            // no flags.
                            PendingIntent.FLAG_MUTABLE
                        } else 0
                    )
                )
                .setOngoing(false)
                .build()
        } else {
            // Before API 26 there are no channels, so the builder without a channel id is used and
            // priority takes the place of channel importance.
            @Suppress("DEPRECATION")
            NotificationCompat.Builder(this)
                .setContentTitle(getString(R.string.app_name))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentText("Downloading 0%")
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(
                    PendingIntent.getActivity(
                        this, 0, l_2.h(this, null), if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            PendingIntent.FLAG_MUTABLE
                        } else 0
                    )
                )
                .setOngoing(false)
                .build()
        }

        // Id 333 is reused by updateProgressNotification and showNotification, so their notify
        // calls replace this notification instead of adding new ones.
        startForeground(333, notification)

        g0_2.i("Service onHandleIntent", "downloadFlow")



        // Reset on each start because the handlers of an earlier download set it to false.
        isRunning = true

        // With a null intent there is nothing to download, so only a log line is written.
        if(intent != null) {
            // Runs on the Default dispatcher so that onStartCommand, which is called on the main
            // thread, does not wait for the download.
            CoroutineScope(Dispatchers.Default).launch {
                logFlowMessage("Service downloadIntentJob is not empty")

                // If the extra is missing, every callback below does nothing and the download
                // block is skipped.
                val currentDownloadItem = intent.getParcelableExtra<DownloadItem>("currentDownloadItem")
                // Declared before the watcher so that the watcher's lambda can capture it; the
                // assignment happens long before the watcher's delay ends.
                var downloadJob: Job? = null

                // Each callback binds the current item, so the stream functions only pass result
                // codes, reasons and files.
                val onNetworkLost: () -> Unit = {
                    currentDownloadItem?.let { handleNetworkLost(it) }
                }

                val onCanted: (String, File) -> Unit = { reason, file ->
                    currentDownloadItem?.let { handleCancelled(reason, it, file) }
                }


                // Pause and failure callbacks are suspend functions because their handlers switch
                // to the main dispatcher; the third string argument is ignored.
                val onPaused: suspend (Int, String, String) -> Unit = { resultCode, reason, _ ->
                    currentDownloadItem?.let { handlePaused(resultCode, reason, it) }
                }

                val onFinished: (Int, String, String, File) -> Unit = { resultCode, reason, _, file ->
                    currentDownloadItem?.let { handleFinished(resultCode, reason, it, file) }
                }


                val onFailed: suspend (Int, String, String) -> Unit = { resultCode, reason, _ ->
                    currentDownloadItem?.let { handleFailed(resultCode, reason, it) }
                }

                // The progress callback re-persists the file and redraws the notification from the
                // current file size.
                val showProgressNotification: (File) -> Unit = { file ->
                    currentDownloadItem?.let { updateProgressNotification(it.name, file, it) }
                }



                downloadJob = CoroutineScope(Dispatchers.Default).launch {
                    // Checks the network once after a fixed delay rather than polling; on no
                    // connection it reports the loss and cancels the download job.
                    val downloadNetworkWatcherJob = CoroutineScope(Dispatchers.Main).launch {
                        CoroutineScope(Dispatchers.IO).launch {
                            // 60000 ms times 5 is 300000 ms, so the single check runs five minutes
                            // after the download starts.
                            delay(60000L * 5)
                            val isConnected = NetworkHelper.isInternetAvailable(this@DownloadService3)
                            if (!isConnected) {
                                withContext(Dispatchers.Main) {
                                    onNetworkLost.invoke()
                                }
                                // Cancelling the outer job also cancels the stream job joined
                                // inside it, because that call is made from within its scope.
                                downloadJob?.cancel()
                            }
                        }
                    }


                    // Inside apply, name, url, tag and id refer to the DownloadItem's properties.
                    currentDownloadItem?.apply {
                        (if (extension == "mp4") {
                            this@DownloadService3.downloadSrcStream(
                                archiveName = name,
                                archiveUrl = url,
                                archiveTag = tag,
                                id = id,
                                onCancelled = onCanted, onFinished = onFinished, onPaused = onPaused, onProgress = { _, _ ->
                                    CoroutineScope(Dispatchers.Default).launch {
                                        // The progress arguments are ignored; the file path is
                                        // rebuilt with buildFile and the percentage is worked out
                                        // later from that file's length.
                                        showProgressNotification.invoke(
                                            this@DownloadService3.buildFile(
                                                currentDownloadItem,
                                                this@DownloadService3.downloadDirectory
                                            )
                                        )
                                    }
                                }, onFailed = onFailed
                            )


                        } else {
                            this@DownloadService3.downloadMpegStream(
                                downLoadItemSerieNo = currentDownloadItem.serieNo,
                                archiveName = name,
                                archiveUrl = url,
                                archiveTag = tag,
                                id = id,
                                onCancelled = onCanted, onFinished = onFinished, onPaused = onPaused, onProgress = { _, _ ->
                                    CoroutineScope(Dispatchers.Default).launch {
                                        showProgressNotification.invoke(
                                            this@DownloadService3.buildFile(
                                                currentDownloadItem,
                                                this@DownloadService3.downloadDirectory
                                            )
                                        )
                                    }
                                }, onFailed = onFailed
                            )
                        }).join()
                    }
                    // Runs only after join returns, so the watcher is cancelled once the download
                    // has ended.
                    if (downloadNetworkWatcherJob.isActive) {
                        downloadNetworkWatcherJob.cancel()
                    }
                }

            }
        }else{
            g0_2.i("Service intent is null", "downloadFlow")
        }

        // START_NOT_STICKY means the system does not recreate the service after killing it, so an
        // interrupted download is not restarted here.
        return Service.START_NOT_STICKY
    }

    // Keeps only letters, digits and spaces of the item name for the file name
    fun buildFile(item: DownloadItem, directory: File): File {
        // Characters other than letters, digits and spaces are removed from the name so they
        // cannot break the file path.
        var name = item.name
        try {
            name = name.filter { it.isLetterOrDigit() || it == ' ' }
        } catch (_: Exception) { }
        // Example: name "My Clip!", tag "720p", extension "mp4" gives "My Clip" and then the file
        // "My Clip 720p.mp4" inside directory.
        return File(directory, "$name ${item.tag}.${item.extension}")
    }

    /**
     * Drops the pending item and passes true to stopForeground, which also removes the
     * notification, unlike the other handlers, which pass false and leave it showing.
     */
    fun handleNetworkLost(item: DownloadItem) {
        logMessage("Download Remove internet gone because Internet GOne No more stream found in download link from 5")
        repository.remove(item.id)
        isRunning = false

        Handler(Looper.getMainLooper()).postDelayed({ }, 1000L)


        stopForeground(true)
    }

    /**
     * Deletes the partly written file and ignores any exception from the delete, then drops the
     * pending repository entry.
     */
    fun handleCancelled(reason: String, item: DownloadItem, file: File) {
        logMessage("Download cancelled because $reason from 1")

        try {
            file.delete()
        } catch (_: Exception) { }
        repository.remove(item.id)

        isRunning = false
        Handler(Looper.getMainLooper()).postDelayed({ }, 1000L)

        stopForeground(false)
    }

    /**
     * Removes the item from the repository before logging, so a failed download leaves no pending
     * entry.
     */
    suspend fun handleFailed(resultCode: Int, reason: String, item: DownloadItem) {
        repository.remove(item.id)
        withContext(Dispatchers.Main) {
        }

        logMessage("Download failed because $reason from $resultCode name")

        isRunning = false
        Handler(Looper.getMainLooper()).postDelayed({ }, 1000L)

        stopForeground(false)
    }

    /**
     * Records the completed download and then removes the pending entry, so the item moves from
     * pending to finished in the repository.
     */
    fun handleFinished(resultCode: Int, reason: String, item: DownloadItem, file: File) {
        g0_2.j("Download finished because $reason from $resultCode ${file.absolutePath}")

        // The stored path is the absolute path of the file the stream wrote, and the size is the
        // item's expected size, not the file length.
        repository.insert(
            DownloadEntity(
                id = 0,
                currentItemId = item.id,
                currentDownloadName = item.name,
                ext = item.extension,
                size = item.size,
                tag = item.tag,
                downloadItemUrl = item.url,
                path = file.absolutePath
            )
        )

        repository.remove(item.id)
        isRunning = false

        Handler(Looper.getMainLooper()).postDelayed({ }, 1000L)


        stopForeground(false)
    }

    /**
     * Unlike the other end handlers, pausing does not remove the item from the repository, so its
     * pending entry and stored file remain.
     */
    suspend fun handlePaused(resultCode: Int, reason: String, item: DownloadItem) {
        withContext(Dispatchers.Main) {
        }

        logMessage("Download paused because $reason from $resultCode name")

        isRunning = false
        Handler(Looper.getMainLooper()).postDelayed({ }, 1000L)

        stopForeground(false)
    }

    /**
     * Called for each progress event; stores the partial file for the item, then replaces
     * notification 333 with the new percentage.
     */
    fun updateProgressNotification(title: String, file: File, item: DownloadItem) {
        repository.updateFile(item.id, file)

        val resultIntent = l_2.h(this, null)

        val pendingIntent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(this, 0, resultIntent, PendingIntent.FLAG_MUTABLE)
        } else {
            PendingIntent.getActivity(this, 0, resultIntent, 0)
        }

        // The percentage comes from the bytes written so far (file.length()) and the item's
        // expected size.
        val progress = l_2.g(file.length(), item.size)
        // Build the progress notification
        val notification: Notification = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The title is the item name on API 26+, but older versions show the app name.
            NotificationCompat.Builder(this, "downloadId")
                .setContentTitle(title)
                .setContentText(
                    "Downloading $progress%"
                )
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(pendingIntent)
                .setOngoing(false)
                .setVibrate(longArrayOf(0L)) // disable vibration
                .build()
        } else {
            @Suppress("DEPRECATION")
            NotificationCompat.Builder(this)
                .setContentTitle(getString(R.string.app_name))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentText(
                    "Downloading $progress%"
                )
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(pendingIntent)
                .setOngoing(false)
                .setVibrate(longArrayOf(0L)) // disable vibration
                .build()
        }

        // Same id as startForeground, so this updates the foreground notification in place.
        manager.notify(333, notification)
    }

    /**
     * Posts an ongoing notification whose tap intent carries extra; it uses the same id 333, so it
     * replaces any progress notification.
     */
    fun showNotification(title: String, message: String, extra: String?) {
        val resultIntent = l_2.h(this, extra)

        val pendingIntent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(this, 0, resultIntent, PendingIntent.FLAG_MUTABLE)
        } else {
            PendingIntent.getActivity(this, 0, resultIntent, 0)
        }

        val notification: Notification = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationCompat.Builder(this, "downloadId")
                .setContentTitle(title)
                .setContentText(message)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(pendingIntent)
                .setOngoing(true)
                .build()
        } else {
            @Suppress("DEPRECATION")
            NotificationCompat.Builder(this)
                .setContentTitle(title)
                .setContentText(message)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(pendingIntent)
                .setOngoing(true)
                .build()
        }

        manager.notify(333, notification)
    }


    /**
     * Returning null means clients cannot bind, so the service is driven only through start
     * intents.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        g0_2.i("Service destroyed", "downloadFlow")
    }

    /**
     * Called when the user swipes the app's task away; only a log line is written and the download
     * coroutines are not cancelled here.
     */
    override fun onTaskRemoved(rootIntent: Intent) {
        super.onTaskRemoved(rootIntent)
        g0_2.i("Service destroyed", "downloadFlow")
    }

    fun logFlowMessage(message: String) {
        g0_2.i(message, "downloadFlow")
    }

    fun logMessage(msg: String) {
        g0_2.i(msg, "downloadFlow")
    }

}
