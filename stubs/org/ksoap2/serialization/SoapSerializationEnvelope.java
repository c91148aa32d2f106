/*
 * Stand-in for ksoap2-android's org.ksoap2.serialization.SoapSerializationEnvelope (not served by
 * any registry here): writes the request envelope from the SoapObject set as output, and reads the
 * reply's Body back into SoapObjects (text leaves become Strings). A SOAP Fault in the reply is
 * thrown by getResponse().
 */
package org.ksoap2.serialization;

import android.util.Xml;

import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;

public class SoapSerializationEnvelope extends SoapEnvelope {

    /** .NET services: the parameters are written in the operation's namespace. */
    public boolean dotNet;

    private IOException fault;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    /** The first property of the reply's body, or null when it has none. */
    public Object getResponse() throws IOException {
        if (fault != null) {
            throw fault;
        }
        if (bodyIn instanceof SoapObject && ((SoapObject) bodyIn).getPropertyCount() > 0) {
            return ((SoapObject) bodyIn).getProperty(0);
        }
        return null;
    }

    /** The request document, UTF-8. */
    public String write() throws IOException {
        String env = envelopeNamespace();
        XmlSerializer xs = Xml.newSerializer();
        StringWriter sw = new StringWriter();
        xs.setOutput(sw);
        xs.startDocument("UTF-8", null);
        xs.setPrefix("v", env);
        xs.startTag(env, "Envelope");
        if (encodingStyle != null) {
            xs.attribute(env, "encodingStyle", encodingStyle);
        }
        xs.startTag(env, "Body");
        if (bodyOut instanceof SoapObject) {
            SoapObject so = (SoapObject) bodyOut;
            if (dotNet) {
                xs.setPrefix("", so.getNamespace());
            } else {
                xs.setPrefix("n0", so.getNamespace());
            }
            writeObject(xs, so, so.getNamespace(), dotNet ? so.getNamespace() : "");
        }
        xs.endTag(env, "Body");
        xs.endTag(env, "Envelope");
        xs.endDocument();
        return sw.toString();
    }

    private void writeObject(XmlSerializer xs, SoapObject so, String ns, String childNs)
            throws IOException {
        xs.startTag(ns, so.getName());
        writeProperties(xs, so, childNs);
        xs.endTag(ns, so.getName());
    }

    private void writeProperties(XmlSerializer xs, SoapObject so, String childNs) throws IOException {
        for (int i = 0; i < so.getPropertyCount(); i++) {
            Object value = so.getProperty(i);
            xs.startTag(childNs, so.getPropertyName(i));
            if (value instanceof SoapObject) {
                writeProperties(xs, (SoapObject) value, childNs);
            } else if (value != null) {
                xs.text(value.toString());
            }
            xs.endTag(childNs, so.getPropertyName(i));
        }
    }

    /** Reads the reply document: its Body's first element into bodyIn, or a Fault. */
    public void parse(InputStream in) throws IOException, XmlPullParserException {
        XmlPullParser p = Xml.newPullParser();
        p.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        p.setInput(in, null);
        bodyIn = null;
        fault = null;
        int ev = p.next();
        while (ev != XmlPullParser.END_DOCUMENT
                && !(ev == XmlPullParser.START_TAG && "Body".equals(p.getName()))) {
            ev = p.next();
        }
        if (ev == XmlPullParser.END_DOCUMENT) {
            throw new XmlPullParserException("no SOAP Body in the reply");
        }
        ev = p.nextTag();
        if (ev != XmlPullParser.START_TAG) {
            return;
        }
        SoapObject body = (SoapObject) readElement(p, true);
        if ("Fault".equals(body.getName())) {
            fault = new IOException("SOAP Fault: " + body);
        } else {
            bodyIn = body;
        }
    }

    /** An element with child elements becomes a SoapObject, a leaf its text. */
    private Object readElement(XmlPullParser p, boolean asObject)
            throws IOException, XmlPullParserException {
        String ns = p.getNamespace();
        String name = p.getName();
        SoapObject so = null;
        StringBuilder text = new StringBuilder();
        int ev;
        while ((ev = p.next()) != XmlPullParser.END_TAG) {
            if (ev == XmlPullParser.TEXT || ev == XmlPullParser.CDSECT) {
                text.append(p.getText());
            } else if (ev == XmlPullParser.START_TAG) {
                if (so == null) {
                    so = new SoapObject(ns, name);
                }
                String childName = p.getName();
                so.addProperty(childName, readElement(p, false));
            }
        }
        if (so == null && asObject) {
            so = new SoapObject(ns, name);
        }
        return so != null ? so : text.toString();
    }
}
