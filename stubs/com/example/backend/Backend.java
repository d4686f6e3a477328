/*
 * Imitates the airline's SOAP host inside this process with the JDK HttpServer, bound only to
 * 127.0.0.1. Unlike the real host, it answers only callers on this machine, and the app reaches it
 * by setting szair.web.host to getHost().
 */
package com.example.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Stands for the airline's SOAP backend: serves POST /szairMobileWS/services/&lt;Service&gt; on this machine,
 * decodes the app's encrypted request (Base64 of 16-byte AES key + AES/ECB/PKCS5 of the envelope) and answers
 * plain SOAP 1.1 XML from the registered operations.
 */
public class Backend {
    public static final String PATH = "/szairMobileWS/services/";
    static final String SOAP_NS = "http://schemas.xmlsoap.org/soap/envelope/";

    private final Store store = new Store();
    private final Map<String, Operation> ops = new ConcurrentHashMap<>();
    private final Map<String, HttpHandler> pages = new ConcurrentHashMap<>();
    private HttpServer server;

    /** A backend holding every service area's operations and data. */
    public static Backend standard() {
        Backend b = new Backend();
        StartOps.register(b);
        MemberOps.register(b);
        PhoenixOps.register(b);
        ProfileOps.register(b);
        OrderOps.register(b);
        CheckInOps.register(b);
        InfoOps.register(b);
        FlightOps.register(b);
        BookingOps.register(b);
        ChangeOps.register(b);
        MsgOps.register(b);
        return b;
    }

    public Store store() {
        return store;
    }

    /** Registers an operation for any service. */
    public void register(String op, Operation h) {
        ops.put(op, h);
    }

    /** Registers an operation of one service (the last URL segment, e.g. "cityListWebService"). */
    public void register(String service, String op, Operation h) {
        ops.put(service + "/" + op, h);
    }

    /** Serves plain GET pages under a path of their own (e.g. the weather host's). */
    public void page(String path, HttpHandler h) {
        pages.put(path, h);
    }

    public Backend start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(PATH, this::serve);
        pages.forEach(server::createContext);
        server.start();
        return this;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** Value for the app's system property szair.web.host. */
    public String getHost() {
        return "127.0.0.1:" + getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        String body;
        int status = 200;
        try {
            if (!"POST".equals(ex.getRequestMethod())) {
                throw new Fault("soap:Client", "只接受POST请求");
            }
            String service = ex.getRequestURI().getPath().substring(PATH.length());
            Element request = bodyElement(decode(ex.getRequestBody().readAllBytes()));
            String op = request.getLocalName();
            Operation h = ops.getOrDefault(service + "/" + op, ops.get(op));
            if (h == null) {
                throw new Fault("soap:Client", "未知操作: " + service + "/" + op);
            }
            body = h.handle(request, store);
        } catch (Fault f) {
            status = 500;
            body = fault(f.code, f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            body = fault("soap:Server", String.valueOf(e));
        }
        byte[] out = Xml.ascii("<?xml version=\"1.0\" encoding=\"UTF-8\"?><soap:Envelope xmlns:soap=\""
                + SOAP_NS + "\"><soap:Body>" + body + "</soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static String fault(String code, String message) {
        return "<soap:Fault>" + Xml.tx("faultcode", code) + Xml.tx("faultstring", message) + "</soap:Fault>";
    }

    /** The request as the app sends it: Base64 of the 16-byte key followed by the AES-encrypted envelope. */
    static String decode(byte[] body) throws GeneralSecurityException {
        byte[] raw = Base64.getMimeDecoder().decode(body);
        byte[] key = Arrays.copyOf(raw, 16);
        return new String(decrypt(Arrays.copyOfRange(raw, 16, raw.length), key), StandardCharsets.UTF_8);
    }

    /** AES/ECB/PKCS5Padding, as the app's CryptUtility. */
    public static byte[] decrypt(byte[] data, byte[] key) throws GeneralSecurityException {
        Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
        c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
        return c.doFinal(data);
    }

    private static Element bodyElement(String envelope) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        Element env = f.newDocumentBuilder()
                .parse(new ByteArrayInputStream(envelope.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
        for (Node n = Xml.child(env, "Body").getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                return (Element) n;
            }
        }
        throw new Fault("soap:Client", "请求体为空");
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 8089);
        Backend b = standard().start(port);
        System.out.println("backend: http://" + b.getHost() + PATH + "  (app: -Dszair.web.host=" + b.getHost() + ")");
    }
}
