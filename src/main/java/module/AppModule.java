package module;

import android.app.Application;

/**
 * A module's entry point: MyApplication runs init on the main thread, then initAsync off it.
 */
public interface AppModule {

    void init(Application application);

    /**
     * This runs after init, so it may rely on what init set up.
     */
    void initAsync(Application application);
}
