package com.solrovia.wifimaster;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Process;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.solrovia.cardsmodule.download.PackageReceiver;

public class WMApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        // Since Android 8 this broadcast no longer reaches receivers declared in the manifest, so
        // the receiver is registered here for the life of the process.
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addDataScheme("package");
        registerReceiver(new PackageReceiver(), filter);
    }

    /**
     * Finishes the activity and ends the process. System.exit is not used: it would also end a
     * host that runs the app inside its own JVM.
     */
    public void exit(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
        Process.killProcess(Process.myPid());
    }
}
