// Stand-in for the unserved Luban library (top.zibin.luban), written from the app's calls.
package top.zibin.luban;

/** Whether the image at this path is to be compressed (false: it is handed back as it is). */
public interface CompressionPredicate {
    boolean apply(String path);
}
