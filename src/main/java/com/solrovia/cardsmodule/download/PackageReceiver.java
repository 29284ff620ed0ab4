package com.solrovia.cardsmodule.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solrovia.commonlib.event.EventManager;
import com.solrovia.commonlib.event.EventType;

/**
 * Fires EVENT_TYPE_INSTALL for each package added, with its name under the extra "packageName".
 */
public class PackageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent event = new Intent();
        event.putExtra("packageName", intent.getData().getSchemeSpecificPart());
        EventManager.fireEvent(EventType.EVENT_TYPE_INSTALL, event);
    }
}
