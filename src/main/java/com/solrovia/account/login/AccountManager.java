/*
 * Logs the device in once per process and hands that one result to every caller waiting on it.
 * addLoginListener queues callbacks and starts a single POST. The POST carries a device id that is
 * generated on first use and then reused from settings. The answer's userId becomes the current
 * AccountSession. takeListeners empties the queue and clears the in-flight flag before any
 * callback runs, so a listener added from inside a callback starts a fresh login.
 */
package com.solrovia.account.login;

import android.content.Context;

import com.solrovia.account.session.AccountSession;
import com.solrovia.commonlib.requestor.Request;
import com.solrovia.commonlib.requestor.RequestConfig;
import com.solrovia.commonlib.requestor.RequestUrls;
import com.solrovia.commonlib.utils.PrefUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Logs the device in with a device id of its own, kept in PrefUtil.
 */
public class AccountManager {

    private static final String DEVICE_ID_KEY = "account_device_id";
    private static AccountManager instance;
    /**
     * Callbacks waiting on the login in flight; addLoginListener fills this list and takeListeners
     * empties it.
     */
    private final List<Request.RequestCallback> listeners = new ArrayList<Request.RequestCallback>();
    /**
     * True from the first queued listener until the answer arrives, so a second caller joins the
     * same login instead of sending another.
     */
    private boolean loggingIn;

    public static synchronized AccountManager getInstance() {
        if (instance == null) {
            instance = new AccountManager();
        }
        return instance;
    }

    /**
     * With no session yet, the listener waits for the login's result, and the first listener
     * starts the login. With a session, nothing happens.
     */
    public void addLoginListener(Context context, Request.RequestCallback listener) {
        if (AccountSession.current() != null) {
            return;
        }
        listeners.add(listener);
        if (!loggingIn) {
            loggingIn = true;
            login(context);
        }
    }

    private void login(Context context) {
        final String deviceId = deviceId(context);
        Request request = new Request(context, RequestUrls.getLoginUrl()) {
            @Override
            protected List<NameValuePair> getParams() {
                return Collections.<NameValuePair>singletonList(new BasicNameValuePair("deviceId", deviceId));
            }
        };
        request.setMethod(RequestConfig.Method.POST);
        request.send(new Request.RequestCallback() {
            @Override
            public void onSuccess(Request request) {
                AccountSession session = new AccountSession();
                // optString gives "" when the answer has no userId, so a session is still set,
                // with an empty id.
                session.userId = request.getResponseJson().optString("userId");
                AccountSession.setCurrent(session);
                for (Request.RequestCallback listener : takeListeners()) {
                    listener.onSuccess(request);
                }
            }

            @Override
            public void onFailure(Request request, int errorCode) {
                for (Request.RequestCallback listener : takeListeners()) {
                    listener.onFailure(request, errorCode);
                }
            }
        });
    }

    private List<Request.RequestCallback> takeListeners() {
        // Copying before clearing lets a callback add listeners without changing the list being
        // iterated.
        List<Request.RequestCallback> waiting = new ArrayList<Request.RequestCallback>(listeners);
        listeners.clear();
        loggingIn = false;
        return waiting;
    }

    private static String deviceId(Context context) {
        String deviceId = PrefUtil.getString(context, DEVICE_ID_KEY);
        // PrefUtil returns "" for a key that was never stored, so an empty value means first use:
        // a random UUID is stored and sent on every later login.
        if (deviceId.isEmpty()) {
            deviceId = UUID.randomUUID().toString();
            PrefUtil.putString(context, DEVICE_ID_KEY, deviceId);
        }
        return deviceId;
    }
}
