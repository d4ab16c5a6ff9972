/*
 * Main-thread task that detaches a tapped banner's root view from the frame held by its click
 * listener, ignoring any exception the removal throws.
 */
package app.im;

public class BannerDismissTask implements Runnable {
    public final BannerClickListener listener;

    public BannerDismissTask(BannerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            // 从视图树中移除横幅
            listener.layout.removeView(listener.binding.getRoot());
        } catch (Exception e) {
            // 忽略移除失败
        }
    }
}
