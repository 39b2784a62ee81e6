/*
 * Builds and posts a system notification that shows a title and an expandable message and, when
 * tapped, opens MainKtActivity in a freshly cleared task. Each call rebuilds the launch intent,
 * the style and the builder. On Android 8 and later it also registers the notification channel
 * before posting, so no separate setup call is needed first.
 */
package com.dravitec.childgrowthstandards.utils.helpers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build

import androidx.core.app.NotificationCompat

import com.dravitec.childgrowthstandards.MainKtActivity
import com.dravitec.childgrowthstandards.R

object AppNotificationHelper {
    const val CHANNEL_ID = "10001"
    const val CHANNEL_NAME = "CEH"

    fun sendNotification(ctx: Context, notificationId: Int, title: String, message: String) {
        val intent = Intent(ctx, MainKtActivity::class.java)
        // Combining NEW_TASK with CLEAR_TASK empties any existing task, so a tap always lands on a
        // fresh MainKtActivity rather than on whatever screen was open.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // Request code 0 is the same on every call, so all notifications share one PendingIntent,
        // and FLAG_UPDATE_CURRENT replaces its extras each time. Android 12 requires the
        // mutability flag.
        val pendingIntent =
            PendingIntent.getActivity(ctx, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        // BigTextStyle lets the full message show when the notification is expanded; the content
        // text set below is what appears while collapsed.
        val bigTextStyle: NotificationCompat.BigTextStyle = NotificationCompat.BigTextStyle()
        bigTextStyle.bigText(message).setBigContentTitle(title)
        val mNotificationManager = ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val builder = NotificationCompat.Builder(ctx, CHANNEL_ID)
        builder.setSmallIcon(R.drawable.baby)
        builder.setContentTitle(title)
        builder.setAutoCancel(true)
        builder.setContentText(message)
        builder.setContentIntent(pendingIntent)
        builder.setStyle(bigTextStyle)
        // Priority, lights and defaults on the builder only take effect below Android 8; from
        // Android 8 on, the channel's importance and light settings govern instead.
        builder.priority = NotificationCompat.PRIORITY_DEFAULT
        builder.setLights(Color.BLUE, 500, 500)
        builder.setDefaults(NotificationCompat.DEFAULT_ALL)

        // Re-creating a channel with an existing ID does not reset its importance, so user changes
        // made in system settings survive repeated calls.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val notificationChannel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance)
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.YELLOW
            notificationChannel.setShowBadge(true)
            mNotificationManager.createNotificationChannel(notificationChannel)
            builder.setChannelId(CHANNEL_ID)
        }
        val notification = builder.build()
        // Posting again with the same notificationId replaces the earlier notification instead of
        // adding a second one.
        mNotificationManager.notify(notificationId, notification)
    }
}
