package mn.uscc.umoney.widgets;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * One dot per page of a ViewPager; the current page's dot is larger and darker. The dots follow
 * page changes and changes of the adapter's data.
 */
public class DotsIndicator extends LinearLayout {

    private ViewPager mViewPager;

    public DotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * Call after the pager's adapter is set; the adapter may still be empty.
     */
    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter != null) {
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    refreshDots(mViewPager.getCurrentItem());
                }
            });
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                refreshDots(position);
            }
        });
        refreshDots(viewPager.getCurrentItem());
    }

    /**
     * Rebuilds the dots with the one at position marked.
     */
    public void refreshDots(int position) {
        removeAllViews();
        PagerAdapter adapter = mViewPager == null ? null : mViewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        float density = getResources().getDisplayMetrics().density;
        int margin = Math.round(4 * density);
        for (int i = 0; i < count; i++) {
            boolean current = i == position;
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(current ? 0xFF555555 : 0xFFBBBBBB);
            View view = new View(getContext());
            view.setBackground(dot);
            int size = Math.round((current ? 8 : 6) * density);
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(margin, 0, margin, 0);
            addView(view, lp);
        }
    }
}
