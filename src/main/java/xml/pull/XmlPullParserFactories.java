/*
 * Creates a new XmlPullParserFactory whose parsers resolve namespaces but do not report prefixes,
 * process DOCTYPE declarations or validate; XmlPullParserException from newInstance or setFeature
 * passes to the caller.
 */
package xml.pull;

import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class XmlPullParserFactories {
    public static XmlPullParserFactory createParserFactory() throws XmlPullParserException {
        XmlPullParserFactory xppFactory = XmlPullParserFactory.newInstance();
        xppFactory.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", true);
        xppFactory.setFeature("http://xmlpull.org/v1/doc/features.html#report-namespace-prefixes", false);
        xppFactory.setFeature("http://xmlpull.org/v1/doc/features.html#process-docdecl", false);
        xppFactory.setFeature("http://xmlpull.org/v1/doc/features.html#validation", false);
        return xppFactory;
    }
}
