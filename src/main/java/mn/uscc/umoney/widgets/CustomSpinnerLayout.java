/*
 * Wraps a CustomSpinner and an error label as a validatable input. Items come either as a list of
 * strings or as a map whose keys are displayed. For a map, getText returns the value belonging to
 * the chosen key. The type must be set before the items, because setAdapterItems picks the row
 * layouts from it. Showing an error swaps the spinner to an error background, and any selection
 * restores the normal background.
 */
package mn.uscc.umoney.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mn.uscc.umoney.R;

import org.apache.commons.lang3.StringUtils;

public class CustomSpinnerLayout extends LinearLayout implements CustomValidator, AdapterView.OnItemSelectedListener {

    private CustomSpinner spinner;

    private AppCompatTextView errorMsg;

    /**
     * Read only when the adapter is built. Changing it after setItems has no effect until items
     * are set again.
     */
    private Type mType;

    /**
     * Holds either the Map or the List last passed to setItems. getText and the selection methods
     * cast it back to whichever of the two it is.
     */
    private Object items;

    private Context context;

    public CustomSpinnerLayout(Context context) {
        super(context);
        init(context);
    }

    public CustomSpinnerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public CustomSpinnerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        inflate(context, R.layout.custom_spinner, this);
        spinner = findViewById(R.id.spinner);
        errorMsg = findViewById(R.id.error_msg);

        spinner.setOnItemSelectedListener(this);
    }

    public void setType(Type type) {
        this.mType = type;
    }

    public void setItems(Map<String, String> items) {
        this.items = items;
        // Map keys become the visible rows in the map's iteration order. getText later indexes
        // map.values() at the same position, relying on values() iterating in the same order as
        // keySet().
        List<String> valuesList = new ArrayList<>(items.keySet());
        setAdapterItems(valuesList);
    }

    public void setItems(List<String> items) {
        this.items = items;
        setAdapterItems(items);
    }

    private void setAdapterItems(List<String> items) {
        ArrayAdapter<String> adapter;
        // Only LETTER uses the app's centred row layouts. COUNTRY, GENDER and null fall through to
        // the platform's simple spinner layouts.
        if (mType == Type.LETTER) {
            adapter = new ArrayAdapter<>(context, R.layout.spinner_item_style_center, items);
            adapter.setDropDownViewResource(R.layout.spinner_dropdown_item_center);
        } else {
            adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, items);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        }
        spinner.setAdapter(adapter);
    }

    private void showErrorMsg(String message) {
        // A null message clears the error instead of showing an empty one.
        if (message == null) {
            hideErrorMsg();
        } else {
            errorMsg.setText(message);
            errorMsg.setVisibility(View.VISIBLE);
            spinner.setBackgroundResource(R.drawable.custom_spinner_style_error);
        }
    }

    private void hideErrorMsg() {
        errorMsg.setVisibility(View.INVISIBLE);
        spinner.setBackgroundResource(R.drawable.custom_spinner_style);
    }

    @Override
    public void setErrorMsg(String message) {
        showErrorMsg(message);
    }

    @Override
    public String getText() {
        // For a map this yields the value, not the displayed key. With entries {"Male"→"M"},
        // choosing "Male" returns "M". Without items it returns "".
        List<String> list = null;
        try {
            if (items instanceof Map) {
                Map<String, String> map = (Map<String, String>) items;
                list = new ArrayList<>(map.values());
            } else if (items instanceof List) {
                list = (List<String>) items;
            }
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        // An empty list selects no position (-1).
        return list != null && spinner.getSelectedItemPosition() >= 0 ? list.get(spinner.getSelectedItemPosition()) : "";
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Any selection clears a previously shown error.
        hideErrorMsg();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Matches against the displayed keys and selects the first equal entry. An empty key, or no
     * items, selects row 0. A key that matches nothing leaves the current selection unchanged.
     */
    public void setSelectedItem(String key) {
        if (StringUtils.isEmpty(key)) {
            spinner.setSelection(0);
            return;
        }
        List<String> list = null;
        try {
            if (items instanceof Map) {
                Map<String, String> map = (Map<String, String>) items;
                list = new ArrayList<>(map.keySet());
            } else if (items instanceof List) {
                list = (List<String>) items;
            }
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        if (list == null) {
            spinner.setSelection(0);
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(key)) {
                spinner.setSelection(i);
                return;
            }
        }
    }

    /**
     * Matches against map values, the same strings getText returns, so passing a result of getText
     * back in reselects its row. The empty-input and no-match rules are the same as in
     * setSelectedItem.
     */
    public void setSelectedItemByValue(String value) {
        if (StringUtils.isEmpty(value)) {
            spinner.setSelection(0);
            return;
        }
        List<String> list = null;
        try {
            if (items instanceof Map) {
                Map<String, String> map = (Map<String, String>) items;
                list = new ArrayList<>(map.values());
            } else if (items instanceof List) {
                list = (List<String>) items;
            }
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        if (list == null) {
            spinner.setSelection(0);
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(value)) {
                spinner.setSelection(i);
                return;
            }
        }
    }

    public enum Type {
        LETTER,
        COUNTRY,
        GENDER,
    }
}
