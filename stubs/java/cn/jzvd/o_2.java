// Stand-in for cn.jzvd.o_2, a class of the app's JiaoZi video player build under its obfuscated name;
// no registry serves it. Holds the members that the entity classes use.
package cn.jzvd;

public class o_2 {
    public int b;
    /** the player's saved state */
    public p_2 j;
}
