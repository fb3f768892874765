/*
 * Reads and rewrites the cached slider image URLs through DatabaseHelper.execute, so each query
 * runs off the main thread and its result reaches the listener on the main thread. Rows are keyed
 * by their list position, which is how selectAll gives back the order that update stored.
 */
package mn.uscc.umoney.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import mn.uscc.umoney.interfaces.OnTaskCompletedListener;
import mn.uscc.umoney.model.MainSliderData;

/**
 * Caches the main slider images for use offline.
 */
public class MainSliderTable {

    private final Context mContext;

    public MainSliderTable(Context context) {
        mContext = context;
    }

    /**
     * Delivers the stored entries in order as an ArrayList, empty when there are none.
     */
    public void selectAll(final OnTaskCompletedListener listener) {
        // If the context has been collected before the query runs, the listener gets a fresh empty
        // list instead, so callers handle both cases the same way.
        DatabaseHelper.execute(mContext, db -> {
            final List<MainSliderData> list = new ArrayList<>();
            // Ordering by position restores the stored list order; only the URL is read back into
            // each MainSliderData.
            try (Cursor c = db.query(DatabaseHelper.TABLE_MAIN_SLIDER, new String[]{"image_url"},
                    null, null, null, null, "position")) {
                while (c.moveToNext()) {
                    final MainSliderData data = new MainSliderData();
                    data.setImageUrl(c.getString(0));
                    list.add(data);
                }
            }
            return list;
        }, new ArrayList<MainSliderData>(), listener);
    }

    /**
     * Replaces all stored entries with these in one transaction; reports a Boolean.
     */
    public void update(final List<MainSliderData> items, final OnTaskCompletedListener listener) {
        DatabaseHelper.execute(mContext, db -> {
            db.beginTransaction();
            try {
                // The delete runs inside the transaction, so a failure before
                // setTransactionSuccessful rolls back to the old rows. An empty items list leaves
                // the table empty.
                db.delete(DatabaseHelper.TABLE_MAIN_SLIDER, null, null);
                for (int i = 0; i < items.size(); i++) {
                    final ContentValues values = new ContentValues();
                    values.put("position", i);
                    values.put("image_url", items.get(i).getImageUrl());
                    db.insert(DatabaseHelper.TABLE_MAIN_SLIDER, null, values);
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            return true;
        }, false, listener);
    }
}
