package mn.uscc.umoney.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * Holds a ViewPager narrower than itself: children are not clipped, so the neighbouring pages show,
 * and touches outside the pager are handed to it, so they can be swiped too.
 */
public class PagerContainer extends FrameLayout {

    private ViewPager mPager;
    private float mDownX;
    private float mDownY;

    public PagerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(false);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mPager = (ViewPager) getChildAt(0);
    }

    public ViewPager getViewPager() {
        return mPager;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Moves the gesture so it starts at the pager's centre, keeping its deltas.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
        }
        ev.offsetLocation(mPager.getWidth() / 2f - mDownX, mPager.getHeight() / 2f - mDownY);
        return mPager.dispatchTouchEvent(ev);
    }
}
