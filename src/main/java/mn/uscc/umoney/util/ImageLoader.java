/*
 * Wraps Glide requests so that every load shows the same placeholder while loading and on error,
 * decodes at most 1024 pixels per side and scales with fitCenter. Remote URLs first pass through
 * CommonUtils.fixImageUrl. The URL loaders differ only in caching: loadWithDiskCache bypasses the
 * memory cache and keeps the source data on disk. clearDiskCache empties Glide's disk cache off
 * the main thread and then calls the listener back.
 */
package mn.uscc.umoney.util;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import mn.uscc.umoney.R;

public enum ImageLoader {
    ;

    private static final int MAX_IMAGE_SIZE = 1024;

    public static void loadWithDiskCache(Context context, String imageUrl, ImageView imageView) {
        Glide.with(context)
                .load(CommonUtils.fixImageUrl(imageUrl))
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .override(MAX_IMAGE_SIZE, MAX_IMAGE_SIZE)
                .fitCenter()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(imageView);
    }

    public static void loadDrawable(Context context, int resourceId, ImageView imageView) {
        Glide.with(context)
                .load(resourceId)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .override(MAX_IMAGE_SIZE, MAX_IMAGE_SIZE)
                .fitCenter()
                .into(imageView);
    }

    public static void load(Context context, String imageUrl, ImageView imageView) {
        Glide.with(context)
                .load(CommonUtils.fixImageUrl(imageUrl))
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .override(MAX_IMAGE_SIZE, MAX_IMAGE_SIZE)
                .fitCenter()
                .into(imageView);
    }

    public static int getDrawableResId(Context context, String resName) {
        // Looks up a drawable by name at run time; Android returns 0 when no resource matches.
        return context.getResources().getIdentifier(resName, "drawable", context.getPackageName());
    }

    public static void clearDiskCache(Context context, OnCompleteListener onCompleteListener) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                // Glide's clearDiskCache must run off the main thread, and onPostExecute then
                // calls the listener on the main thread.
                Glide.get(context).clearDiskCache();
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                onCompleteListener.onComplete();
            }
        }.execute();
    }

    public interface OnCompleteListener {
        void onComplete();
    }
}
