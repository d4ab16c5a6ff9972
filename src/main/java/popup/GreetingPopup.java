package popup;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

/**
 * A popup list of greetings; a tap sends one.
 */
public class GreetingPopup extends PopupWindow {

    public interface OnItemClickListener {
        void onItemClick(String text);
    }

    private final LinearLayout list;
    private OnItemClickListener listener;

    public GreetingPopup(Activity activity) {
        super(activity);
        list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        setContentView(list);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable lets Back close the popup, and outside touch lets a tap outside it close
        // it.
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setItems(List<String> items) {
        // Each call replaces the rows instead of appending, and an empty list leaves the popup
        // empty.
        list.removeAllViews();
        for (String item : items) {
            TextView view = new TextView(list.getContext());
            view.setText(item);
            // The padding is in pixels, not dp.
            view.setPadding(24, 16, 24, 16);
            view.setOnClickListener(v -> {
                // The popup closes first, then the tapped text is passed on. The listener is read
                // at tap time, so one set later still applies.
                dismiss();
                if (listener != null) {
                    listener.onItemClick(item);
                }
            });
            list.addView(view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
