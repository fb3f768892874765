/*
 * Slide-to-toggle control built in code: a rounded track with an ON/OFF label and a round knob
 * that the user drags along it. Touches anywhere on the control move the knob under the finger and
 * fade the label. On release, setToggleOn() or setToggleOff() animates the knob to one end,
 * updates the label and informs the listener. The state lives in mIsToggleOn, which a one-time
 * layout callback reads to place the knob once the views have real widths.
 */
package mn.uscc.umoney.widgets;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import mn.uscc.umoney.R;
import mn.uscc.umoney.util.CommonUtils;
import mn.uscc.umoney.util.TouchUtils;

public class SwipeButton extends RelativeLayout {

    private Context mContext;
    private RelativeLayout background, swipeBtnContainer;
    private TextView centerText;
    private ImageView slidingButton;
    private float initialX;
    private boolean mIsToggleOn = false;
    private int mTouchSlop;
    private OnToggleChangedListener mOnToggleChangedListener;
    /**
     * Knob diameter in pixels: the 38dp height less 4dp of padding on each side, so 30dp. It also
     * serves as the label's side padding, keeping the text centred in the part of the track the
     * knob leaves free.
     */
    private int circleButtonSize;

    public SwipeButton(Context context) {
        super(context);
        init(context);
    }

    public SwipeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SwipeButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }


    private void init(Context context) {
        mContext = context;

        int height = CommonUtils.dp2px(mContext, 38);
        int padding = CommonUtils.dp2px(mContext, 4);
        circleButtonSize = height - padding * 2;

        background = new RelativeLayout(mContext);
        RelativeLayout.LayoutParams backgroundParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, height);
        backgroundParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        background.setBackground(AppCompatResources.getDrawable(mContext, R.drawable.rounder_shape));

        background.setLayoutParams(backgroundParams);

        centerText = new TextView(context);
        RelativeLayout.LayoutParams centerTextParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        centerTextParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        centerText.setText("OFF");
        centerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        centerText.setGravity(Gravity.CENTER);
        centerText.setTextColor(Color.WHITE);
        centerText.setPadding(circleButtonSize, 0, 0, 0);
        centerText.setLayoutParams(centerTextParams);
        background.addView(centerText);

        /* Create Swipe Button */
        swipeBtnContainer = new RelativeLayout(mContext);
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, height);
        // The container is inset by the padding on every side, so the knob's travel starts and
        // ends 4dp inside the rounded background; knob positions below are measured in this
        // container.
        containerParams.setMargins(padding, padding, padding, padding);
        containerParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

        swipeBtnContainer.setLayoutParams(containerParams);
        background.addView(swipeBtnContainer);

        slidingButton = new ImageView(context);
        RelativeLayout.LayoutParams slidingButtonParams = new RelativeLayout.LayoutParams(circleButtonSize, circleButtonSize);
        slidingButtonParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        slidingButtonParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);

        slidingButton.setBackground(AppCompatResources.getDrawable(mContext, R.drawable.toggle_button_shape));

        swipeBtnContainer.addView(slidingButton, slidingButtonParams);

        addView(background);
        // The listener sits on the whole control rather than the knob, so a drag is still tracked
        // when the finger slides off the knob, and event coordinates are the control's own.
        setOnTouchListener(getButtonTouchListener());
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Widths are zero until the first layout pass, so placing the knob earlier would send
        // moveButtonRight to position 0. The callback removes itself on its first run, so it
        // places the knob once, from whatever state setToggleOn(boolean) set before then.
        slidingButton.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                SwipeButton.this.slidingButton.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (isToggleOn()) {
                    moveButtonRight();
                } else {
                    moveButtonLeft();
                }
            }
        });
    }

    private OnTouchListener getButtonTouchListener() {
        return (v, event) -> {
            int width = swipeBtnContainer.getWidth();
            int swipeButtonWidth = slidingButton.getWidth();
            int swipeButtonHalfWidth = slidingButton.getWidth() / 2;
            // maxButtonX is the knob's rightmost position and releaseThreshold is half of it. For
            // example, a 300px track with a 90px knob gives max 210 and threshold 105.
            int maxButtonX = width - swipeButtonWidth;
            int releaseThreshold = maxButtonX / 2;

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // The gesture is claimed only when TouchUtils.isTouchOutside reports false for
                    // the knob and current state; returning false declines the press, so the moves
                    // and release that follow are not handled here.
                    return !TouchUtils.isTouchOutside(event, slidingButton, mIsToggleOn);
                case MotionEvent.ACTION_MOVE:
                    if (initialX == 0) {
                        initialX = slidingButton.getX();
                    }
                    // While the finger is at least half a knob from either end, the knob is
                    // centred under it and the label's alpha follows the knob: with the 300px
                    // track and 90px knob, knob x 60 gives 1 - 150/300 = 0.5 and x 210 gives 1.
                    if (event.getX() > swipeButtonHalfWidth) {
                        if (event.getX() + swipeButtonHalfWidth < width) {
                            slidingButton.setX(event.getX() - swipeButtonHalfWidth);
                            centerText.setAlpha(1 - ((maxButtonX - slidingButton.getX()) / width));
                        }
                    }
                    // A finger past the right limit pins the knob at the end, so a fast drag still
                    // reaches it; a finger left of half a knob pins it at 0.
                    if (event.getX() + swipeButtonHalfWidth > width && (slidingButton.getX() + swipeButtonHalfWidth) < width) {
                        slidingButton.setX(maxButtonX);
                    }
                    if (event.getX() < swipeButtonHalfWidth) {
                        slidingButton.setX(0);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Release, or a gesture taken away, past the midpoint turns it on, otherwise
                    // off. The listener is notified on every release, even if the state did not
                    // change.
                    if (slidingButton.getX() > releaseThreshold) {
                        setToggleOn();
                    } else {
                        setToggleOff();
                    }
                    break;
                default:
                    return false;
            }
            return true;
        };
    }


    /**
     * Notifies the listener on every call, even when the control was already on. The label's
     * padding moves to the right because the knob now sits at that end.
     */
    public void setToggleOn() {
        moveButtonRight();
        mIsToggleOn = true;
        centerText.setText("ON");
        centerText.setPadding(0, 0, circleButtonSize, 0);
        if (mOnToggleChangedListener != null) {
            mOnToggleChangedListener.OnToggleChanged(true);
        }
    }

    /**
     * Mirror of setToggleOn(): knob to the left, OFF label padded on the left, listener told false
     * on every call.
     */
    public void setToggleOff() {
        moveButtonLeft();
        mIsToggleOn = false;
        centerText.setText("OFF");
        centerText.setPadding(circleButtonSize, 0, 0, 0);
        if (mOnToggleChangedListener != null) {
            mOnToggleChangedListener.OnToggleChanged(false);
        }
    }

    public void setOnToggleChangedListener(OnToggleChangedListener listener) {
        this.mOnToggleChangedListener = listener;
    }


    public boolean isToggleOn() {
        return mIsToggleOn;
    }

    /**
     * Sets the flag only, with no animation, label change or listener call. Called before the
     * first layout, it decides which end the layout callback in init places the knob at.
     */
    public void setToggleOn(boolean toggleOn) {
        this.mIsToggleOn = toggleOn;
    }

    /**
     * Slides the knob from its current x to the left end over 200ms and returns the label to full
     * opacity, undoing any fade from dragging.
     */
    private void moveButtonLeft() {
        ValueAnimator slideAnimator = ValueAnimator.ofFloat(slidingButton.getX(), 0);
        slideAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        slideAnimator.addUpdateListener(valueAnimator -> {
            float value = (float) slideAnimator.getAnimatedValue();
            slidingButton.setX(value);
        });
        ObjectAnimator animAlpha = ObjectAnimator.ofFloat(centerText, "alpha", 1F);
        slideAnimator.setDuration(200);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animAlpha, slideAnimator);
        set.start();
    }

    private void moveButtonRight() {
        // The end point equals maxButtonX in the touch listener: the container width less the knob
        // width.
        ValueAnimator slideAnimator = ValueAnimator.ofFloat(slidingButton.getX(), swipeBtnContainer.getWidth() - slidingButton.getWidth());
        slideAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        slideAnimator.addUpdateListener(valueAnimator -> {
            float value = (float) slideAnimator.getAnimatedValue();
            slidingButton.setX(value);
        });
        ObjectAnimator animAlpha = ObjectAnimator.ofFloat(centerText, "alpha", 1F);
        slideAnimator.setDuration(200);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animAlpha, slideAnimator);
        set.start();
    }


    /**
     * Receives the state that setToggleOn() or setToggleOff() has just applied.
     */
    public interface OnToggleChangedListener {
        void OnToggleChanged(boolean on);
    }

}
