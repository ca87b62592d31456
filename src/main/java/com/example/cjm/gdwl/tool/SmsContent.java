/*
 * On each content change, reads the body of the newest inbox message, takes its first run of four
 * to six digits and writes it into the given EditText on the UI thread. The class does not
 * register itself; whoever creates it must register it with a content resolver and supplies the
 * Handler that change callbacks arrive on.
 */
package com.example.cjm.gdwl.tool;

import android.app.Activity;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Watches the SMS inbox and puts the digits of the newest message's code into the code field.
 */
public class SmsContent extends ContentObserver {
    public static final Uri SMS_INBOX = Uri.parse("content://sms/");
    private Activity activity;
    private EditText editText;

    public SmsContent(Activity activity, Handler handler, EditText editText) {
        super(handler);
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void onChange(boolean selfChange) {
        Cursor cursor = activity.getContentResolver().query(Uri.parse("content://sms/inbox"),
                new String[]{"body"}, null, null, "date desc");
        if (cursor == null) {
            return;
        }
        if (cursor.moveToFirst()) {
            // find takes the first match, so in "code 123456, valid 10 min" the result is 123456;
            // a longer digit run still matches, as its first six digits.
            Matcher matcher = Pattern.compile("\\d{4,6}").matcher(cursor.getString(0));
            if (matcher.find()) {
                final String code = matcher.group();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        editText.setText(code);
                    }
                });
            }
        }
        cursor.close();
    }
}
