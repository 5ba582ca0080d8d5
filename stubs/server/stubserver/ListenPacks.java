// Part of the backend stand-in for tests (stubs/server); start: java -cp <classes>:gson-2.8.6.jar stubserver.BackendServer <port> [desKey]
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The reader's listening packs on the file host (the OSS bucket, app.oss.url), as the reader downloads them: the speech
 * engine's package tts/aispeech_tts_zh-cn.zip and the voice packs of the app's tts.json, tts/voice_0.zip ... voice_7.zip.
 * Each is a small zip holding one note: the speech engine stand-in reads none of them.
 */
public final class ListenPacks {
    private final Store st;

    public ListenPacks(Store store) {
        this.st = store;
    }

    /** Puts the packs into the bucket (no protocol routes). */
    public void register(Map<String, Handler> routes) {
        put("tts/aispeech_tts_zh-cn.zip");
        for (int i = 0; i < 8; i++) put("tts/voice_" + i + ".zip");
    }

    private void put(String key) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("README.txt"));
            zip.write(("stand-in listening pack " + key + "\n").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        st.files.put(key, new Store.StoredFile("application/zip", bytes.toByteArray()));
    }
}
