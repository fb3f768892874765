package mn.uscc.umoney.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import mn.uscc.umoney.AppTest;
import mn.uscc.umoney.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AppTest {

    @Test
    public void launcherShowsHomeScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = activity.findViewById(R.id.container);
        assertEquals(View.VISIBLE, root.findViewById(R.id.btn_check_balance).getVisibility());
        waitUntil(() -> {
            ViewPager slider = activity.findViewById(R.id.slider_container).findViewById(R.id.pager);
            return slider.getAdapter() != null && slider.getAdapter().getCount() == 3;
        });
        TextView news = activity.findViewById(R.id.txt_news_info);
        assertTrue(news.getText().length() > 0);
    }
}
