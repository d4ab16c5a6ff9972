package callback;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;

/**
 * Navigation to the sign-in screen; nothing is done on its way.
 */
public class LoginCallback implements NavigationCallback {

    /**
     * All four steps are empty, so navigation goes on with no follow-up.
     */
    @Override
    public void onFound(Postcard postcard) {
    }

    @Override
    public void onLost(Postcard postcard) {
    }

    @Override
    public void onArrival(Postcard postcard) {
    }

    /**
     * A route stopped by an interceptor ends silently.
     */
    @Override
    public void onInterrupt(Postcard postcard) {
    }
}
