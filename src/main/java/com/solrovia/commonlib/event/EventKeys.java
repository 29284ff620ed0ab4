/*
 * Defines the string keys that name analytics events, grouped under headings for the home screen,
 * the profile page, the tool center, file sharing, ads, sharing channels, settings and the wifi
 * query pages. The class holds only public static final String constants, with no methods and no
 * mutable state, so nothing here depends on call order. Each field is initialised from a literal
 * and is therefore a compile-time constant that Java copies into every class that reads it, so
 * changing a value takes effect only in classes recompiled afterwards. The string value, not the
 * field name, is the key that gets recorded, so renaming a field leaves recorded data unchanged
 * but editing a value starts a new event.
 */
package com.solrovia.commonlib.event;

/**
 * Every key is a plain String, so the compiler cannot catch a misspelled literal typed in place of
 * one of these fields; referring to the field is the only check this class offers.
 */
public class EventKeys {
    // 首页
    public static final String CONNECT_SPEED_RETEST = "connect_speed_retest";// 重新优化
    /**
     * This is the first-run counterpart of CONNECT_SPEED_RETEST above; the two differ only by the
     * retest suffix, so both must stay distinct strings for first runs and reruns to be counted
     * apart.
     */
    public static final String CONNECT_SPEED_TEST = "connect_speed_test";// 优化网速
    public static final String CONNECT_FAIL = "connect_fail";// 连接失败
    public static final String LOOK_PWD = "look_pwd";// 查看密码
    public static final String OUT_CONNECT = "out_connect";// 退出连接
    /**
     * These four keys bucket the number of wifi results found, and the ranges exist only in their
     * names; this class contains no logic that maps a count to a key, so whatever code picks a
     * bucket defines where each boundary falls.
     */
    public static final String WIFI_ITEM_COUNT_ZERO = "wifi_item_count_zero";// wifi结果数0
    public static final String WIFI_ITEM_COUNT_1_3 = "wifi_item_count_1_3";// wifi结果数1-3
    public static final String WIFI_ITEM_COUNT_3_5 = "wifi_item_count_3_5";// wifi结果数3-5
    public static final String WIFI_ITEM_COUNT_5 = "wifi_item_count_5";// wifi结果数5以上
    /**
     * The upload keys come in ok/fail pairs, one for files and one for passwords, so each upload
     * outcome is recorded under exactly one of two distinct keys.
     */
    public static final String UPLOAD_WIFI_FILE_OK = "upload_wifi_file_ok";// 上传wifi文件成功
    public static final String UPLOAD_WIFI_FILE_FAIL = "upload_wifi_file_fail";// 上传wifi文件失败
    public static final String UPLOAD_WIFI_PASSWORD_OK = "upload_wifi_password_ok";// 上传wifi密码成功
    public static final String UPLOAD_WIFI_PASSWORD_FAIL = "upload_wifi_password_fail";// 上传wifi密码失败
    public static final String WIFI_QUERY_FOUND = "wifi_query_found";// 发现WIFI
    public static final String WIFI_QUERY_OK = "wifi_query_ok";// 查询密码成功
    public static final String WIFI_QUERY_FAIL = "wifi_query_fail";// 查询密码失败
    /**
     * The request keys split wifi-password queries from non-password ones, and each kind has
     * consume, start and success variants, so counting a successful request is separate from
     * counting the start of one.
     */
    public static final String REQUEST_CONSUME_WIFI = "request_consume_wifi";// 请求查询wifi密码消耗次数
    public static final String REQUEST_CONSUME_UNWIFI = "request_consume_unwifi";// 请求查询非wifi密码消耗次数
    public static final String REQUEST_START_WIFI = "request_start_wifi";// 请求启动wifi查询密码
    public static final String REQUEST_SUCCESS_WIFI = "request_success_wifi";// 请求启动wifi查询密码成功
    public static final String REQUEST_START_UNWIFI = "request_start_unwifi";// 请求启动wifi非查询密码
    public static final String REQUEST_SUCCESS_UNWIFI = "request_success_unwifi";// 请求启动wifi非查询密码成功
    public static final String NEW_WIFI = "new_wifi";// 搜索wifi出来
    public static final String POLLING = "polling";// 轮询进入连接
    /**
     * SERVER_HAVE_PWD and its success key pair with SERVER_HAVE_PWD_FAILURE, which is declared
     * further down; where a field sits in the class does not affect its value or its use.
     */
    public static final String SERVER_HAVE_PWD = "server_have_pwd";// 服务器密码连接wifi
    public static final String SERVER_HAVE_PWD_SUCCESS = "server_have_pwd_success";// 服务器密码连接wifi成功
    public static final String APP_MAIN = "app_main";// 主程序入口
    public static final String WIFI_SHARE_WEXIN_SUCCESS = "wifi_share_wexin_success";// 微信好友分享成功
    public static final String WIFI_SHARE_WEXIN_FAILED = "wifi_share_wexin_failed";// 微信好友分享失败
    public static final String WIFI_SHARE_WEXINPYQ_SUCCESS = "wifi_share_wexinpyq_success";// 微信朋友圈分享成功
    public static final String WIFI_SHARE_WEXINPYQ_FAILED = "wifi_share_wexinpyq_failed";// 微信朋友圈分享失败
    public static final String APP_SHARE_UNCONNECTION = "app_share_unconnection";// 软件推广分享(未联网用)
    public static final String WIFI_DOUBLECLICK_SCROLL_TOP = "wifi_doubleclick_scroll_top";// wifi双击回到列表顶部
    public static final String DISCOVER_DOUBLECLICK_SCROLL_TOP = "discover_doubleclick_scroll_top";// discover双击回到列表顶部
    /**
     * This lowercase key is separate from DISCOVER_TAB further down, which uses an uppercase value
     * with a trailing underscore, so the two never produce the same string.
     */
    public static final String DISCOVER_ALL_TAB = "discover_all_tab";// All标签

