package com.solrovia.commonlib.event;

/**
 * Constant order fixes ordinal(), so add new types at the end; inserting one earlier shifts every
 * later ordinal. Renaming a constant changes its name() and breaks valueOf on the old name.
 */
public enum EventType {
	/*
	 * wifi状态改变
	 */
	WIFI_STATE_CHANGED,
	/*
	 * wifi连接成功（无WIFI钥匙）
	 */
	WIFI_CONNECTED,
	/*
	 * wifi断开连接（无WIFI钥匙）
	 */
	WIFI_DISCONNECTED,
	/*
	 * 认证出错（此时Wifi连接成功）
	 */
	AUTHENTICATING_ERROR,
	/*
	 * 断开当前wifi
	 */
	DISCONNECT_CURRENT_WIFI,
	/*
	 * 帐户登录成功
	 */
	ACCOUNT_LOGIN_SUCCESS,

	/**
	 * 网络可用
	 */
	NETWORK_AVAILABLE,

	/*
	 * 帐户信息更新
	 */
	ACCOUNT_USERINFO_UPDATE,

	/**
	 * fileshare 我要接收，点击我要发送弹出对话框
	 */
	EVENT_FILESHARE_RECEIVE_FILEINFO,
	/*
	 *手机刷新下载列表的情况 
	 */
	EVENT_FILESHARE_DOWNLOAD_CHANGED,
	EVENT_FILESHARE_SENDED_CHANGED,

	/**
	 * 发送端状态改变
	 */
	EVENT_FILESHARE_SENDER_STATE_CHANGED,

	/**
	 * 接收端状态改变
	 */
	EVENT_FILESHARE_RECEIVE_STATE_CHANGED,
	/**
	 * 文件分享出错
	 */
	EVENT_FILESHARE_ERROR,

	/**
	 * 空间不够
	 */
	EVENT_FILESHARE_NOT_ENOUGH_SPACE,

	EVENT_FILESHARE_RECEIVER_DOWNLOAD_ACTIVITY_CLOSED,

	EVENT_FILESHARE_SEND_FILE_ACTIVITY_CLOSED,

	SPLASH_DOWNLOAD_COMPLETE, // 开机图片下载完成

	WIFI_STARTING, // wifi启动

	/***************** 加速中心 ****************************/
	BUTTON_DOWNLOADING_STATE, // 更新button状态，现在已下载的大小
	BUTTON_PAUSE, // 更新button状态，暂停下载
	BUTTON_DOWNLOAD_STATE, // 更新button状态，下载状态
	BUTTON_INSTALL_STATE, // 更新button状态，安装状态
	BUTTON_ERROR, // 更新button状态，错误状态
	CONNECTING_STATE, // 更新button状态，连接中
	BUTTON_WATIING, // 更新button状态 ,等待
	EVENT_TYPE_DELETE, // 删除
	EVENT_TYPE_UNINSTALL, // 卸载应用
	EVENT_TYPE_INSTALL, // 新安装应用

	/**
	 * This is a separate constant from NETWORK_AVAILABLE above. Enum constants compare by
	 * identity, so a handler checking one never sees the other.
	 */
	EVENT_TYPE_NET_AVAILABLE, // 网络可用
	EVENT_TYPE_NET_UNAVAILABLE, // 网络不可用
	EVENT_TYPE_SHOW_SCROLL_GUID,
	EVENT_TYPE_UPGRADE, // 应用更新
	EVENT_TYPE_APP_CHANGE, // 应用变化
	EVENT_TYPE_APKFILE_DELETE, // Apk文件删除
	EVENT_TYPE_PLUG_LONGCLICK, // 长点击指定位置treeview
}
