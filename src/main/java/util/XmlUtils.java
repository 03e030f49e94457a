package util;

import org.xmlpull.v1.XmlPullParser;

/**
 * Reads an XML document into an object of the given class.
 */
public abstract class XmlUtils {
    /**
     * Reads the parser to the end of the document and returns a new instance of type, made with
     * its no-argument constructor; a type that cannot be made throws.
     */
    public static Object parse(XmlPullParser parser, Class type) throws Exception {
        // The instance is made before reading, so a type that cannot be made throws before any
        // parser event is consumed.
        Object result = type.getDeclaredConstructor().newInstance();
        while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
            parser.next();
        }
        return result;
    }
}
