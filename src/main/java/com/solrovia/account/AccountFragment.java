/*
 * Shows the signed-in user's nickname and id in a padded text view that is built in code. The text
 * is drawn from the current AccountSession once when the view is created, and again on each
 * ACCOUNT_USERINFO_UPDATE event until the view is destroyed.
 */
package com.solrovia.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrovia.account.session.AccountSession;
import com.solrovia.commonlib.event.EventListener;
import com.solrovia.commonlib.event.EventManager;
import com.solrovia.commonlib.event.EventType;
import com.solrovia.speedwifi.R;

/**
 * The Me tab: the signed-in user's nickname and id, shown again on each user info update.
 */
public class AccountFragment extends Fragment implements EventListener {

    private TextView userView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        userView = new TextView(getActivity());
        userView.setPadding(32, 32, 32, 32);
        showUser();
        EventManager.addListener(EventType.ACCOUNT_USERINFO_UPDATE, this);
        return userView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // EventManager keeps one listener per type and takes no listener here, so this clears
        // whatever listener is held for the type.
        EventManager.removeListener(EventType.ACCOUNT_USERINFO_UPDATE);
    }

    @Override
    public void onEvent(EventType eventType, Intent intent) {
        showUser();
    }

    private void showUser() {
        AccountSession session = AccountSession.current();
        if (session != null) {
            // A nickname that UserInfoManager has not yet fetched is null and shows as an empty
            // string; with no session, the text is left as it was.
            userView.setText(getString(R.string.account_user, session.nickname == null ? "" : session.nickname, session.userId));
        }
    }
}
