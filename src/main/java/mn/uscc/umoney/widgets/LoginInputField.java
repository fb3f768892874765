/*
 * Compound input view for login screens. It inflates a layout holding an icon, a text field and an
 * error line, then configures the icon, IME options, input type and a bundled Roboto Condensed
 * font from XML attributes. Callers read or set the text and hint, and toggle an error state that
 * swaps the input's background and shows or hides a message.
 */
package mn.uscc.umoney.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import mn.uscc.umoney.R;

public class LoginInputField extends RelativeLayout {

    private EditText mInputField;
    private LinearLayout mInputLayout;
    private TextView mErrorTxt;

    /**
     * Both backgrounds are loaded only on the attribute path and are swapped in by setError and
     * clearError.
     */
    private Drawable mNormalBackground, mErrorBackground;

    public LoginInputField(Context context) {
        super(context);
        init(context, null);
    }

    public LoginInputField(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LoginInputField(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.login_input_field, this);
        // Without an AttributeSet the method stops after inflating, so the child fields and
        // backgrounds stay null; the public methods below rely on the view having been built from
        // XML.
        if (attrs == null) return;
        mNormalBackground = ContextCompat.getDrawable(context, R.drawable.login_input_bg);
        mErrorBackground = ContextCompat.getDrawable(context, R.drawable.login_input_bg_error);
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.LoginInputField);
        Drawable icon = ta.getDrawable(R.styleable.LoginInputField_inputIcon);
        // Both default to 0 when the attribute is absent, which is IME_ACTION_UNSPECIFIED for
        // imeOptions and TYPE_NULL for inputType.
        int imeOptions = ta.getInt(R.styleable.LoginInputField_android_imeOptions, 0);
        int inputType = ta.getInt(R.styleable.LoginInputField_android_inputType, 0);
        // Recycled only after every needed value has been copied out.
        ta.recycle();
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/roboto_condensed.ttf");
        mInputLayout = findViewById(R.id.input_layout);
        ((ImageView) findViewById(R.id.icon)).setImageDrawable(icon);
        mInputField = findViewById(R.id.input_field);
        mInputField.setImeOptions(imeOptions);
        mInputField.setInputType(inputType);
        mInputField.setTypeface(typeface);
        mErrorTxt = findViewById(R.id.txt_error);
        // INVISIBLE rather than GONE keeps the error line's space, so showing an error doesn't
        // shift the layout.
        mErrorTxt.setVisibility(INVISIBLE);
    }

    public void setEditorAction(TextView.OnEditorActionListener listener) {
        // A null listener is ignored, so an existing listener can't be cleared this way.
        if (listener != null) {
            mInputField.setOnEditorActionListener(listener);
        }
    }

    public void setText(CharSequence text) {
        mInputField.setText(text);
    }

    public String getText() {
        return mInputField.getText().toString();
    }

    public void setHint(CharSequence text) {
        mInputField.setHint(text);
    }

    /**
     * Repeated calls just replace the message; the error background stays until clearError.
     */
    public void setError(String error) {
        mInputLayout.setBackground(mErrorBackground);
        mErrorTxt.setVisibility(VISIBLE);
        mErrorTxt.setText(error);
    }

    public void clearError() {
        mInputLayout.setBackground(mNormalBackground);
        mErrorTxt.setVisibility(INVISIBLE);
        // The text is emptied as well as hidden, so a later setError starts from a blank line.
        mErrorTxt.setText("");
    }
}