    // 我的
    public static final String MY_HEADER_IMG = "my_header_img";// 头像
    /**
     * The profile-page keys share the my_ prefix in their values, except user_grade, switch_user,
     * temp_root and root, which have no prefix and will not match a search on my_.
     */
    public static final String MY_PHONE = "my_phone";// 绑定手机
    public static final String MY_PWDSET = "my_pwdset";// 设置密码
    public static final String MY_MAIL = "my_mail";// 绑定邮箱
    public static final String MY_SIGN_IN = "my_sign_in";// 签到
    public static final String MY_SET = "my_set";// 设置
    public static final String USER_GRADE = "user_grade";// 积分等级
    public static final String MY_ACCOUNT = "my_account";// 我的账户
    public static final String MY_NAME = "my_name";// 改昵称
    public static final String MY_SEX = "my_sex";// 改性别
    public static final String SWITCH_USER = "switch_user";// 切换用户
    public static final String TEMP_ROOT = "temp_root";// 临时root
    public static final String ROOT = "root";// root

    // 优化中心
    public static final String TOOL_SPEED_UP = "tool_speed_up";// 一键加速
    public static final String TRASH_CLEAN_ONE_KEY_CLEAN = "trash_clean_one_key_clean";// 一键清理
    public static final String TRASH_CLEAN_DEEP_CLEAN = "trash_clean_deep_clean";// 深度清理
    public static final String TRASH_CLEAN_STOP_SCAN = "trash_clean_stop_scan";// 停止扫描
    public static final String TRASH_CLEAN = "trash_clean";// 垃圾清理

    /**
     * This completes the success/failure pair with SERVER_HAVE_PWD_SUCCESS in the home-screen
     * group, even though it is declared outside that group.
     */
    public static final String SERVER_HAVE_PWD_FAILURE = "server_have_pwd_failure";// 服务器密码连接wifi失败

    // 线上统计事件
    public static final String GET_SERVER_PWD_OK = "get_server_pwd_ok";// 获取服务器密码成功
    public static final String GET_SERVER_PWD_FAIL = "get_server_pwd_fail";// 获取服务器密码失败

    // 锁屏统计
    public static final String APPLICATION = "application";// 工具中心
    /**
     * This key has no comment of its own; its value is just the lowercase form of the field name,
     * like most keys in the lowercase groups.
     */
    public static final String ACTION_USER_PRESENT = "action_user_present";

