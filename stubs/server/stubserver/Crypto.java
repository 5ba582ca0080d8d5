// Part of the backend stand-in for tests (stubs/server); start: java -cp <classes>:gson-2.8.6.jar stubserver.BackendServer <port> [desKey]
package stubserver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/** The app's encoding (RxUtilsKtx, libbase EncryptUtils): DES/ECB/PKCS5Padding + Base64, and the MD5 sign. */
public final class Crypto {
    public static final String SIGN_KEY = "YOUR_SIGN_KEY";

    private Crypto() {
    }

    public static String encrypt(String text, String key) {
        try {
            return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE, key).doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String decrypt(String base64, String key) throws Exception {
        return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.getDecoder().decode(base64)), StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        Cipher c = Cipher.getInstance("DES/ECB/PKCS5Padding");
        c.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes(StandardCharsets.UTF_8))));
        return c;
    }

    /** Upper-case hex MD5 of Base64("param=..&requestId=..&timestamp=..&key=SIGN_KEY"). */
    public static String sign(String param, String requestId, String timestamp) {
        String before = "param=" + param + "&requestId=" + requestId + "&timestamp=" + timestamp + "&key=" + SIGN_KEY;
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(
                    Base64.getEncoder().encodeToString(before.getBytes(StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : md5) sb.append(String.format("%02X", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
