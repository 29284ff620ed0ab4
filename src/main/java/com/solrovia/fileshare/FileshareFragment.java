package com.solrovia.fileshare;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.solrovia.speedwifi.R;

/**
 * The file-share screen, which MainActivity opens for a result of 500. It shows the screen's
 * title; the file sharing itself is not part of this code.
 */
public class FileshareFragment extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(R.string.fileshare_title);
        setContentView(title);
    }
}