    /**
     * The tool click keys and the security/speedtest end keys that follow form a grid: each of the
     * two end screens has fileshare, fivestar, clean and feedback variants, so adding an action
     * means adding one key per screen.
     */
    public static final String TOOL_SPEEDUP_ONCLICK = "tool_speedup_onclick";
    public static final String TOOL_CLEANUP_ONCLICK = "tool_cleanup_onclick";
    public static final String TOOL_HOTSPOT_ONCLICK = "tool_hotspot_onclick";
    public static final String TOOL_LAUNCHER_SPEEDUP_ONCLICK = "tool_launcher_speedup_onclick";
    public static final String SECURITY_END_FILESHARE = "security_end_fileshare";
    public static final String SECURITY_END_FIVESTAR = "security_end_fivestar";
    public static final String SPEEDTEST_END_FILESHARE = "speedtest_end_fileshare";
    public static final String SPEEDTEST_END_FIVESTAR = "speedtest_end_fivestar";
    public static final String SECURITY_END_CLEAN = "security_end_clean";
    public static final String SECURITY_END_FEEDBACK = "security_end_feedback";

    public static final String SPEEDTEST_END_CLEAN = "speedtest_end_clean";
    public static final String SPEEDTEST_END_FEEDBACK = "speedtest_end_feedback";

    // 第一次帮助提示
    public static final String WIFI_MASTER_PWD_STATE_FIRST = "wifi_master_pwd_state_first";
    public static final String MOBO_WIFI_PWD_STATE_FIRST = "mobo_wifi_pwd_state_first";

    // WIFI 连接情况
    public static final String WIFI_CONNECTION = "wifi_connection";
    public static final String WIFI_CLOSE = "wifi_close";
    public static final String WIFI_CONNECTION_RECOMMEND_OPEN = "wifi_connection_recommend_open";
    public static final String WIFI_CONNECTION_RECOMMEND_CLOSE = "wifi_connection_recommend_close";
    public static final String WIFI_DISCONNECTION = "wifi_disconnection";
    public static final String WIFI_SHARE_SINA_SUCCESS = "wifi_share_sina_success";// 新浪微博分享成功
    public static final String WIFI_SHARE_SINA_FAILED = "wifi_share_sina_failed";// 新浪微博分享失败
    public static final String APP_SHARE = "app_share"; // 分享
    /**
     * From here on many values are uppercase and identical to their field names, while the earlier
     * groups use lowercase values; keys are matched as exact, case-sensitive strings, so
     * FILE_SHARE_MESSAGES and file_share share no prefix.
     */
    public static final String FILE_SHARE_MESSAGES = "FILE_SHARE_MESSAGES";// 短信传输页面
    /**
     * Values are kept exactly as spelled, so BLUTOOTH and BLOOTH in these keys are the recorded
     * strings and a search for the correctly spelled word will not find them.
     */
    public static final String FILE_SHARE_BLUTOOTH = "FILE_SHARE_BLUTOOTH";// 蓝牙传输界面
    public static final String FILE_SHARE_APK_SUCCESS = "FILE_SHARE_APK_SUCCESS";// 传输成功的apk数量
    public static final String FILE_SHARE_FILE_SUCCESS = "FILE_SHARE_FILE_SUCCESS";// 传输成功的文件数量
    public static final String FILE_SHARE_BLOOTH_CLICK = "FILE_SHARE_BLOOTH_CLICK";// 我要发送--蓝牙分享点击的次数
    public static final String FILE_SHARE_BLOOTH_SEND_APP = "FILE_SHARE_BLOOTH_SEND_APP";// 蓝牙传输--应用的点击量
    public static final String FILE_SHARE_BLOOTH_SEND_PIC = "FILE_SHARE_BLOOTH_SEND_PIC";// 蓝牙传输--图片的点击量
    public static final String FILE_SHARE_RECEIVE_FILE = "FILE_SHARE_RECEIVE_FILE";// 收到的文件数量
    public static final String FILE_SHARE_HELP = "FILE_SHARE_HELP";// 蓝牙传输帮助点击次数
    public static final String FILE_SHARE_RESEND = "FILE_SHARE_RESEND";// 蓝牙传输——重新搜索点击次数
    public static final String DOWNLOADMANAGE = "DOWNLOADMANAGE";// 下载管理 点击量
    public static final String DOWNLOADMANAGE_INSTALL = "DOWNLOADMANAGE_INSTALL";// 下载管理安装量
    public static final String DOWNLOADMANAGE_DELETE = "DOWNLOADMANAGE_DELETE";// 下载管理删除量
    public static final String APPWALL_ENTER = "APPWALL_ENTER";
    /**
     * The app wall keys come in download/install pairs numbered by card, one pair for each of
     * cards 1 to 3, and the speed and clean card keys below follow the same download/install
     * pattern.
     */
    public static final String APPWALL_CARD_1_DOWNLOAD = "APPWALL_CARD_1_DOWNLOAD";
    public static final String APPWALL_CARD_1_INSTALL = "APPWALL_CARD_1_INSTALL";
    public static final String APPWALL_CARD_2_DOWNLOAD = "APPWALL_CARD_2_DOWNLOAD";
    public static final String APPWALL_CARD_2_INSTALL = "APPWALL_CARD_2_INSTALL";
    public static final String APPWALL_CARD_3_DOWNLOAD = "APPWALL_CARD_3_DOWNLOAD";
    public static final String APPWALL_CARD_3_INSTALL = "APPWALL_CARD_3_INSTALL";
    public static final String SPEED_CARD1_DOWNLOAD = "SPEED_CARD1_DOWNLOAD";
    public static final String SPEED_CARD1_INSTALL = "SPEED_CARD1_INSTALL";
    public static final String CLEAN_CARD2_DOWNLOAD = "CLEAN_CARD2_DOWNLOAD";
    public static final String CLEAN_CARD2_INSTALL = "CLEAN_CARD2_INSTALL";

