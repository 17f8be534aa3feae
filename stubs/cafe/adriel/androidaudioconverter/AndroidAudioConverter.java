// Stand-in for AndroidAudioConverter (cafe.adriel.androidaudioconverter, not served; FFmpeg native code):
// the called members only. load() reports success; convert() writes the file under the new format's
// extension beside the original (the bytes are copied, not re-encoded) and reports it, or the failure.
package cafe.adriel.androidaudioconverter;

import android.content.Context;

import cafe.adriel.androidaudioconverter.callback.IConvertCallback;
import cafe.adriel.androidaudioconverter.callback.ILoadCallback;
import cafe.adriel.androidaudioconverter.model.AudioFormat;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class AndroidAudioConverter {
    private File audioFile;
    private AudioFormat format;
    private IConvertCallback callback;

    private AndroidAudioConverter() {
    }

    public static void load(Context context, ILoadCallback callback) {
        // This stub always succeeds. The library calls onFailure when FFmpeg cannot be loaded.
        callback.onSuccess();
    }

    public static AndroidAudioConverter with(Context context) {
        return new AndroidAudioConverter();
    }

    public AndroidAudioConverter setFile(File originalFile) {
        this.audioFile = originalFile;
        return this;
    }

    public AndroidAudioConverter setFormat(AudioFormat format) {
        this.format = format;
        return this;
    }

    public AndroidAudioConverter setCallback(IConvertCallback callback) {
        this.callback = callback;
        return this;
    }

    public void convert() {
        if (callback == null) return;
        if (audioFile == null || !audioFile.exists() || format == null) {
            callback.onFailure(new IOException("File not readable"));
            return;
        }
        String name = audioFile.getName();
        int dot = name.lastIndexOf('.');
        File converted = new File(audioFile.getParentFile(), (dot < 0 ? name : name.substring(0, dot)) + "." + format.getFormat());
        try {
            Files.copy(audioFile.toPath(), converted.toPath(), StandardCopyOption.REPLACE_EXISTING);
            callback.onSuccess(converted);
        } catch (IOException e) {
            callback.onFailure(e);
        }
    }
}
