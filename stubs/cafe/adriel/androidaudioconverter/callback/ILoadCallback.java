// Stand-in for AndroidAudioConverter's load callback (cafe.adriel.androidaudioconverter, not served).
package cafe.adriel.androidaudioconverter.callback;

public interface ILoadCallback {
    void onSuccess();

    void onFailure(Exception error);
}
