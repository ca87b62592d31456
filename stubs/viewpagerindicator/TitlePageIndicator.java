// Stand-in for ViewPagerIndicator's TitlePageIndicator (not served by any registry): a row of the
// pager's page titles; the current one is marked, a tap selects a page.
package viewpagerindicator;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitlePageIndicator extends LinearLayout {
    private ViewPager viewPager;

    public TitlePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(ViewPager pager, int initialPosition) {
        viewPager = pager;
        removeAllViews();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            final int position = i;
            TextView title = new TextView(getContext());
            title.setText(pager.getAdapter().getPageTitle(i));
            title.setGravity(Gravity.CENTER);
            title.setPadding(0, 20, 0, 20);
            // Tapping any title jumps straight to its page, whereas the library steps one page for
            // taps beside the centered title.
            title.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mark(position);
            }
        });
        pager.setCurrentItem(initialPosition);
        mark(initialPosition);
    }

    private void mark(int current) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView title = (TextView) getChildAt(i);
            // These colors are fixed here, while the library reads them from style attributes.
            title.setTextColor(i == current ? Color.RED : Color.DKGRAY);
            title.setSelected(i == current);
        }
    }
}
