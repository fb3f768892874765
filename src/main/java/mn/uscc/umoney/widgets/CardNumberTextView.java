/*
 * A text view with two setters: one formats a card number through CommonUtils.formatCardNumber
 * with a space separator, and the other shows the text unchanged.
 */
package mn.uscc.umoney.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import mn.uscc.umoney.util.CommonUtils;

public class CardNumberTextView extends AppCompatTextView {
    public CardNumberTextView(Context context) {
        super(context);
    }

    public CardNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardNumberTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCardNumberText(CharSequence charSequence) {
        // String.valueOf turns a null argument into the text "null" before formatting.
        setText(CommonUtils.formatCardNumber(String.valueOf(charSequence), " "));
    }

    public void setNormalText(CharSequence charSequence) {
        setText(String.valueOf(charSequence));
    }
}
