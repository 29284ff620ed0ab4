/*
 * Shows the user agreement text in a padded text view inside a scroll view, built in code with no
 * layout file.
 */
package com.solrovia.branch;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import com.solrovia.speedwifi.R;

/**
 * Shows the user agreement in a scrolling text.
 */
public class AgreementActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setPadding(32, 32, 32, 32);
        text.setText(R.string.agreement_text);
        // The scroll view wraps the text so that an agreement longer than the screen can be read
        // in full.
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(text);
        setContentView(scrollView);
    }
}
