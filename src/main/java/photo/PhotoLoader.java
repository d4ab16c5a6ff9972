package photo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import viewer.ViewerItem;

/**
 * Shows a photo full screen (a dialog over the activity); a tap closes it.
 */
public class PhotoLoader {
    /**
     * This holds the most recent dialog from show or showGallery. A new one replaces it without
     * dismissing the old.
     */
    public static Dialog lastShown;

    public static Dialog show(Activity activity, ImageView from, String url, RequestOptions options) {
        // A finishing activity cannot host a dialog, so callers get null then and must check for
        // it.
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setOnClickListener(v -> dialog.dismiss());
        // -1 is MATCH_PARENT, so the image fills the full-screen dialog.
        dialog.setContentView(image, new ViewGroup.LayoutParams(-1, -1));
        // Without options Glide loads with its defaults and shows no placeholder.
        if (options != null) {
            Glide.with(activity).load(url).apply(options).into(image);
        } else {
            Glide.with(activity).load(url).into(image);
        }
        dialog.show();
        lastShown = dialog;
        return dialog;
    }

    /** The photo of a user's message, opened from its row. */
    public static Dialog loadInto(Activity activity, ImageView from, String url, String userId) {
        return show(activity, from, url, null);
    }

    public static Dialog load(Activity activity, String url, String userId) {
        return show(activity, null, url, null);
    }

    /** A user's photos, full screen, to swipe through from the one at index. */
    public static Dialog showGallery(Context context, List<ViewerItem> items, int index, String userStringId) {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager2 pager = new ViewPager2(context);
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView image = new ImageView(parent.getContext());
                image.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(v -> dialog.dismiss());
                return new RecyclerView.ViewHolder(image) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Loading into the item view cancels the old load of a recycled page before the
                // new one starts.
                Glide.with(holder.itemView).load(items.get(position).getUrl()).into((ImageView) holder.itemView);
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
        // The adapter must be set first, because ViewPager2 ignores this while it has no items. An
        // index past the end opens the last photo, and no smooth scroll passes the earlier pages.
        pager.setCurrentItem(index, false);
        dialog.setContentView(pager, new ViewGroup.LayoutParams(-1, -1));
        dialog.show();
        lastShown = dialog;
        return dialog;
    }

    /** One photo of a user, full screen. */
    public static Dialog showSingle(Context context, String url, String userStringId) {
        List<ViewerItem> items = new ArrayList<>();
        // A one-item gallery lets a single photo open and close the same way as a list.
        items.add(new PhotoItem(0, url));
        return showGallery(context, items, 0, userStringId);
    }
}
