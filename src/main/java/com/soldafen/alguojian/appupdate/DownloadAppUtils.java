/*
 * Downloads the APK with FileDownloader into external storage. Progress is reported three ways:
 * the optional forced-update dialog, the caller's UpdateProgressCallBack, and a broadcast. The
 * file path goes in the static downloadUpdateApkFilePath, which each call overwrites. When
 * external storage is not mounted, nothing is downloaded and the case is only logged.
 */
package com.soldafen.alguojian.appupdate;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.util.Log;

import com.soldafen.alguojian.appupdate.CallBack.UpdateProgressCallBack;
import com.soldafen.alguojian.appupdate.dialog.EnforceUpdateProgressDialog;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadLargeFileListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;

class DownloadAppUtils {

	private static final String TAG = "DownloadAppUtils";
	public static String downloadUpdateApkFilePath;

	/**
	 * 下载
	 *
	 * @param context context
	 * @param path    下载地址
	 */
	public static void download(final Context context, String path, String serverVersionName,final UpdateProgressCallBack updateProgressCallBack,
								final EnforceUpdateProgressDialog enforceUpdateProgressDialog) {
		final String packageName = context.getPackageName();
		// 检查SD卡是否存在
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			// 获得存储卡的路径
			downloadUpdateApkFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator +
					packageName + "_" + serverVersionName + System.currentTimeMillis() + ".apk";
			// FileDownloader must be set up with a context before getImpl() creates the task.
			FileDownloader.setup(context);
			FileDownloader.getImpl().create(path)
					.setPath(downloadUpdateApkFilePath)
					.setListener(new FileDownloadLargeFileListener() {
						@Override
						protected void pending(BaseDownloadTask task, long soFarBytes, long totalBytes) {

						}

						@Override
						protected void progress(BaseDownloadTask task, long soFarBytes, long totalBytes) {
							// The result is truncated: 2,500,000 of 10,000,000 bytes gives 25, and
							// 9,999,999 of 10,000,000 gives 99, so 100 only comes from
							// completed(). A totalBytes of zero or less gives 0 and avoids a
							// division by zero.
							int progress = totalBytes > 0 ? (int) (soFarBytes * 100.0 / totalBytes) : 0;
							if(enforceUpdateProgressDialog!=null){
								enforceUpdateProgressDialog.setProgress(progress);
							}
							// updateProgressCallBack is not null-checked, so it must be set with
							// setDownProgressListener before the update starts.
							updateProgressCallBack.downloadProgress(progress);
							send(context,progress,serverVersionName);
						}

						@Override
						protected void completed(BaseDownloadTask task) {
							if(enforceUpdateProgressDialog!=null){
								enforceUpdateProgressDialog.setProgress(100);
							}
							updateProgressCallBack.downloadProgress(100);
							send(context,100,serverVersionName);
						}

						@Override
						protected void paused(BaseDownloadTask task, long soFarBytes, long totalBytes) {

						}

						@Override
						protected void error(BaseDownloadTask task, Throwable e) {
							// no progress report: 100 would start the install of a missing file
							if(enforceUpdateProgressDialog!=null){
								// Only the forced dialog is closed on failure; the progress
								// callback and the broadcast get no notice of the error.
								enforceUpdateProgressDialog.dismiss();
							}

							System.out.println("----下载出错了" + e.toString());
						}

						@Override
						protected void warn(BaseDownloadTask task) {

						}
					})
					.start();
		} else {
			Log.i(TAG, "没有SD卡");
		}
	}

	private static void send(Context context,int progress,String title){
		// Receivers of this action get progress as 0 to 100 and the server version name under the
		// "title" extra.
		Intent intent = new Intent("com.caltara.firefighting");
		intent.putExtra("progress",progress);
		intent.putExtra("title",title);
		context.sendBroadcast(intent);
	}

}
