package app.storage;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class CacheManagerTest {

    @Test
    public void makesTheAppFoldersUnderItsStorageAndClearsThemOnDemand() throws IOException {
        String root = CacheManager.getRootDir();
        assertTrue(new File(CacheManager.getRootHiddenDir()).isDirectory());
        assertTrue(new File(CacheManager.getAppDir()).isDirectory());
        assertTrue(new File(CacheManager.getAvatarDir(), CacheManager.NO_MEDIA).exists());
        // nothing is made outside the app's storage (e.g. relative to the working directory)
        assertFalse(new File(CacheManager.HIDDEN_DIR).exists());
        assertTrue(CacheManager.getLoggerDir().startsWith(root));

        File part = new File(CacheManager.getTempDir(), "download.part");
        assertTrue(part.createNewFile());
        File resource = new File(CacheManager.getResourceDir(), "gift.svga");
        assertTrue(resource.createNewFile());
        CacheManager.clearTempCache();
        CacheManager.clearResourceCache();
        assertFalse(part.exists());
        assertFalse(resource.exists());
        // Clearing empties the folder but keeps its no-media marker.
        assertTrue(new File(CacheManager.getResourceDir(), CacheManager.NO_MEDIA).exists());
    }

    /** At start, a second thread asking for a path while the first sets them up gets the path, not null. */
    @Test
    public void aSecondThreadAtStartGetsThePath() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            // Resets the singleton and its cached paths so each round starts as at app start.
            // Twenty rounds give the race more chances to show.
            CacheManager.instance = null;
            CacheManager.rootDir = CacheManager.filesDir = CacheManager.cacheDir = null;
            Thread first = new Thread(CacheManager::getInstance);
            first.start();
            // Waits until the first thread has published the instance, or has ended. The request
            // below then may meet an instance whose paths are not set yet.
            while (CacheManager.instance == null && first.isAlive()) {
                Thread.yield();
            }
            assertNotNull(CacheManager.getCacheRoot());
            first.join();
        }
    }
}
