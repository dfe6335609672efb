/*
 * Stand-in for Honor push's HonorPushDataMsg (com.hihonor.push.sdk; no registry that this build reaches serves it)
 * under the name that code taken from a
 * release build calls: a() gives the message's data.
 */
package l0;

public class d_2 {
    private String data;

    public String a() {
        return data;
    }
}
