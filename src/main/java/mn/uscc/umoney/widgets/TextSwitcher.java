/*
 * One-line ticker that shows the title of the first Content of each PayloadResponse in a list and
 * cycles through them. setData() picks and shows the current item. setSwitchDuration() starts a
 * Timer whose thread posts onNext() to the activity's UI thread. onNext() advances the index,
 * slides the old text down out of view and, when that ends, sets the new title and slides it in
 * from above. Call setData() and setAnimationDuration() before setSwitchDuration(), since it reads
 * the single-item flag and the animation length.
 */
package mn.uscc.umoney.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import mn.uscc.umoney.R;
import mn.uscc.umoney.model.Content;
import mn.uscc.umoney.model.PayloadResponse;

public class TextSwitcher extends LinearLayout {

    private Activity activity;
    private Timer timer;
    private List<PayloadResponse> data;
    private TextView textView;
    private int position = 0;
    /**
     * Total time of one switch; the slide out and the slide in each take half, so 600ms gives
     * 300ms each.
     */
    private long animationDuration;
    private long switchDuration;
    private boolean hasSingleItem = false;

    public TextSwitcher(Context context) {
        super(context);
        init(context);
    }

    public TextSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TextSwitcher(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextAlignment(TEXT_ALIGNMENT_GRAVITY);
        textView.setClickable(true);
        textView.setFocusable(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setMaxLines(1);
        textView.setAllCaps(true);
        Typeface font = ResourcesCompat.getFont(context, R.font.roboto_condensed_light);
        textView.setTypeface(font);
        textView.setTextColor(ContextCompat.getColor(context, R.color.text_default_color));

        textView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        this.addView(textView);

    }

    private void onNext() {
        // Wraps after the last item: with three items, position 2 becomes 0. The index changes
        // before the slide-out starts, so during it getPosition() already names the title about to
        // appear.
        if (position == data.size() - 1) {
            position = 0;
        } else {
            position++;
        }
        textView.startAnimation(slideOutDownAnimation());
    }

    private Animation slideOutDownAnimation() {
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        animation.setDuration(animationDuration / 2);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The text changes only once the old title has slid fully out, so the swap itself
                // is never visible.
                Content content = data.get(position).getContents().get(0);
                textView.setText(content.getTitle());
                textView.startAnimation(slideInUpAnimation());
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        return animation;
    }

    private Animation slideInUpAnimation() {
        // Starts one view height above its place and moves down into it, continuing the downward
        // motion of the slide-out.
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(animationDuration / 2);
        animation.setInterpolator(new AccelerateInterpolator());
        return animation;
    }

    public void setData(List<PayloadResponse> data) {
        this.data = data;
        this.hasSingleItem = data.size() == 1;
        // position is kept while the new list still reaches it, so the new list is shown at the
        // current index; a shorter list starts again at 0. An empty list throws.
        if (position >= data.size()) {
            position = 0;
        }
        Content content = data.get(position).getContents().get(0);
        textView.setText(content.getTitle());
    }

    public void setDefault(String text) {
        textView.setText(text);
    }

    public void setAnimationDuration(long duration) {
        this.animationDuration = duration;
    }

    public void setSwitchDuration(long duration, Activity activity) {
        this.switchDuration = duration;
        this.activity = activity;

        // Cancels any earlier schedule so two timers never advance the ticker together, and a
        // single item keeps none.
        if (timer != null) {
            timer.cancel();
        }
        if (hasSingleItem){
            return;
        }
        timer = new Timer();
        // A cancelled Timer cannot be scheduled again, hence a new one each time. The first switch
        // comes after duration ms and later ones every animationDuration + duration ms, so with
        // 3000 and 600 the title rests 3000ms between 600ms animations.
        timer.scheduleAtFixedRate(new SliderTimer(), duration, animationDuration + duration);
    }

    /**
     * A closed screen takes the ticker's view off its window; the schedule ends with it.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
        }
    }

    public int getPosition() {
        return this.position;
    }

    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        // The inner TextView is clickable and fills the layout, so it receives the taps; the
        // listener goes on it so that it actually fires.
        textView.setOnClickListener(onClickListener);
    }

    private class SliderTimer extends TimerTask {
        @Override
        public void run() {
            // run() executes on the Timer's own thread, and views may only be changed on the UI
            // thread, so onNext is posted to the activity given to setSwitchDuration().
            activity.runOnUiThread(TextSwitcher.this::onNext);
        }
    }
}
