package listener;

import android.content.Intent;

/**
 * Told about connectivity changes by ConnectionNetworkReceiver.
 */
public interface NetworkChangeListener {

    /**
     * A listener implements all three states, even if it needs only one.
     */
    void onNetworkAvailable(Intent intent);

    void onNetworkUnavailable(Intent intent);

    void onNetworkSlow(Intent intent);
}