    /**
     * This lowercase key and the uppercase FILE_SHARE_ keys in the file sharing section are
     * different strings, so a lookup by prefix on either spelling misses the other group.
     */
    public static final String FILE_SHARE = "file_share"; // 文件分享
    public static final String MOVE_BACK = "move_back"; // 点击返回
    public static final String PERSON_HOTSPOT = "person_hotspot";
    public static final String SPEED_UP_TRASH_CLEAN = "speed_up_trash_clean";
    public static final String PERSON_HOTSPOT_OPEN = "person_hotspot_open";
    public static final String SETTING_SUGGESTION = "setting_suggestion";
    public static final String SETTING_VERSION_UPDATE = "setting_version_update";
    public static final String SETTING_VERSION_UPDATE_DOWNLOAD = "setting_version_update_download";
    public static final String SETTING_ABOUT = "setting_about";
    public static final String SETTING_SIGN_LAST_MONTH = "setting_sign_last_month";
    public static final String SETTING_SIGN_THIS_MONTH = "setting_sign_this_month";
    /**
     * This sits apart from CONNECT_OK and CONNECT_OK_DISABLE_NETWORK near the end of the class,
     * but it belongs with them, with enable and disable as its two outcomes.
     */
    public static final String CONNECT_OK_ENABLE_NETWORK = "connect_ok_enable_network"; // 连接成功（该wifi可用）

    // 文件分享
    public static final String FILE_SHARE_SEND_BUTTON = "FILE_SHARE_SEND_BUTTON";// 我要发送
    public static final String FILE_SHARE_RECEIVE_BUTTON = "FILE_SHARE_RECEIVE_BUTTON";// 我要接收
    public static final String FILE_SHARE_CHOOSE_DEVICE = "FILE_SHARE_CHOOSE_DEVICE";// 选择内容许连接；
    public static final String FILE_SHARE_UPDATE_DEVICE = "FILE_SHARE_UPDATE_DEVICE";// 更新列表；
    public static final String FILE_SHARE_CHOOSE_APP_SEND = "FILE_SHARE_CHOOSE_APP_SEND";// 选择要发送的应用；
    public static final String FILE_SHARE_CHOOSE_PIC_SEND = "FILE_SHARE_CHOOSE_PIC_SEND";// 选择要发送的图片；
    public static final String FILE_SHARE_SEND_CANCEL_FILE = "FILE_SHARE_SEND_CANCEL_FILE";// 停止发送对话框；
    public static final String FILE_SHARE_SEND_DONE = "FILE_SHARE_SEND_DONE";// 发送完成；
    public static final String FILE_SHARE_SEND_CONTINUE = "FILE_SHARE_SEND_CONTINUE";// 继续发送点击量；
    public static final String FILE_SHARE_SEND_QUIT = "FILE_SHARE_SEND_QUIT";// 退出发送点击量；
    public static final String FILE_SHARE_SEND_RECONNECT = "FILE_SHARE_SEND_RECONNECT";// 重新连接点击量；
    /**
     * The receiving side is spelled RECIVE in these two keys and RECEIVE in
     * FILE_SHARE_RECEIVE_RECONNECT and FILE_SHARE_RECEIVE_BUTTON, and since the values match the
     * names, the receiver keys do not share one prefix.
     */
    public static final String FILE_SHARE_RECIVE_CANCLE_FILE = "FILE_SHARE_RECIVE_CANCLE_FILE";// 停止接受文件点击量；
    public static final String FILE_SHARE_RECIVE_DONE = "FILE_SHARE_RECIVE_DONE";// 接受成功点击量；
    public static final String FILE_SHARE_RECIVE_QUIT = "FILE_SHARE_RECIVE_QUIT";// 退出连接点击量；
    public static final String FILE_SHARE_RECEIVE_RECONNECT = "FILE_SHARE_RECEIVE_RECONNECT";// 重新连接点击量；
    public static final String FILE_SHARE_JOIN_CLICK = "FILE_SHARE_JOIN_CLICK";// 加入点击量（加入用户）

