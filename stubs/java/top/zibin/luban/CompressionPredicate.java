// Stand-in for top.zibin.luban.CompressionPredicate of the Luban library (no registry serves it).
package top.zibin.luban;

/**
 * Says whether the image at path is compressed at all.
 */
public interface CompressionPredicate {
    boolean apply(String path);
}
