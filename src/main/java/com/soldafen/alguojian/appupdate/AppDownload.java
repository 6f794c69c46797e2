/*
 * Starts an in-app APK update. An instance from into(Activity) is set up through chained setters,
 * then startUpdate() optionally shows a blocking progress dialog, checks whether the active
 * network is Wi-Fi, and either downloads at once or first asks the user through a ConfirmDialog.
 * Inside the callbacks, a non-null progress dialog marks a forced update: the caller's click
 * callbacks fire only when there is no dialog, and cancelling a forced update finishes the
 * activity. The download itself goes to DownloadAppUtils.download with the URL, version name,
 * progress callback and dialog.
 */
package com.soldafen.alguojian.appupdate;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.soldafen.alguojian.appupdate.CallBack.ClickCallback;
import com.soldafen.alguojian.appupdate.CallBack.UpDateCallback;
import com.soldafen.alguojian.appupdate.CallBack.UpdateProgressCallBack;
import com.soldafen.alguojian.appupdate.dialog.ConfirmDialog;
import com.soldafen.alguojian.appupdate.dialog.EnforceUpdateProgressDialog;

public class AppDownload {
	/**
	 * 所需要下载的路径
	 */
	private String apkPath = "";
	/**
	 * 服务器校验versionName
	 */
	private String serverVersionName = "";
	/**
	 * 需要点击回调
	 */
	private UpDateCallback updateClickCallback;
	/**
	 * wifi下回调触发的
	 */
	private ClickCallback noWifiClickCallback;
	/**
	 * 更新回调
	 */
	private UpdateProgressCallBack updateProgressCallBack;
	/**
	 * 上下文
	 */
	private Activity activity;

	public static boolean needFitAndroidN = true;
	/**
	 * notification bar icon
	 */
	private int notificationIcon = R.mipmap.ic_launcher;
	/**
	 * 是否强制更新
	 */
	private boolean enforceUpdate = false;
	/**
	 * 强制更新的更新内容
	 */
	private String updateInfo = "";

	public static boolean showNotification = true;

	/**
	 * 设置是否强制更新
	 */
	public AppDownload setEnforceUpdate(boolean enforceUpdate) {
		this.enforceUpdate = enforceUpdate;
		return this;
	}

	/**
	 * Only this factory sets activity, which the dialogs, the connectivity lookup and the download
	 * all use, so build instances here before calling the setters.
	 */
	public static AppDownload into(Activity context) {
		return new AppDownload(context);
	}

	private AppDownload(Activity context) {
		this.activity = context;
	}

	/**
	 * Leaves activity null, because only the private constructor assigns it.
	 */
	public AppDownload() {
	}

    /**
     * 设置下载路径
     * @param path  下载的文件路径
     */
	public AppDownload setUpdatePath(String path) {
		this.apkPath = path;
		return this;
	}

    /**
     * 点击更新的回调（如果是wifi直接回调，不是wifi提示切换状态）
     */
	public AppDownload setOnUpdateClick(UpDateCallback updateCallback) {
		this.updateClickCallback = updateCallback;
		return this;
	}

	public AppDownload setDownProgressListener(UpdateProgressCallBack updateProgressCallBack) {
		this.updateProgressCallBack = updateProgressCallBack;
		return this;
	}

    /**
     * 点击wifi的提示的回调
     */
	public AppDownload setOnUpdateNoWifiClick(ClickCallback updateCallback) {
		this.noWifiClickCallback = updateCallback;
		return this;
	}

	public AppDownload setUpdateInfo(String updateInfo) {
		this.updateInfo = updateInfo;
		return this;
	}

	public AppDownload setVersionName(String versionName) {
		this.serverVersionName = versionName;
		return this;
	}

	public AppDownload setNotificationIcon(int notificationIcon){
		this.notificationIcon = notificationIcon;
		return this;
	}

	public int getNotificationIcon(){
		return notificationIcon;
	}

	/**
	 * The forced-update dialog is shown before the network check, so it is already on screen while
	 * the Wi-Fi confirmation is pending.
	 */
	public void startUpdate() {
		EnforceUpdateProgressDialog enforceUpdateProgressDialog = null;
		if (enforceUpdate) {
			enforceUpdateProgressDialog = new EnforceUpdateProgressDialog(activity);
			enforceUpdateProgressDialog.show();
		}
		judgmentIsWifi(enforceUpdateProgressDialog);
	}

	private void judgmentIsWifi(EnforceUpdateProgressDialog enforceUpdateProgressDialog) {
			if (isWifiConnected(activity)) {
				// A forced update skips the click callback, so the caller hears nothing and the
				// progress dialog reports instead.
				if (updateClickCallback != null && enforceUpdateProgressDialog==null) {
	                        updateClickCallback.success();
	                    }
	                    DownloadAppUtils.download(activity, apkPath, serverVersionName, updateProgressCallBack, enforceUpdateProgressDialog);
	        } else {
			// Off Wi-Fi (mobile data, or no active network at all), nothing downloads until the
			// user confirms.
			new ConfirmDialog(activity, "目前手机不是WiFi状态\n确认是否继续下载更新？", new ClickCallback() {
				@Override
				public void cancel() {
					// A forced update cannot be declined, so cancelling closes the activity
					// instead of notifying the caller.
					if (enforceUpdateProgressDialog!=null){
						activity.finish();
					} else {
						if (noWifiClickCallback != null) {
							noWifiClickCallback.cancel();
						}
					}
				}

				@Override
				public void success() {
					if (noWifiClickCallback != null && enforceUpdateProgressDialog==null) {
						noWifiClickCallback.success();
					}
					// After confirmation the download uses the same arguments as the Wi-Fi path.
					DownloadAppUtils.download(activity, apkPath, serverVersionName, updateProgressCallBack, enforceUpdateProgressDialog);
				}
			}).show();
		}
	}

	/**
	 * 判断当前连接的网络是否是WIFI
	 *
	 * @return true 连接的是WIFI
	 */
	private static boolean isWifiConnected(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Returns false when the service is missing, when no network is active, or when the active
		// network is of any type other than TYPE_WIFI.
		if (connectivityManager != null) {
			NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
			if (activeNetworkInfo != null && activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
				return true;
			}
		}
		return false;
	}

}
