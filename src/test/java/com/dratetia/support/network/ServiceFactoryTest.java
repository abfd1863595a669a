/*
 * Checks how ServiceFactory picks the base URL for AdApi from its HostConfig annotation. A
 * debuggable app gets the test host and a non-debuggable one gets the release host. Once a dynamic
 * advert host is set, it wins over both. DebugUtils.init runs again after each flag change so the
 * new state is read.
 */
package com.dratetia.support.network;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.dratetia.support.ad.request.AdApi;
import com.dratetia.support.ad.utils.UrlHelper;
import com.dratetia.support.clutils.utils.DebugUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServiceFactoryTest {

    @Test
    public void baseUrlIsTheDynamicHostElseTestWhenDebuggableElseRelease() {
        HostConfig config = AdApi.class.getAnnotation(HostConfig.class);
        Application app = RuntimeEnvironment.getApplication();
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        DebugUtils.init(app);
        assertEquals("http://msg-test.adserver.example/", ServiceFactory.baseUrl(config));
        app.getApplicationInfo().flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        DebugUtils.init(app);
        assertEquals("https://msg.adserver.example/", ServiceFactory.baseUrl(config));
        // Set last because once set it overrides the debuggable choice as well.
        UrlHelper.instance.setDynamicHost("advert", "http://127.0.0.1:9/");
        assertEquals("http://127.0.0.1:9/", ServiceFactory.baseUrl(config));
    }
}
