/*
 * Stand-in for OPPO/HeyTap push's DataMessage (com.heytap.msp.push; no registry that this build reaches serves it)
 * under the name that code taken from a
 * release build calls: a() and e() give the message's content.
 */
package g0;

public class a_2 {
    private String content;

    public String a() {
        return content;
    }

    public String e() {
        return content;
    }
}
