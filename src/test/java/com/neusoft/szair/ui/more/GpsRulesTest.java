package com.neusoft.szair.ui.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;

import com.example.backend.Backend;
import com.example.start.Phone;
import com.neusoft.szair.model.soap.SOAPConstants;
import com.renrilin.sz.R;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The nearby-outlets map: location settings, provider changes and leaving the screen early. */
@RunWith(RobolectricTestRunner.class)
public class GpsRulesTest {
    private Backend backend;
    private LocationManager lm;

    @Before
    public void up() throws IOException {
        backend = Backend.standard().start(0);
        SOAPConstants.changeHost(backend.getHost());
        lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    @After
    public void down() {
        backend.stop();
    }

    /** With location off the settings screen opens once; coming back from it without a change does not open it again. */
    @Test
    public void settingsOpenOnce() {
        Phone.prepare();
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        ActivityController<GpsAvtivity> c = Robolectric.buildActivity(GpsAvtivity.class).setup();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(c.get()).getNextStartedActivity().getAction());
        c.pause().resume();
        assertNull(shadowOf(c.get()).getNextStartedActivity());
    }

    /** GPS switched off and on while the map shows: the outlets are asked for once and no waiting dialog stays. */
    @Test
    public void providerEnabledAsksOnce() {
        Phone p = new Phone(new Intent(RuntimeEnvironment.getApplication(), GpsAvtivity.class));
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        p.settle();
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        String s = p.settle();
        assertTrue(s, s.contains("addPlace") && !s.contains("WaitingDialogFullScreen"));
    }

    /** Back pressed before the map asks for outlets: nothing is asked for or shown once the screen is gone. */
    @Test
    public void backBeforeRequest() {
        Phone.prepare();
        ActivityController<GpsAvtivity> c = Robolectric.buildActivity(GpsAvtivity.class).setup();
        c.get().findViewById(R.id.headTitleBackButton).performClick();
        c.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }
}
