/*
 * Stand-in for ksoap2-android's org.ksoap2.transport.HttpTransportSE (not served by any registry
 * here): posts the envelope to the service URL over HttpURLConnection (SOAP 1.1: text/xml with a
 * SOAPAction header; SOAP 1.2: application/soap+xml with the action in the content type) and
 * parses the reply into the envelope's bodyIn.
 */
package org.ksoap2.transport;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParserException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import hc.acommon.uploadsocket.ClasNetConfig;

public class HttpTransportSE {

    private final String url;
    /** Keeps requestDump and responseDump of the last call. */
    public boolean debug;
    public String requestDump;
    public String responseDump;

    public HttpTransportSE(String url) {
        this.url = url;
    }

    public void call(String soapAction, SoapEnvelope envelope) throws IOException, XmlPullParserException {
        SoapSerializationEnvelope env = (SoapSerializationEnvelope) envelope;
        String action = soapAction == null ? "" : soapAction;
        byte[] request = env.write().getBytes("UTF-8");
        if (debug) {
            requestDump = new String(request, "UTF-8");
        }
        // The app's address setting (hc.server) points the code's fixed addresses at this machine.
        HttpURLConnection conn = (HttpURLConnection) new URL(ClasNetConfig.getUrl(url)).openConnection();
        conn.setConnectTimeout(20000);
        conn.setReadTimeout(20000);
        conn.setDoOutput(true);
        conn.setRequestMethod("POST");
        if (envelope.version == SoapEnvelope.VER12) {
            conn.setRequestProperty("Content-Type",
                    "application/soap+xml;charset=utf-8;action=\"" + action + "\"");
        } else {
            conn.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
            conn.setRequestProperty("SOAPAction", "\"" + action + "\"");
        }
        conn.setFixedLengthStreamingMode(request.length);
        try {
            OutputStream os = conn.getOutputStream();
            os.write(request);
            os.close();
            int code = conn.getResponseCode();
            // A SOAP fault comes with status 500 and a body to parse.
            InputStream is = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
            if (is == null) {
                throw new IOException("HTTP " + code);
            }
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = is.read(buf)) > 0) {
                bos.write(buf, 0, n);
            }
            is.close();
            byte[] reply = bos.toByteArray();
            if (debug) {
                responseDump = new String(reply, "UTF-8");
            }
            env.parse(new ByteArrayInputStream(reply));
        } finally {
            conn.disconnect();
        }
    }
}
