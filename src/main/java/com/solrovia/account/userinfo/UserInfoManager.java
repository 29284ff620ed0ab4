/*
 * Loads the signed-in user's nickname from the server into the current AccountSession and
 * announces the change through ACCOUNT_USERINFO_UPDATE, which AccountFragment listens for. refresh
 * reuses the session's own user id, while update takes an id directly.
 */
package com.solrovia.account.userinfo;

import android.content.Context;
import android.util.Log;

import com.solrovia.account.session.AccountSession;
import com.solrovia.commonlib.event.EventManager;
import com.solrovia.commonlib.event.EventType;
import com.solrovia.commonlib.requestor.Request;
import com.solrovia.commonlib.requestor.RequestUrls;

public class UserInfoManager {

    private static final String TAG = "UserInfoManager";

    /**
     * Fetches the user's info into the current session, then fires ACCOUNT_USERINFO_UPDATE.
     */
    public static void update(Context context, String userId) {
        new Request(context, RequestUrls.getUserInfoUrl(userId)).send(new Request.RequestCallback() {
            @Override
            public void onSuccess(Request request) {
                // The session is read when the answer arrives, not when the request is sent; if
                // none exists by then, the nickname is dropped and no event fires.
                AccountSession session = AccountSession.current();
                if (session != null) {
                    // A missing nickname field is stored as "", not null.
                    session.nickname = request.getResponseJson().optString("nickname");
                    EventManager.fireEvent(EventType.ACCOUNT_USERINFO_UPDATE);
                }
            }

            @Override
            public void onFailure(Request request, int errorCode) {
                Log.d(TAG, "user info not loaded: " + errorCode);
            }
        });
    }

    /**
     * Does nothing before the device has logged in.
     */
    public static void refresh(Context context) {
        AccountSession session = AccountSession.current();
        if (session != null) {
            update(context, session.userId);
        }
    }
}