    public static final String APP_SCORE = "app_score"; // 应用评分

    /******************** 广告点击 ****************************/
    public static final String AD_POS_TYPE_CARD_AD = "AD_POS_TYPE_CARD_AD";// 广告卡片点击
    public static final String AD_POS_TYPE_BANNER_AD = "AD_POS_TYPE_BANNER_AD";// 置顶banner广告点击
    public static final String AD_POS_TYPE_LIST_AD = "AD_POS_TYPE_LIST_AD";// 列表最后一条广告点击
    public static final String AD_POS_TYPE_APPLIST_2COL = "AD_POS_TYPE_APPLIST_2COL";// 列表横向第一条广告点击

    /******************** 分享渠道 ****************************/
    public static final String SHARE_FACEBOOK = "SHARE_FACEBOOK";
    public static final String SHARE_TWITTER = "SHARE_TWITTER";
    public static final String SHARE_TWITTER_SUCCESS = "SHARE_TWITTER_SUCCESS";
    public static final String SHARE_TWITTER_FAIL = "SHARE_TWITTER_FAIL";

    public static final String SPLASH_IMG_CLICK = "SPLASH_IMG_CLICK";// 开机启动图点击

    /******************** 五星好评页事件 ****************************/
    public static final String FIVESTART_DIALOG_REFUSE = "fivestart_dialog_refuse";// 不要鼓励拒绝统计
    public static final String FIVESTART_DIALOG_ENCOURAGE = "fivestart_dialog_encourage";// 点击鼓励统计
    public static final String FIVESTART_DIALOG_FIVESTART = "fivestart_dialog_fivestart";// 点击5星统计事件

    /******************** 设置页面 START ****************************/
    public static final String APP_SETTING = "APP_SETTING";
    public static final String APP_SETTING_DEFAULT_BROSWER = "APP_SETTING_DEFAULT_BROSWER";
    public static final String APP_SETTING_RECOMMAND_OPEN = "APP_SETTING_RECOMMAND_OPEN"; // 开启推荐
    public static final String APP_SETTING_RECOMMAND_CLOSE = "APP_SETTING_RECOMMAND_CLOSE"; // 关闭推荐
    public static final String APP_SETTING_SPEED_OPEN = "APP_SETTING_SPEED_OPEN"; // 加速应用广告开关
    public static final String APP_SETTING_SPEED_CLOSE = "APP_SETTING_SPEED_CLOSE";
    public static final String APP_SETTING_TRASH_OPEN = "APP_SETTING_TRASH_OPEN"; // 垃圾清理应用广告开关
    public static final String APP_SETTING_TRASH_CLOSE = "APP_SETTING_TRASH_CLOSE";
    public static final String APP_SETTING_MARKET = "APP_SETTING_MARKET"; // 好评支持
    public static final String APP_SETTING_MARKET_CLOSE = "APP_SETTING_MARKET_CLOSE";

    /******************** 设置页面 END ****************************/

