package s5;

import android.content.Intent;

/**
 * Told about connectivity changes by ConnectionNetworkReceiver.
 */
public interface ActivityCallbacks {

    void onNetworkAvailable(Intent intent);

    void onNetworkUnavailable(Intent intent);

    void onNetworkSlow(Intent intent);
}
