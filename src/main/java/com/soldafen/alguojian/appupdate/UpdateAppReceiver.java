/*
 * Turns download progress broadcasts into one updating notification and starts the system
 * installer on the APK at DownloadAppUtils' path. setNotification must run first, because
 * onReceive ignores every broadcast while no NotificationManager is held or while
 * AppDownload.showNotification is false.
 */
package com.soldafen.alguojian.appupdate;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Shows the download's progress in a notification from DownloadAppUtils' broadcasts, and hands
 * the downloaded APK to the package installer.
 */
public class UpdateAppReceiver extends BroadcastReceiver {
    private static final String CHANNEL = "update";
    private static final int ID = 1001;
    private NotificationManager manager;

    public void setNotification(Context context) {
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O on; low importance keeps the repeated
        // progress updates quiet.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "更新", NotificationManager.IMPORTANCE_LOW));
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (manager == null || !AppDownload.showNotification) {
            return;
        }
        // A missing extra counts as 0 percent; the title switches to the finished text once
        // progress reaches 100.
        int progress = intent.getIntExtra("progress", 0);
        Notification notification = new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(R.mipmap.logo)
                .setContentTitle(progress < 100 ? "正在下载" : "下载完成")
                .setContentText(intent.getStringExtra("title"))
                .setProgress(100, progress, false)
                .setOnlyAlertOnce(true)
                .build();
        // Reusing the same ID replaces the previous progress notification, and setOnlyAlertOnce
        // keeps later updates from alerting again.
        manager.notify(ID, notification);
    }

    public void startInstall(Context context) {
        File apk = new File(DownloadAppUtils.downloadUpdateApkFilePath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        // From Android N on, a file uri handed to another app is refused, so when needFitAndroidN
        // is set a FileProvider content uri is used together with a read grant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && AppDownload.needFitAndroidN) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK is needed because the context passed in need not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
