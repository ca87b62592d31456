package com.example.cjm.gdwl.snatchrecorddetailfragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The user's numbers in a round, each shown as LUNCK_NUMBER plus the place number. Entries keep
 * their JSON text, so quotes are dropped and an empty entry shows nothing.
 */
public class GridNumberAdapter extends BaseAdapter {
    public static int LUNCK_NUMBER = 10000001;
    private List<String> numbers;
    private Context context;

    public GridNumberAdapter(Context context, List<String> numbers) {
        this.context = context;
        this.numbers = numbers;
    }

    @Override
    public int getCount() {
        return numbers.size();
    }

    @Override
    public Object getItem(int i) {
        return numbers.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        TextView textView = convertView == null ? new TextView(context) : (TextView) convertView;
        String number = numbers.get(i).replace("\"", "").trim();
        textView.setText(number.isEmpty() ? "" : "" + (LUNCK_NUMBER + Integer.parseInt(number)));
        return textView;
    }
}
