package com.pelnemex.wrap.scan.locknotification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.timewarpscan.timewarpfilter.warpscan.facescanner.slitscan.warpfilter.R

/**
 * The lock-screen reminder the home screens keep running (they start it with
 * startForegroundService when it is not running): a foreground service with an ongoing
 * notification.
 */
class ServiceClass : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Notification channels exist only from API 26; creating one that already exists only
        // updates its name, so repeating this on every start keeps a single channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, getString(R.string.lock_screen_channel), NotificationManager.IMPORTANCE_LOW)
            )
        }
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_lock_idle_alarm)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(getString(R.string.lock_screen_reminder))
            .setOngoing(true)
            .build()
        // A service started with startForegroundService must call startForeground promptly.
        startForeground(NOTIFICATION_ID, notification)
        // If the process is killed, the system recreates the service and calls onStartCommand
        // again with a null intent, which is fine because the intent is never read.
        return START_STICKY
    }

    companion object {
        /**
         * Changing this id makes a new channel, and the user's settings for the old one no longer
         * apply.
         */
        private const val CHANNEL_ID = "lock_screen_reminder"
        /**
         * startForeground needs a nonzero id.
         */
        private const val NOTIFICATION_ID = 1
    }
}
