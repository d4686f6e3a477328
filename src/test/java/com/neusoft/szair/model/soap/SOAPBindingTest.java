/*
 * Calls the client-version SOAP binding against a backend and checks that answers and SOAP faults
 * come back parsed. The query helper builds a request with one data key and sends it to the URL
 * that changeHost set. One test offers a forced version and reads back its fields. The other asks
 * for an unknown key and gets a fault.
 */
package com.neusoft.szair.model.soap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.example.backend.Backend;
import com.example.backend.StartOps;
import com.neusoft.szair.model.clientversion.MobileMasterClientVersionWebServiceServiceSoapBinding;
import com.neusoft.szair.model.clientversion.clientVersionConditionVO;
import com.neusoft.szair.model.clientversion.queryClientVersion;
import com.neusoft.szair.model.clientversion.queryClientVersionResponse;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A binding call goes encrypted to the stand-in and its answer, or its SOAP Fault, comes back parsed. */
@RunWith(RobolectricTestRunner.class)
public class SOAPBindingTest {
    private Backend backend;

    @Before
    public void up() throws IOException {
        backend = Backend.standard().start(0);
        SOAPConstants.changeHost(backend.getHost());
    }

    @After
    public void down() {
        backend.stop();
    }

    private static queryClientVersionResponse ask(String key) {
        queryClientVersion q = new queryClientVersion();
        q._CLIENT_VERSION_CONDITION = new clientVersionConditionVO();
        q._CLIENT_VERSION_CONDITION._DATA_KEY = key;
        // The binding uses URL_CLIENT_VERSION, which the setup pointed at the backend.
        return new MobileMasterClientVersionWebServiceServiceSoapBinding(SOAPConstants.URL_CLIENT_VERSION).queryClientVersion(q);
    }

    @Test
    public void encryptedRequestReachesTheStandInAndBack() {
        // Version 7 is offered as forced, and it comes back with value3 "7" and flag "1".
        StartOps.offerVersion(backend.store(), 7, true);
        queryClientVersionResponse r = ask("VER_ANDROID");
        assertNull(r.getexception());
        assertEquals("7", r._CLIENT_VERSION_RESULT._DATA_VALUE3);
        assertEquals("1", r._CLIENT_VERSION_RESULT._DATA_FLAG);
        assertEquals("修复已知问题，提升使用体验", r._CLIENT_VERSION_RESULT._DATA_MESSAGE);
    }

    @Test
    public void faultBecomesTheResponsesException() {
        queryClientVersionResponse r = ask("VER_NONE");
        // A fault leaves the result null. The fault code becomes the exception's message, and the
        // fault text becomes its cause.
        assertNull(r._CLIENT_VERSION_RESULT);
        assertEquals("soap:Client", r.getexception().getMessage());
        assertEquals("无此版本信息: VER_NONE", r.getexception().getCause().getMessage());
    }
}
