/*
 * Stand-in for ksoap2-android's org.ksoap2.SoapEnvelope (not served by any registry here): the
 * SOAP versions, the outgoing and incoming bodies, and the envelope written around the body.
 */
package org.ksoap2;

public class SoapEnvelope {

    public static final int VER11 = 110;
    public static final int VER12 = 120;

    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    public static final String ENV2003 = "http://www.w3.org/2003/05/soap-envelope";

    /** The parsed content of the reply's Body (a SoapObject). */
    public Object bodyIn;
    /** The object written into the request's Body. */
    public Object bodyOut;
    /** Written as the envelope's encodingStyle attribute when set. */
    public String encodingStyle;
    public int version;

    public SoapEnvelope(int version) {
        this.version = version;
    }

    /** The envelope namespace of this version: SOAP 1.2 for VER12, SOAP 1.1 otherwise. */
    public String envelopeNamespace() {
        return version == VER12 ? ENV2003 : ENV;
    }
}
