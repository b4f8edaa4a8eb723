/*
 * Runs a download as a foreground service. onStartCommand sets up the notification manager and
 * channel, shows a foreground notification, then passes the start intent and the service itself to
 * the repository's downloadAndProcess1 on a background coroutine. The outcome handlers update the
 * repository, leave the foreground state and, one second later on the main thread, post a final
 * status notification. Every notification here, whether foreground, progress or final, uses id 333
 * on channel "downloadId", so each one replaces the last. notificationManager is assigned only in
 * onStartCommand, so the notification helpers rely on that call having run first.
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
import android.widget.Toast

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
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.android.ext.android.inject

@SuppressLint("UnspecifiedImmutableFlag")
class DownloadService1 : Service() {
    /**
     * Assigned in onStartCommand; any notification helper called before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var notificationManager: NotificationManager

    /**
     * Set to true at each start and to false by each outcome handler.
     */
    private var isActive = true

    fun logDownload(message: String) {
        g0_2.i(message, "downloadFlow")
    }

    private fun logFlow(message: String) {
        g0_2.i(message, "downloadFlow")
    }

    /**
     * Koin's inject() is lazy, so the repository is resolved on first access.
     */
    val repository: DownloadRepository by inject()

    // The title keeps only letters, digits and spaces; quality and extension follow it
    private fun buildOutputFile(item: DownloadItem, outputDir: File): File {
        var actualFileName = item.title
        try {
            // isLetterOrDigit is Unicode-aware, so accented and non-Latin letters survive while
            // punctuation and symbols are dropped.
            actualFileName = buildString {
                item.title.forEach { char ->
                    if (char.isLetterOrDigit() || char == ' ')
                        append(char)
                }
            }
        } catch (e: Exception) {
        }
        // Example: title "My Song: Live!", quality "720p", extension "mp4" gives "My Song Live
        // 720p.mp4". A title made only of symbols gives " 720p.mp4". Two items with the same
        // filtered title and quality map to the same path.
        return File(outputDir, "$actualFileName ${item.quality}.${item.extension}")
    }

    /**
     * Unlike the other handlers, this one calls stopForeground(true), which also removes the
     * ongoing notification. The "Download removed" notice is scheduled first but appears a second
     * later under the same id.
     */
    private fun onDownloadRemoved(item: DownloadItem) {
        logDownload("Download Remove internet gone because Internet GOne No more stream found in download link from 6")
        repository.removeDownload(item.id)
        isActive = false
        Handler(Looper.getMainLooper()).postDelayed({
            showNotification(item.title, "Download removed")
        }, 1000L)
        stopForeground(true)
    }

    /**
     * The partial file is deleted before the repository entry is removed. The Boolean result of
     * delete is ignored.
     */
    private fun onDownloadCancelled(reason: String, item: DownloadItem, file: File) {
        logDownload("Download cancelled because $reason from 1")
        try {
            file.delete()
        } catch (e: Exception) {
        }
        repository.removeDownload(item.id)
        isActive = false
        stopForeground(false)
        Handler(Looper.getMainLooper()).postDelayed({
            showNotification(item.title, "Download cancelled")
        }, 1000L)
    }

    /**
     * This is suspend because the Toast must be shown on the main thread, so it switches to
     * Dispatchers.Main. The repository entry is removed before that switch.
     */
    private suspend fun onDownloadFailed(from: Int, reason: String, item: DownloadItem) {
        repository.removeDownload(item.id)
        withContext(Dispatchers.Main) {
            Toast.makeText(this@DownloadService1, "Download failed", Toast.LENGTH_SHORT).show()
        }
        logDownload("Download failed because $reason from $from name")
        isActive = false
        Handler(Looper.getMainLooper()).postDelayed({
            showNotification(item.title, "Download failed")
        }, 1000L)
        stopForeground(false)
    }

    /**
     * Saves a DownloadEntity that holds the file's absolute path, then removes the in-progress
     * entry under the same item id. The path is also passed as the third argument of
     * showNotification.
     */
    private fun onDownloadFinished(from: Int, reason: String, item: DownloadItem, file: File) {
        g0_2.j("Download finished because $reason from $from ${file.absolutePath}")
        repository.insertDownload(
            DownloadEntity(
                0,
                item.id,
                item.title,
                item.extension,
                item.size,
                item.url,
                item.quality,
                file.absolutePath
            )
        )
        repository.removeDownload(item.id)
        isActive = false
        Handler(Looper.getMainLooper()).postDelayed({
            showNotification(item.title, "Download completed", file.absolutePath)
        }, 1000L)
        stopForeground(false)
    }

    /**
     * Unlike the failure handler, this leaves the repository entry in place and only reports the
     * pause.
     */
    private suspend fun onDownloadPaused(from: Int, reason: String, item: DownloadItem) {
        withContext(Dispatchers.Main) {
            Toast.makeText(this@DownloadService1, "Download paused", Toast.LENGTH_SHORT).show()
        }
        logDownload("Download paused because $reason from $from name")
        isActive = false
        Handler(Looper.getMainLooper()).postDelayed({
            showNotification(item.title, "Download paused")
        }, 1000L)
        stopForeground(false)
    }

    /**
     * Each call first records the file with the repository, then rebuilds the whole notification
     * and posts it over the current one.
     */
    private fun updateProgressNotification(title: String, file: File, item: DownloadItem) {
        repository.updateDownloadFile(item.id, file)
        val notificationIntent = l_2.h(this, null)
        // Android S and later require an explicit mutability flag on a PendingIntent. Older
        // versions get flags 0. The request code is 0 in every case.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                this@DownloadService1,
                NONE, notificationIntent,
                PendingIntent.FLAG_MUTABLE
            )
        } else {
            PendingIntent.getActivity(
                this@DownloadService1,
                NONE, notificationIntent,
                NONE
            )
        }
        // The percentage comes from the file's current length on disk and the item's size, passed
        // to l_2.g.
        val progress = l_2.g(file.length(), item.size)

        val notification = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationCompat.Builder(this@DownloadService1, "downloadId").apply {
                setContentTitle(title)
                setContentText("Downloading $progress%")
                setSmallIcon(R.mipmap.ic_launcher)
                setContentIntent(pendingIntent)
                setVibrate(LongArray(1) { 0L })
                setAutoCancel(false)
            }.build()
        } else {
            // Without a channel, this branch shows the app name instead of the title argument.
            NotificationCompat.Builder(this@DownloadService1).apply {
                setContentTitle(getString(R.string.app_name))
                setSmallIcon(R.mipmap.ic_launcher)
                setContentText("Downloading $progress%")
                setPriority(0)
                setContentIntent(pendingIntent)
                setVibrate(LongArray(1) { 0L })
                setAutoCancel(false)
            }.build()
        }

        notificationManager.notify(333, notification)
    }

    /**
     * Auto-cancel is on, so tapping the notice dismisses it. activity defaults to null and is
     * forwarded to l_2.h.
     */
    fun showNotification(title: String, text: String, activity: String? = null) {
        val notificationIntent = l_2.h(this, activity)
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                this@DownloadService1,
                NONE, notificationIntent,
                PendingIntent.FLAG_MUTABLE
            )
        } else {
            PendingIntent.getActivity(
                this@DownloadService1,
                NONE, notificationIntent,
                NONE
            )
        }

        val notification = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationCompat.Builder(this@DownloadService1, "downloadId").apply {
                setContentTitle(title)
                setContentText(text)
                setSmallIcon(R.mipmap.ic_launcher)
            }
        } else {
            NotificationCompat.Builder(this@DownloadService1).apply {
                setContentTitle(title)
                setContentText(text)
                setSmallIcon(R.mipmap.ic_launcher)
                setPriority(0)
            }
        }.apply {
            setContentIntent(pendingIntent)
            setAutoCancel(true)
        }.build()

        notificationManager.notify(333, notification)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        g0_2.i("Service onStartCommand", "downloadFlow")
        // This must come before any helper that posts a notification, because it is the only place
        // notificationManager is set.
        notificationManager =
            ContextCompat.getSystemService(this, NotificationManager::class.java) as NotificationManager
        // The channel id must match the "downloadId" used by every builder. Creating a channel
        // that already exists is allowed, so repeated starts are fine.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel =
                NotificationChannel(
                    "downloadId",
                    "Foreground Service Channel",
                    NotificationManager.IMPORTANCE_LOW
                )
            notificationManager.createNotificationChannel(notificationChannel)
        }
        // The title falls back to the app name when the intent or its "currentDownloadItem" extra
        // is missing.
        var title = getString(R.string.app_name)
        intent?.let {
            val currentDownloadItem = it.getParcelableExtra<DownloadItem>("currentDownloadItem")
            currentDownloadItem?.let { title = it.title }
        }

        val notificationIntent =
            l_2.h(this, null)

        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                this@DownloadService1,
                NONE,
                notificationIntent,
                PendingIntent.FLAG_MUTABLE
            )
        } else {
            PendingIntent.getActivity(
                this@DownloadService1,
                NONE,
                notificationIntent, NONE
            )
        }

        val notification = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationCompat.Builder(this@DownloadService1, "downloadId").apply {
                setContentTitle(title)
                // NONE is 0, so the first notification reads "Downloading 0%".
                setContentText("Downloading ${NONE}%")
                setSmallIcon(R.mipmap.ic_launcher)
            }
        } else {
            NotificationCompat.Builder(this@DownloadService1).apply {
                setContentTitle(getString(R.string.app_name))
                setContentText("Downloading ${NONE}%")
                setSmallIcon(R.mipmap.ic_launcher)
                setPriority(0)
            }
        }.apply {
            setContentIntent(pendingIntent)
            setAutoCancel(false)
        }.build()
        // The service is promoted to the foreground before the download is launched, and its
        // notification uses the same id 333 that later updates replace.
        startForeground(333, notification)

        g0_2.i("Service onHandleIntent", "downloadFlow")
        isActive = true
        intent?.let {
            // Each start launches in a new scope on the Default dispatcher. The service instance
            // is passed along with the intent.
            CoroutineScope(Dispatchers.Default).launch {
                repository.downloadAndProcess1(intent, this@DownloadService1)
            }
        } ?: run {
            g0_2.i("Service intent is null", "downloadFlow")
        }
        // START_NOT_STICKY means the system does not recreate the service after killing it, unless
        // start intents are still pending.
        return START_NOT_STICKY
    }

    /**
     * Returning null makes this a started-only service that cannot be bound.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        g0_2.i("Service destroyed", "downloadFlow")
    }

    /**
     * This logs the same message as onDestroy, so the log does not tell the two events apart.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        g0_2.i("Service destroyed", "downloadFlow")
    }

    companion object {
        const val NONE = 0
    }
}
