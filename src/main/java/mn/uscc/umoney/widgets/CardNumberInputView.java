/*
 * A card number entry split into four edit fields, with a title and a status line below. Text
 * watchers move focus forward when a group is full and back when a field is emptied. setText
 * splits a number across the fields: in visitor mode it shows the fixed number view and shrinks
 * the first field to two characters. getText joins the four fields. setError and removeError
 * switch the title, the status line and all four backgrounds between the error style and the
 * normal style.
 */
package mn.uscc.umoney.widgets;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import mn.uscc.umoney.R;

public class CardNumberInputView extends RelativeLayout {

    private TextView txtTitle;
    private TextView txtStatus;
    /**
     * Its visibility doubles as the visitor-mode flag that the first field's watcher reads.
     */
    private TextView cardPermanentNumber;

    private AppCompatEditText inputFirstDigits;
    private AppCompatEditText inputSecondDigits;
    private AppCompatEditText inputThirdDigits;
    private AppCompatEditText inputFourthDigits;

    public CardNumberInputView(Context context) {
        super(context);
    }

    public CardNumberInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CardNumberInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public CardNumberInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.card_number_input_layout, this);
        txtTitle = findViewById(R.id.txt_title);
        txtStatus = findViewById(R.id.txt_status);
        txtStatus.setVisibility(GONE);

        cardPermanentNumber = findViewById(R.id.card_permanent_number);
        inputFirstDigits = findViewById(R.id.input_first_digits);
        inputSecondDigits = findViewById(R.id.input_second_digits);
        inputThirdDigits = findViewById(R.id.input_third_digits);
        inputFourthDigits = findViewById(R.id.input_fourth_digits);

        inputFirstDigits.addTextChangedListener(new CTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);

                // The first field only moves forward, when its group is full: two characters in
                // visitor mode, where the fixed number shows, otherwise four. There is no earlier
                // field to return to.
                if (editable.length() == (cardPermanentNumber.getVisibility() == VISIBLE ? 2 : 4)) {
                    inputSecondDigits.requestFocus();
                }
            }
        });

        // Four characters move focus to the third field; deleting the last character moves it back
        // to the first.
        inputSecondDigits.addTextChangedListener(new CTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);

                if (editable.length() == 4) {
                    inputThirdDigits.requestFocus();
                }
                if (editable.length() == 0) {
                    inputFirstDigits.requestFocus();
                }
            }
        });

        inputThirdDigits.addTextChangedListener(new CTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);

                if (editable.length() == 4) {
                    inputFourthDigits.requestFocus();
                }
                if (editable.length() == 0) {
                    inputSecondDigits.requestFocus();
                }
            }
        });

        // A full group keeps focus on this last field itself, and emptying it moves focus back to
        // the third.
        inputFourthDigits.addTextChangedListener(new CTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);

                if (editable.length() == 4) {
                    inputFourthDigits.requestFocus();
                }
                if (editable.length() == 0) {
                    inputThirdDigits.requestFocus();
                }
            }
        });
    }

    public void setTitle(String title) {
        this.txtTitle.setText(title);
    }

    /**
     * Turns the title and status line to the error color, shows the message and gives every field
     * the error background.
     */
    public void setError(String message) {
        this.txtTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.error));
        this.txtStatus.setText(message);
        this.txtStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.error));
        this.txtStatus.setVisibility(VISIBLE);
        this.inputFirstDigits.setBackgroundResource(R.drawable.rounded_edit_text_error);
        this.inputSecondDigits.setBackgroundResource(R.drawable.rounded_edit_text_error);
        this.inputThirdDigits.setBackgroundResource(R.drawable.rounded_edit_text_error);
        this.inputFourthDigits.setBackgroundResource(R.drawable.rounded_edit_text_error);
    }

    /**
     * Restores the title to gray and hides the status line, but leaves its old text in place.
     */
    public void removeError() {
        this.txtTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.gray));
        this.txtStatus.setVisibility(GONE);
        this.inputFirstDigits.setBackgroundResource(R.drawable.rounded_edit_text);
        this.inputSecondDigits.setBackgroundResource(R.drawable.rounded_edit_text);
        this.inputThirdDigits.setBackgroundResource(R.drawable.rounded_edit_text);
        this.inputFourthDigits.setBackgroundResource(R.drawable.rounded_edit_text);
    }

    /**
     * Each group is written only when the text is longer than that group's end index, and a group
     * that is not written keeps its old text. For example, visitor "123456789012" gives "12",
     * "3456", "7890" and "12". Non-visitor "1234567812345678" gives four groups of "1234" and
     * "5678". Visitor "1234567890" fills only the first two fields. Each setText also runs that
     * field's watcher, which can move focus.
     */
    public void setText(String text, boolean isVisitor) {
        if (isVisitor) {
            cardPermanentNumber.setVisibility(VISIBLE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) inputFirstDigits.getLayoutParams();
            layoutParams.weight = 0.7f;
            inputFirstDigits.setLayoutParams(layoutParams);
            // setFilters replaces the first field's whole filter list, so only this length limit
            // applies.
            InputFilter[] inputFilters = new InputFilter[]{new InputFilter.LengthFilter(2)};
            inputFirstDigits.setFilters(inputFilters);
            int length = text.length();
            if (length > 2) {
                inputFirstDigits.setText(text.substring(0, 2));
            }
            if (length > 6) {
                inputSecondDigits.setText(text.substring(2, 6));
            }
            if (length > 10) {
                inputThirdDigits.setText(text.substring(6, 10));
                inputFourthDigits.setText(text.substring(10));
            }
        } else {
            cardPermanentNumber.setVisibility(GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) inputFirstDigits.getLayoutParams();
            layoutParams.weight = 1;
            inputFirstDigits.setLayoutParams(layoutParams);
            InputFilter[] inputFilters = new InputFilter[]{new InputFilter.LengthFilter(4)};
            inputFirstDigits.setFilters(inputFilters);
            int length = text.length();
            if (length > 4) {
                inputFirstDigits.setText(text.substring(0, 4));
            }
            if (length > 8) {
                inputSecondDigits.setText(text.substring(4, 8));
            }
            if (length > 12) {
                inputThirdDigits.setText(text.substring(8, 12));
                inputFourthDigits.setText(text.substring(12));
            }
        }
    }

    /**
     * Appending "" turns each Editable into its string; an empty field adds nothing.
     */
    public String getText() {
        return inputFirstDigits.getText() + "" + inputSecondDigits.getText() + "" + inputThirdDigits.getText() + "" + inputFourthDigits.getText();
    }

    @Override
    public void setEnabled(boolean enabled) {
        inputFirstDigits.setEnabled(enabled);
        inputSecondDigits.setEnabled(enabled);
        inputThirdDigits.setEnabled(enabled);
        inputFourthDigits.setEnabled(enabled);
    }

    /**
     * Each setText("") runs its field's watcher. Clearing the fourth field last therefore leaves
     * focus on the third field.
     */
    public void clear() {
        inputFirstDigits.setText("");
        inputSecondDigits.setText("");
        inputThirdDigits.setText("");
        inputFourthDigits.setText("");
    }

    @Override
    public void clearFocus() {
        inputFirstDigits.clearFocus();
        inputSecondDigits.clearFocus();
        inputThirdDigits.clearFocus();
        inputFourthDigits.clearFocus();
    }
}
