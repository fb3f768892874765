/*
 * Makes ViewPager pages cross-fade in place instead of sliding, with each page's opacity following
 * its distance from the centre position.
 */
package mn.uscc.umoney.widgets;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class FadePageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        if (position <= -1.0F || position >= 1.0F) {
            page.setTranslationX(page.getWidth() * position);
            page.setAlpha(0.0F);
        } else if (position == 0.0F) {
            page.setTranslationX(page.getWidth() * position);
            page.setAlpha(1.0F);
        } else {
            // Negating the offset cancels the pager's scroll so the page stays put while fading;
            // at position 0.25, alpha is 0.75.
            page.setTranslationX(page.getWidth() * -position);
            page.setAlpha(1.0F - Math.abs(position));
        }
    }

}