    /******************** wifi查看 START ****************************/
    /*******************WIFI详情页*******************************/
    public static final String WEBVIEW_SHARE = "WEBVIEW_SHARE";
    public static final String WEBVIEW_SHARE_WX_SUCCESS = "WEBVIEW_SHARE_WX_SUCCESS";
    public static final String WEBVIEW_SHARE_WX_FAIL = "WEBVIEW_SHARE_WX_FAIL";
    public static final String WEBVIEW_SHARE_WXCR_SUCCESS = "WEBVIEW_SHARE_WXCR_SUCCESS";
    public static final String WEBVIEW_SHARE_WXCR_FAIL = "WEBVIEW_SHARE_WXCR_FAIL";
    public static final String WEBVIEW_SHARE_WB_SUCCESS = "WEBVIEW_SHARE_WB_SUCCESS";
    public static final String WEBVIEW_SHARE_WB_FAIL = "WEBVIEW_SHARE_WB_FAIL";
    public static final String WEBVIEW_SHARE_QQ_SUCCESS = "WEBVIEW_SHARE_QQ_SUCCESS";
    public static final String WEBVIEW_SHARE_QQ_FAIL = "WEBVIEW_SHARE_QQ_FAIL";

    /******************** wifi查看 END ****************************/
    /************************* 分享 START *************************************/
    public static final String SHARE_CANCEL = "SHARE_CANCEL";// 分享取消

    /**********************************************************************/
    /**************************** 推荐 START *********************************/
    public static final String DISCOVER_TAB = "DISCOVER_TAB_";// tab统计前缀

    /*************************** WIFI详情页 *******************************/
    public static final String WIFI_PWD_WEIXIN_SHARE = "WIFI_PWD_WEIXIN_SHARE";// 微信分享
    public static final String WIFI_PWD_SMS_SHARE = "WIFI_PWD_SMS_SHARE";// 短信分享

    /************************* WIFI分享页 wifi_share_dialog *********************************/
    public static final String WIFI_SHARE_DIALOG = "wifi_share_dialog";// 分享

    /************************* WIFI查询页 HTML5 start *********************************/
    public static final String WIFI_QUERY = "wifi_query";// 查询wifi密码
    public static final String PULL_REFRESH = "pull_refresh";// 手动刷新

    /**
     * The input dialog has one key for showing it and one for each of its two buttons, so the
     * number of times it is shown should equal cancel plus ok plus any other way out.
     */
    public static final String INPUT_DIALOG = "input_dialog";// 弹窗输入;
    public static final String INPUT_DIALOG_CANCEL = "input_dialog_cancel";// 弹窗取消;
    public static final String INPUT_DIALOG_OK = "input_dialog_ok";// 弹窗确定;

    /**
     * TRY records a query attempt, and the three keys after it record which button was pressed on
     * the failure screen.
     */
    public static final String TRY = "try";// 尝试查询；
    public static final String TRY_BACK = "try_back";// 尝试失败返回按钮；
    public static final String TRY_CANNEL = "try_cannel";// 尝试失败退出按钮；
    public static final String TRY_RETRY = "try_retry";// 尝试失败重试按钮；

    public static final String WIFI_DETAIL = "wifi_detail";// WIFI详情

    /************************* WIFI查询页 HTML5 end *********************************/

    /************************* 主页WIFI start *********************************/
    public static final String FORGET = "forget";// 忘记
    /**
     * The lowercase clock_wifi_item value is recorded exactly as written, whatever the cell-click
     * comment suggests.
     */
    public static final String CONNECT_BY_PASSWORD = "connect_by_password";// 连接
    public static final String CLOCK_WIFI_ITEM = "clock_wifi_item";// wifi cell点击

    /************************* 主页WIFI end *********************************/

    public static final String CONNECT_OK = "connect_ok"; // 免验证连接成功 （所有连接都要上传）
    public static final String CONNECT_OK_DISABLE_NETWORK = "connect_ok_disable_network"; // 连接成功（该wifi不可用）
    public static final String CONNECT_OK_NEED_LOGIN = "connect_ok_need_login"; // 连接后点击认证
    public static final String CHECK_NEED_LOGIN = "check_need_login"; //连接认证
    public static final String CHECK_OUT = "check_out"; //退出认证

    /**
     * The notify keys share a prefix with one key per notification action, so each action is
     * counted on its own.
     */
    public static final String NOTIFY_CONNECT = "notify_connect";//免费上网
    public static final String NOTIFY_LOOK = "notify_look";//查看密码
    public static final String NOTIFY_SIGN = "notify_sign";//签到领奖

	/**
	 * The final key ends the list; new keys can be added anywhere in the class, since order has no
	 * effect on their values.
	 */
	public static final String CONNECT_SAFE_TEST = "connect_safe_test";//安全检测

}
