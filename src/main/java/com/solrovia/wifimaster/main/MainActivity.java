/*
 * Runs the app's launch screen: a splash or loading view first, then a tabbed pager with Wi-Fi
 * connect, an optional Discover page and the account page. showSplash picks the path: on first
 * start an enter button with an agreement link builds the pager; on later starts a cached or
 * freshly requested card is shown through timed messages on messageHandler. An image that finishes
 * loading starts a 3-2-1 countdown, and a MSG_LOAD_MAIN message builds the pager, otherwise after
 * a timeout. The fields tabsReady, notFirstStart, accountTabIndex and tabItems are shared across
 * these steps, and tabItems must be filled in the same order as the pager pages. Back-twice exit,
 * notification extras on the launch intent and package-install events reported as card stats are
 * handled here too.
 */
package com.solrovia.wifimaster.main;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.appsflyer.AppsFlyerLib;
import com.solrovia.account.AccountFragment;
import com.solrovia.account.login.AccountManager;
import com.solrovia.account.session.AccountSession;
import com.solrovia.account.userinfo.UserInfoManager;
import com.solrovia.ad.util.AdViewHelper;
import com.solrovia.branch.AgreementActivity;
import com.solrovia.cardsmodule.download.CardDownloader;
import com.solrovia.cardsmodule.model.CardModel;
import com.solrovia.commonlib.CommonConstants;
import com.solrovia.commonlib.event.EventManager;
import com.solrovia.commonlib.event.EventType;
import com.solrovia.commonlib.event.EventListener;
import com.solrovia.commonlib.base.NobackActivity;
import com.solrovia.commonlib.theme.StatusBarUtil;
import com.solrovia.commonlib.utils.PrefUtil;
import com.solrovia.commonlib.utils.NetworkUtil;
import com.solrovia.commonlib.ui.CustomViewPager;
import com.solrovia.config.ConfigStore;
import com.solrovia.discover.activity.WebViewActivity;
import com.solrovia.discover.fragment.DiscoverFragment;
import com.solrovia.fileshare.FileshareFragment;
import com.solrovia.mobo.sdk.MoboSDK;
import com.solrovia.mobo.sdk.config.MoboConfig;
import com.solrovia.mobo.sdk.file.FileUtil;
import com.solrovia.mobo.sdk.stats.MoboStats;
import com.solrovia.speedwifi.R;
import com.solrovia.toolbox.utils.ToolboxUtil;
import com.solrovia.wifi.fragment.WifiFragment;
import com.solrovia.wifi.scan.WifiScanHelper;
import com.solrovia.wifimaster.WMApplication;
import com.solrovia.wifimaster.model.CardInfo;
import com.solrovia.wifimaster.request.CardRequest;
import com.solrovia.wifimaster.download.CardCache;
import com.solrovia.commonlib.requestor.Request;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.umeng.onlineconfig.OnlineConfigAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends NobackActivity implements View.OnClickListener,EventListener {

    /**
     * A second back press inside this window exits; a press after it only shows the hint again.
     */
    private final static long EXIT_INTERVAL_MS = 2000L;
    private final static long COUNTDOWN_INTERVAL_MS = 1000L;
    /**
     * FROM_KEY holding NOTIFY_FROM_VALUE marks an intent sent from a notification;
     * cancelNotification and handleNotifyAction both act only on such intents, and NOTIFY_ID_KEY
     * gives the notification to clear.
     */
    public final static String FROM_KEY = "MainFROM";
    public final static String NOTIFY_ID_KEY = "Mainnotifyid";
    public static final String NOTIFY_FROM_VALUE = "Mainnotify";
    /**
     * Slot where the Discover tab and page are inserted, and the page getDefaultTab opens when
     * Wi-Fi is on; when Discover is off, index 1 is the account page.
     */
    private final static int DEFAULT_TAB_INDEX = 1;
    private final static int HOME_TAB_INDEX = 0;
    public static final String SECURITY_TO_FAST_KEY = "securityToFast";
    /**
     * Static, so it outlives the activity; setupViewPager reads it from the "CommandConnection"
     * extra only after getDefaultTab has run, then moves to the home tab itself when it is
     * positive.
     */
    private static int commandConnection = 0;
    /**
     * what codes for messageHandler; their order of use is described there.
     */
    private static final int MSG_SHOW_SPLASH_IMAGE = 100;
    private static final int MSG_LOAD_MAIN = 200;
    private static final int MSG_SKIP_SPLASH = 300;
    private static final int MSG_LOAD_SPLASH_NET = 400;
    private static final int MSG_COUNTDOWN = 500;
    private static final int SPLASH_DELAY_MS = 2500;
    private View mainLayout;
    private View loadingView;
    private ImageView launcherImage;
    private ImageView splashImage;
    private Button countdownButton;
    /**
     * Icons and titles are paired by index; initTabItems inserts the Discover pair at
     * DEFAULT_TAB_INDEX, giving connect, Discover, account.
     */
    private static int[] TAB_ICONS = {R.drawable.launcher_btn_conn, R.drawable.launcher_btn_account};
    private static int[] TAB_TITLES = {R.string.connect_label, R.string.launcher_label_user};
    private static int[] DISCOVER_ICON = {R.drawable.launcher_btn_discover};
    private static int[] DISCOVER_TITLE = {R.string.launcher_label_discover};
    /**
     * Pager position of the account page: 2 with Discover, 1 without, set by addDiscoverTab before
     * the tab view for it is looked up.
     */
    private static int accountTabIndex = 2;
    private Context context;
    private Toast exitToast;
    private Handler handler = new Handler();
    CustomViewPager viewPager;
    FragmentPagerItemAdapter pagerAdapter;
    FragmentPagerItems pagerItems;
    /**
     * Read from preferences in showSplash; showSplashCard acts only when this is true, so cards
     * fetched on the first start show nothing.
     */
    private boolean notFirstStart;
    /**
     * Target of the current splash card, opened in a web view when the splash image is tapped.
     */
    private String splashUrl;

    private long lastBackPressTime = 0L;
    private long lastResumeTime = 0L;
    /**
     * Set at the start of setupViewPager; showSplashCard and onLoadingComplete return early once
     * it is true, so no splash step runs over the built main screen.
     */
    private boolean tabsReady = false;

    private String speedupActivityName = "com.solrovia.wifimaster.toolbox.speedup.SpeedupActivity";
    /**
     * One entry per pager position, read by setTabContent; it must list tabs in the same order as
     * pagerItems.
     */
    private List<TabItem> tabItems = new ArrayList<TabItem>();
    /**
     * Replaced from config entry 102 in initTabItems; addDiscoverTab reads it later in the same
     * setupViewPager run, so tab views and pages agree on whether Discover exists.
     */
    private String discoverConfig = "true";
    private View customTabView;
    private View accountTabView;
    private boolean splashEnabled = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppsFlyerLib.getInstance().startTracking(this.getApplication(), "YOUR_APPSFLYER_DEV_KEY");
        context = this;
        setContentView(R.layout.activity_main_layout);
        mainLayout = findViewById(R.id.main_layout);
        mainLayout.setBackgroundResource(R.color.custom_black);
        launcherImage = (ImageView) findViewById(R.id.launcher_image_id);
        splashImage = (ImageView) findViewById(R.id.splash_image_id);
        StatusBarUtil.apply(StatusBarUtil.current(), MainActivity.this);
        loadingView = findViewById(R.id.loadingView);
        countdownButton = (Button) findViewById(R.id.btn_countdown);
        // Listeners for login and install events go to onEvent and are removed in onDestroy.
        addEvent();
        // loginCallback turns a successful login into an ACCOUNT_LOGIN_SUCCESS event, which
        // onEvent then handles.
        AccountManager.getInstance().addLoginListener(this, loginCallback);
        // On the splash path the pager is built later, from the enter button, a MSG_LOAD_MAIN
        // message or the end of the countdown; the Wi-Fi scan runs while the splash shows.
        if (shouldShowSplash()) {
            showSplash();
            WifiScanHelper.getInstance(this).start();
        } else {
            setupViewPager();
        }
        // Online config values are copied into preferences on every create, before any later
        // reader of ConfigStore runs.
        loadOnlineConfig(this);
        AdViewHelper.preloadAds(this);

    }

    // Requests the splash cards from the server
    public void loadCards() {
        // The response goes to cardRequestCallback, which cancels any pending MSG_LOAD_MAIN
        // fallback and passes the chosen card to showSplashCard.
        new CardRequest(context).send(cardRequestCallback);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeEvent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both steps read getIntent(), which onNewIntent replaces, so a notification tapped while
        // the activity is alive is handled on the following resume.
        cancelNotification();
        handleNotifyAction();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here. Example: presses at t=0 and t=1500 ms exit, as 1500 <
        // 2000; a second press at t=2500 ms only records a new time and shows the hint again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isBackPressedRecently()) {
                exitApp();
            } else {
                recordBackPress();
                String hint = getString(R.string.press_again_to_quit);
                // Kept in exitToast so exitApp can cancel it before the app closes.
                exitToast = Toast.makeText(context.getApplicationContext(), hint, Toast.LENGTH_SHORT);
                exitToast.show();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        // Clearing the time on pause means a press made before leaving never pairs with one made
        // after returning.
        resetBackPress();
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // instance state is not saved
    }

    /**
     * With Discover on, tabItems becomes connect, Discover, account; with it off, connect,
     * account, matching the pages added in setupViewPager.
     */
    private void initTabItems() {
        discoverConfig = MoboConfig.getConfig(102);
        for (int i = 0; i < TAB_ICONS.length; i++) {
            TabItem item = new TabItem(TAB_ICONS[i], TAB_TITLES[i]);
            tabItems.add(item);

        }
        // Inserting at index 1 pushes the account pair from 1 to 2, the same shift addDiscoverTab
        // applies to accountTabIndex.
        if (isDiscoverEnabled(discoverConfig)) {
            tabItems.add(DEFAULT_TAB_INDEX, new TabItem(DISCOVER_ICON[0], DISCOVER_TITLE[0]));
        }

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without this, getIntent() in onResume would still return the launch intent and the new
        // notification extras would be ignored.
        setIntent(intent);
    }

    private boolean shouldShowSplash() {
        return true;
    }

    /**
     * The first start waits on the enter button; later starts either show a cached card or request
     * one, with timed fallbacks so the main screen always follows.
     */
    private void showSplash() {
        loadingView.setVisibility(View.VISIBLE);
        notFirstStart = PrefUtil.getBoolean(context, "IS_NOT_FIRST_START");
        if (!notFirstStart) {
            Button enterBtn = (Button) loadingView.findViewById(R.id.enterBtn);
            TextView agreementView = (TextView) loadingView.findViewById(R.id.agreementTV);
            enterBtn.setVisibility(View.VISIBLE);
            agreementView.setVisibility(View.VISIBLE);
            // The response still reaches showSplashCard, which does nothing here because
            // notFirstStart is false.
            if(NetworkUtil.isNetworkConnected(context)){
                loadCards();
            }
            final String loading_tip = getString(R.string.loading_tip);
            final String loading_agreement = getString(R.string.loading_agreement);
            // The span covers only the agreement part. Example: a 10-character tip and a
            // 6-character agreement give a clickable range of 10 to 16.
            SpannableString ss = new SpannableString(loading_tip + loading_agreement);
            ss.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    context.startActivity(new Intent(context,AgreementActivity.class));
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(getResources().getColor(R.color.common_titlebar_bg));
                    ds.setUnderlineText(true);
                }
            }, loading_tip.length(), loading_tip.length() + loading_agreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            agreementView.setText(ss);
            // LinkMovementMethod is what lets the ClickableSpan receive taps; the transparent
            // highlight hides the tap shading.
            agreementView.setMovementMethod(LinkMovementMethod.getInstance());
            agreementView.setHighlightColor(Color.TRANSPARENT);
            enterBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Storing the flag sends every later launch down the card path below.
                    PrefUtil.putBoolean(context, "IS_NOT_FIRST_START", true);
                    mainLayout.setBackgroundResource(R.color.common_titlebar_bg);
                    loadingView.setVisibility(View.GONE);
                    setupViewPager();
                }
            });
        } else {
            // A cached card is removed after use, so each cached card is shown once.
            CardInfo cardInfo = CardCache.peek();
            if (cardInfo != null) {
                showSplashCard(cardInfo);
                CardCache.remove(cardInfo);
            }else {
                if(NetworkUtil.isNetworkConnected(context)){
                    // The 3000 ms message builds the main screen if no response arrives; a
                    // successful response removes it, and a failure leaves it in place, since
                    // onFailure does nothing.
                    loadCards();
                    messageHandler.sendEmptyMessageDelayed(MSG_LOAD_MAIN, 3000);
                }else {
                    // Offline, the skip message opens the main screen after SPLASH_DELAY_MS (2500
                    // ms).
                    messageHandler.sendEmptyMessage(MSG_SKIP_SPLASH);
                }
            }
        }
    }
    /**
     * initTabItems must run before the tab provider below reads tabItems, and addDiscoverTab must
     * run before getTabAt uses accountTabIndex; tabsReady is set first so splash callbacks
     * arriving later stop.
     */
    private void setupViewPager() {
        initTabItems();
        tabsReady = true;
        ViewGroup tabLayout = (ViewGroup) findViewById(R.id.tab);
        customTabView = LayoutInflater.from(context).inflate(R.layout.custom_tab_text, tabLayout, false);
        tabLayout.addView(customTabView);

        mainLayout.setBackgroundResource(R.color.common_titlebar_bg);
        loadingView.setVisibility(View.GONE);
        viewPager = (CustomViewPager) findViewById(R.id.viewpager);
        // With swiping and smooth scroll off, pages change only through tab touches or
        // setCurrentItem.
        viewPager.setSmoothScroll(false);
        viewPager.setCanScroll(false);
        final SmartTabLayout viewPagerTab = (SmartTabLayout) findViewById(R.id.viewpagertab);
        viewPagerTab.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup parent, int position, PagerAdapter adapter) {
                View tabItemView = LayoutInflater.from(context).inflate(R.layout.custom_tab_icon, parent, false);
                ImageView tabIcon = (ImageView) tabItemView.findViewById(R.id.tab_icon);
                TextView tabTitle = (TextView) tabItemView.findViewById(R.id.tab_text);
                setTabContent(position, tabIcon, tabTitle);
                // This listener selects the page itself and consumes the touch, so a second tap
                // within the double-tap timeout can scroll that page to the top.
                tabItemView.setOnTouchListener(new DoubleTapListener(position));
                return tabItemView;
            }

        });
        pagerItems = new FragmentPagerItems(context);
        // Added as Wi-Fi, account; addDiscoverTab then inserts Discover at 1, matching the order
        // of tabItems.
        pagerItems.add(FragmentPagerItem.of(context.getString(R.string.connect_label), WifiFragment.class));
        pagerItems.add(FragmentPagerItem.of(context.getString(R.string.launcher_label_user), AccountFragment.class));
        addDiscoverTab(pagerItems);
        pagerAdapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pagerItems);
        viewPager.setAdapter(pagerAdapter);
        viewPagerTab.setViewPager(viewPager);
        viewPager.setCurrentItem(getDefaultTab());

        // The yellow dot shows until the account page is first reached; the "isenteraccount"
        // preference keeps it hidden across launches.
        accountTabView = viewPagerTab.getTabAt(accountTabIndex);
        if (accountTabView != null) {
            if (!PrefUtil.readBoolean(context,"isenteraccount",false)){
                accountTabView.findViewById(R.id.yellowPointIV).setVisibility(View.VISIBLE);
            }
        }
        // Both callbacks apply the same account handling: the preference check clears the dot only
        // once, while user info is refreshed each time the account position comes up.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (position == accountTabIndex&&!PrefUtil.readBoolean(context,"isenteraccount",false)) {
                    if (accountTabView!=null) {
                        accountTabView.findViewById(R.id.yellowPointIV).setVisibility(View.INVISIBLE);
                    }
                    PrefUtil.putBoolean(context, "isenteraccount", true);
                }
                if (position == accountTabIndex) {
                    UserInfoManager.refresh(context);
                }
            }


            @Override
            public void onPageSelected(int position) {
                // WifiFragment.isFirstPage is true only while the home page is selected.
                WifiFragment.isFirstPage = (position == HOME_TAB_INDEX);
                if (position == accountTabIndex&&!PrefUtil.readBoolean(context,"isenteraccount",false)) {

                    if (accountTabView!=null) {
                        accountTabView.findViewById(R.id.yellowPointIV).setVisibility(View.INVISIBLE);
                    }
                    PrefUtil.putBoolean(context, "isenteraccount", true);
                }
                if (position == accountTabIndex) {
                    UserInfoManager.refresh(context);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        MoboStats.onEvent(context, "app_main");
        ToolboxUtil.registerActivity(context, speedupActivityName);
        MoboSDK.init(context);
        // A positive "CommandConnection" extra overrides getDefaultTab and opens the home page.
        commandConnection = getIntent().getIntExtra("CommandConnection",0);
        if (commandConnection > 0) {
            viewPager.setCurrentItem(HOME_TAB_INDEX);
        }
        // User info is updated only when a session exists at this point; later logins go through
        // onEvent.
        if (AccountSession.current() != null) {
            UserInfoManager.update(context, AccountSession.current().userId);
        }
    }

    /**
     * Each key in PrefUtil.CONFIG_KEYS is stored as returned by the online config agent; the first
     * three are then read back from preferences into ConfigStore, so the key list needs at least
     * three entries.
     */
    private void loadOnlineConfig(Context context) {
        for (int i = 0; i < PrefUtil.CONFIG_KEYS.length; i++) {
            String value = OnlineConfigAgent.getInstance().getConfigParams(context, PrefUtil.CONFIG_KEYS[i]);
            PrefUtil.putString(context, PrefUtil.CONFIG_KEYS[i], value);
        }
        ConfigStore.showCards = PrefUtil.getString(context, PrefUtil.CONFIG_KEYS[0]);
        ConfigStore.valueB = PrefUtil.getString(context, PrefUtil.CONFIG_KEYS[1]);
        ConfigStore.valueD = PrefUtil.getString(context,PrefUtil.CONFIG_KEYS[2]);

    }

    private boolean isBackPressedRecently() {
        return (System.currentTimeMillis() - lastBackPressTime) < EXIT_INTERVAL_MS;
    }

    private void exitApp() {
        cancelExitToast();
        ((WMApplication) getApplication()).exit(context);
    }

    private void cancelExitToast() {
        if (exitToast != null) {
            exitToast.cancel();
            exitToast = null;
        }
    }

    private void recordBackPress() {
        lastBackPressTime = System.currentTimeMillis();
    }

    private void resetBackPress() {
        lastBackPressTime = 0L;
    }

    /**
     * Returns 1 only when commandConnection is 0, Wi-Fi is enabled and entry 102 is empty or
     * exactly "true", otherwise 0. Example: a flag of " true" enables Discover in
     * isDiscoverEnabled but fails equals("true") here, so home opens.
     */
    private int getDefaultTab() {
        String discoverFlag = MoboConfig.getConfig(102);
        int index = HOME_TAB_INDEX;
        if (commandConnection > 0) {
            index = HOME_TAB_INDEX;
        } else {
            if (NetworkUtil.isWifiEnabled(this) && (TextUtils.isEmpty(discoverFlag) || discoverFlag.equals("true"))) {
                index = DEFAULT_TAB_INDEX;
            } else {
                index = HOME_TAB_INDEX;
            }
        }
        return index;

    }

    /**
     * accountTabIndex is static, so each run sets it anew to match the pages just built.
     */
    private void addDiscoverTab(FragmentPagerItems items) {
        if (isDiscoverEnabled(discoverConfig)) {
            items.add(DEFAULT_TAB_INDEX, FragmentPagerItem.of(context.getString(R.string.launcher_label_discover), DiscoverFragment.class));
            accountTabIndex = 2;
        } else {
            accountTabIndex = 1;
        }
    }

    /**
     * Position indexes tabItems directly, so the tab views are only right while tabItems and the
     * pager pages share one order.
     */
    private void setTabContent(int position, ImageView imgv, TextView txtv) {
        TabItem item = tabItems.get(position);
        imgv.setImageDrawable(context.getResources().getDrawable(item.icon));
        txtv.setText(context.getString(item.title));
    }

    /**
     * One instance per tab, counting ACTION_DOWN events only. The first tap selects the page and
     * schedules a reset of tapCount after the double-tap timeout; a second tap before then scrolls
     * that page to the top and clears the counters.
     */
    class DoubleTapListener implements View.OnTouchListener {
        int tapCount = 0;
        int firstTapTime = 0;
        int secondTapTime = 0;
        int position = 0;

        public DoubleTapListener(int position) {
            this.position = position;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                tapCount++;
                if (tapCount == 1) {
                    firstTapTime = (int) System.currentTimeMillis();
                    if (viewPager != null) {
                        viewPager.setCurrentItem(position);
                        Handler mHandler = new Handler();
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                tapCount = 0;

                            }

                        }, ViewConfiguration.get(context).getDoubleTapTimeout());
                    }
                } else if (tapCount == 2) {
                    secondTapTime = (int) System.currentTimeMillis();
                    // Example with a 300 ms timeout: taps at 0 and 200 ms scroll to the top; a tap
                    // at 350 ms lands after the scheduled reset and counts as a new first tap.
                    if (secondTapTime - firstTapTime < ViewConfiguration.get(context).getDoubleTapTimeout()) {
                        if (pagerAdapter == null)
                            return true;
                        // Position 1 scrolls only when it holds a DiscoverFragment; with Discover
                        // off it is the account page and nothing happens.
                        if(position == 0){
                            MoboStats.onEvent(context,"wifi_doubleclick_scroll_top");
                            ((WifiFragment)pagerAdapter.getPage(position)).scrollToTop();
                        }else if(position == 1 && pagerAdapter.getPage(position) instanceof DiscoverFragment){
                            MoboStats.onEvent(context,"discover_doubleclick_scroll_top");
                            ((DiscoverFragment)pagerAdapter.getPage(position)).scrollToTop();
                        }

                    }
                    tapCount = 0;
                    firstTapTime = 0;
                    secondTapTime = 0;
                }
            }

            return true;
        }

    }

    /**
     * Discover is off only when the trimmed flag is exactly "false". Examples: null gives true, "
     * false " gives false, "FALSE" gives true.
     */
    private boolean isDiscoverEnabled(String flag) {
        if (TextUtils.isEmpty(flag) || !flag.trim().equals("false")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Runs on every resume, so the same notification id may be cancelled again on later resumes;
     * any exception is printed and not rethrown.
     */
    private void cancelNotification() {
        String from = getIntent().getStringExtra(FROM_KEY);
        int nid = getIntent().getIntExtra(NOTIFY_ID_KEY, 0);
        if (!TextUtils.isEmpty(from) && NOTIFY_FROM_VALUE.equals(from) && nid > 0) {
            try {
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.cancel(nid);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 500 from any request code starts FileshareFragment.
        if (resultCode == 500) {
            startActivity(new Intent(this, FileshareFragment.class));
        }
    }

    /**
     * Actions come from notification intents: action 0 opens the home tab and action 1 opens
     * DEFAULT_TAB_INDEX. Until setupViewPager has run, viewPager is null, and these actions stay
     * in the intent for a later resume. A handled action is set to -1, which later resumes pass
     * over.
     */
    private void handleNotifyAction() {
        String from = getIntent().getStringExtra(FROM_KEY);
        if (!NOTIFY_FROM_VALUE.equals(from)) {
            return;
        }
        // A notification intent without this extra reads as 0 and opens the home page.
        int action = getIntent().getIntExtra("NOTIFYCATION_ACTION_KEY", 0);
        switch (action) {
            case 0:
                if (viewPager != null) {
                    viewPager.setCurrentItem(HOME_TAB_INDEX);
                    getIntent().putExtra("NOTIFYCATION_ACTION_KEY", -1);
                    MoboStats.onEvent(context, "notify_connect");
                }
                break;
            case 1:
                if (viewPager != null) {
                    viewPager.setCurrentItem(DEFAULT_TAB_INDEX);
                    getIntent().putExtra("NOTIFYCATION_ACTION_KEY", -1);
                    MoboStats.onEvent(context, "notify_look");
                }
                break;
            // Action 3 only logs stats and is consumed even before the pager exists.
            case 3:
                getIntent().putExtra("NOTIFYCATION_ACTION_KEY", -1);
                MoboStats.onEvent(context, "notify_sign");
                break;
            default:
                break;
        }
    }

    public void addEvent() {
        EventManager.addListener(EventType.ACCOUNT_LOGIN_SUCCESS, this);
        EventManager.addListener(EventType.EVENT_TYPE_INSTALL, this);
    }

    public void removeEvent() {
        EventManager.removeListener(EventType.ACCOUNT_LOGIN_SUCCESS);
        EventManager.removeListener(EventType.EVENT_TYPE_INSTALL);
    }

    /**
     * After the first start, a login updates user info from AccountSession.current(), which must
     * be set by the time this event fires; install events need a non-empty "packageName" extra.
     */
    @Override
    public void onEvent(EventType eventType, Intent intent) {
        if (eventType == EventType.ACCOUNT_LOGIN_SUCCESS) {
            if (PrefUtil.getBoolean(context,"IS_NOT_FIRST_START")) {
                UserInfoManager.update(context, AccountSession.current().userId);
            }
        } else if (eventType == EventType.EVENT_TYPE_INSTALL) {
            if (intent != null) {
                String apkpackage = intent.getStringExtra("packageName");
                if (!TextUtils.isEmpty(apkpackage)) {
                    reportInstall(apkpackage);
                }
            }
        }
    }

    // 通过报名找到卡片 卡片的类型 ,卡片的id ,报名 判断类型
    // 通过判断卡片类型来确定应用安装上报哪种类型卡片
    // 4010 --APPWALL_CARD_1_INSTALL
    // 4020 --APPWALL_CARD_2_INSTALL
    // 4030 --APPWALL_CARD_3_INSTALL
    // 5010 --SPEED_CARD1_INSTALL
    // 6020 --CLEAN_CARD2_INSTALL
    public void reportInstall(String packageName) {
        // A package with no matching card, or a card type outside the listed ones, reports
        // nothing; every report passes 5 together with the card's type and id.
        CardModel card = CardDownloader.findByPackage(packageName);
        if (card != null) {

            if (card.cardType == 4010) {
                MoboStats.reportCardEvent(CommonConstants.CHANNEL_ID, "APPWALL_CARD_1_INSTALL",
                        5, card.cardType, card.cardId);
            } else if (card.cardType == 4020) {
                MoboStats.reportCardEvent(CommonConstants.CHANNEL_ID, "APPWALL_CARD_2_INSTALL",
                        5, card.cardType, card.cardId);
            } else if (card.cardType == 4030) {
                MoboStats.reportCardEvent(CommonConstants.CHANNEL_ID, "APPWALL_CARD_3_INSTALL",
                        5, card.cardType, card.cardId);
            } else if (card.cardType == 5010) {
                MoboStats.reportCardEvent(CommonConstants.CHANNEL_ID, "SPEED_CARD1_INSTALL",
                        5, card.cardType, card.cardId);
            } else if (card.cardType == 6020) {
                MoboStats.reportCardEvent(CommonConstants.CHANNEL_ID, "CLEAN_CARD2_INSTALL",
                        5, card.cardType, card.cardId);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the splash image is given this listener, set in the MSG_COUNTDOWN step.
        if(v.getId() == R.id.splash_image_id){
            MoboStats.onEvent(context, "SPLASH_IMG_CLICK");
            Intent i = new Intent(context, WebViewActivity.class);
            i.putExtra("load_url", splashUrl);
            i.putExtra("bool_url", true);
            context.startActivity(i);
        }
    }

    /**
     * Does nothing on the first start, nor once the main screen is built. A card whose image is
     * already on disk goes to MSG_SHOW_SPLASH_IMAGE, otherwise to MSG_LOAD_SPLASH_NET, both after
     * SPLASH_DELAY_MS (2500 ms). A null card skips to the main screen, which opens 2500 ms later.
     */
    public void showSplashCard(CardInfo cardInfo) {
        if(notFirstStart && !tabsReady){
            if(cardInfo != null){
                // The card's image URL is mapped to a local path, and whether that file exists
                // chooses between a local load and a network load.
                String imgUrl = FileUtil.getLocalPath(cardInfo.imageUrl);
                File imgFile = new File(imgUrl);
                if(imgFile.exists()){
                    Message msg = new Message();
                    msg.obj = cardInfo;
                    msg.what = MSG_SHOW_SPLASH_IMAGE;
                    messageHandler.sendMessageDelayed(msg, SPLASH_DELAY_MS);
                }else {
                    Message msg = new Message();
                    msg.obj = cardInfo;
                    msg.what = MSG_LOAD_SPLASH_NET;
                    messageHandler.sendMessageDelayed(msg, SPLASH_DELAY_MS);
                }
            }else {
                messageHandler.sendEmptyMessage(MSG_SKIP_SPLASH);
            }
        }
    }

    /**
     * Switches between the splash card image and the launcher image; the countdown calls it with
     * true.
     */
    public void showSplashImage(boolean isSplash){
        if (isSplash){
            splashImage.setVisibility(View.VISIBLE);
            launcherImage.setVisibility(View.GONE);
        }else {
            splashImage.setVisibility(View.GONE);
            launcherImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reused for each response and cleared before parsing.
     */
    List<CardInfo> cardList = new ArrayList<CardInfo>();
    Request.RequestCallback cardRequestCallback = new Request.RequestCallback() {
        @Override
        public void onFailure(Request request, int errorCode) {

        }

        @Override
        public void onSuccess(Request request) {
            // A response, whether parsed or not, cancels the 3000 ms fallback, leaving
            // showSplashCard to schedule what follows.
            if(messageHandler.hasMessages(MSG_LOAD_MAIN)){
                messageHandler.removeMessages(MSG_LOAD_MAIN);
            }
            if (request != null && request instanceof CardRequest) {
                cardList.clear();
                JSONObject jsonObj = request.getResponseJson();
                try {
                    JSONArray jsonArr = jsonObj.getJSONArray("items");
                    for (int i = 0; i < jsonArr.length(); i++) {
                        CardInfo card = new CardInfo();
                        card.parse(jsonArr.getJSONObject(i));
                        cardList.add(card);
                    }
                    CardInfo cardInfo = CardCache.selectCard(cardList);
                    showSplashCard(cardInfo);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A malformed response goes to showSplashCard with null, which opens the main
                    // screen after 2500 ms on later starts.
                    showSplashCard(null);
                }
            }
        }
    };

    Request.RequestCallback loginCallback = new Request.RequestCallback() {
        @Override
        public void onFailure(Request request, int errorCode) {
        }

        @Override
        public void onSuccess(Request request) {
            EventManager.fireEvent(EventType.ACCOUNT_LOGIN_SUCCESS);
        }
    };

    /**
     * Created with the activity on the main thread, so every step below runs on the UI thread.
     */
    Handler messageHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A fresh Message is needed for the next countdown step because the delivered one is
            // recycled once handleMessage returns.
            Message message = new Message();
            switch (msg.what){
                case MSG_LOAD_MAIN:
                    setupViewPager();
                    break;
                case MSG_SHOW_SPLASH_IMAGE:
                    CardInfo cardInfo = (CardInfo)msg.obj;
                    splashUrl = cardInfo.targetUrl;
                    String imgUrl = "file://" + FileUtil.getLocalPath(cardInfo.imageUrl);
                    ImageLoader.getInstance().displayImage(imgUrl, splashImage, imageLoadListener);
                    // Fallback in case the file image does not load within 3000 ms, as below.
                    sendEmptyMessageDelayed(MSG_LOAD_MAIN, 3000);
                    break;
                case MSG_SKIP_SPLASH:
                    sendEmptyMessageDelayed(MSG_LOAD_MAIN,SPLASH_DELAY_MS);
                    break;
                case MSG_LOAD_SPLASH_NET:
                    CardInfo info = (CardInfo)msg.obj;
                    splashUrl = info.targetUrl;
                    ImageLoader.getInstance().displayImage(info.imageUrl, splashImage, imageLoadListener);
                    // Same 3000 ms fallback as the file case; a completed load removes it and
                    // starts the countdown.
                    sendEmptyMessageDelayed(MSG_LOAD_MAIN, 3000);
                    break;
                // arg1 steps 3, 2, 1 at 1000 ms apart, then MSG_LOAD_MAIN follows 1000 ms later.
                // Example: an image finishing at t=0 shows the splash at 0, labels at 1000 and
                // 2000 ms, and the main screen at 3000 ms; other arg1 values do nothing.
                case MSG_COUNTDOWN:
                    splashImage.setOnClickListener(MainActivity.this);
                    if (msg.arg1 == 3) {
                        showSplashImage(true);
                        countdownButton.setVisibility(View.VISIBLE);
                        message.arg1 = 2;
                        message.what = MainActivity.MSG_COUNTDOWN;
                        sendMessageDelayed(message, COUNTDOWN_INTERVAL_MS);
                    } else if (msg.arg1 == 2) {
                        countdownButton.setText(context.getString(R.string.countdown_2));
                        message.arg1 = 1;
                        message.what = MainActivity.MSG_COUNTDOWN;
                        sendMessageDelayed(message, COUNTDOWN_INTERVAL_MS);

                    } else if (msg.arg1 == 1) {
                        countdownButton.setText(context.getString(R.string.countdown_1));
                        sendEmptyMessageDelayed(MainActivity.MSG_LOAD_MAIN, COUNTDOWN_INTERVAL_MS);
                    }
                    break;
            }
        }
    };


    ImageLoadingListener imageLoadListener = new ImageLoadingListener() {
        @Override
        public void onLoadingCancelled(String imageUri, View view) {

        }

        // Failure and cancellation do nothing, so the 3000 ms fallback message opens the main
        // screen.
        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

        }

        @Override
        public void onLoadingStarted(String imageUri, View view) {

        }

        // On load success, this drops any pending fallback so the countdown alone decides when the
        // main screen opens. An image that loads after the fallback built the main screen starts
        // no countdown.
        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            if (tabsReady) {
                return;
            }
            if (messageHandler.hasMessages(MSG_LOAD_MAIN)) {
                messageHandler.removeMessages(MSG_LOAD_MAIN);
            }
            Message msg = new Message();
            msg.arg1 = 3;
            msg.what = MSG_COUNTDOWN;
            // arg1 3 is sent at once, so the splash image and countdown button appear as soon as
            // the image is ready.
            messageHandler.sendMessage(msg);
        }
    };


}
