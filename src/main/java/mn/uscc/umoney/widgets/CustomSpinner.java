/*
 * A spinner that draws the normal spinner, then fills a small right triangle in its bottom-right
 * corner with the custom view border colour. The path and paint are created once in init and
 * reused on every draw.
 */
package mn.uscc.umoney.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.ContextCompat;

import mn.uscc.umoney.R;

public class CustomSpinner extends AppCompatSpinner {

    private Path shapePath;

    private Paint paint;

    public CustomSpinner(Context context) {
        super(context);
        init(context);
    }

    public CustomSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        shapePath = new Path();
        paint = new Paint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();
        // Both legs of the triangle are a third of the height, using integer division. For
        // example, width 300 and height 90 give 30, so the vertices are (300,60), (270,90) and
        // (300,90).
        int triangleHeight = height / 3;

        // The path is rebuilt each draw because the view's size can change between draws.
        shapePath.reset();
        shapePath.moveTo(width, triangleHeight * 2);
        shapePath.lineTo(width - triangleHeight, height);
        shapePath.lineTo(width, height);
        shapePath.close();

        paint.setColor(ContextCompat.getColor(getContext(), R.color.custom_view_border_color));
        canvas.drawPath(shapePath, paint);
    }

}
