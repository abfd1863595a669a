/*
 * Checks that the external photo loader copies each readable URI into a file and passes the file
 * paths to its callback on the main thread. Two URIs get streams from the shadow content resolver.
 * The third points at a cache file that does not exist and is left out of the result. The callback
 * is a Kotlin lambda, so it returns Unit.
 */
package com.dratetia.support.photomaster.loader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Looper;

import com.wellenex.skin.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class ExternalPhotoLoaderTest {

    @Test
    public void copiesTheReadableUrisAndDeliversTheirPathsOnTheMainThread() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Uri first = Uri.parse("content://photos/1");
        Uri second = Uri.parse("content://photos/2");
        shadowOf(app.getContentResolver()).registerInputStream(first, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        shadowOf(app.getContentResolver()).registerInputStream(second, new ByteArrayInputStream(new byte[]{4, 5}));
        Uri missing = Uri.fromFile(new File(app.getCacheDir(), "missing.jpg"));
        List<ArrayList<String>> results = new ArrayList<>();
        // A one-element array lets the lambda store the thread it ran on.
        Thread[] thread = {null};

        ExternalPhotoLoader.instance.loadExternalPhotos(app, Arrays.asList(first, missing, second), paths -> {
            thread[0] = Thread.currentThread();
            results.add(paths);
            return Unit.INSTANCE;
        });
        AppTestSupport.await(() -> !results.isEmpty());

        // The callback ran on the main looper's thread.
        assertSame(Looper.getMainLooper().getThread(), thread[0]);
        List<String> paths = results.get(0);
        // The missing file is skipped, so two paths remain, and the byte checks show first and
        // second kept their order.
        assertEquals(2, paths.size());
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(new File(paths.get(0)).toPath()));
        assertArrayEquals(new byte[]{4, 5}, Files.readAllBytes(new File(paths.get(1)).toPath()));
    }
}
