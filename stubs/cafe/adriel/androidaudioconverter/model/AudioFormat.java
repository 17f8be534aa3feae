// Stand-in for AndroidAudioConverter's target formats (cafe.adriel.androidaudioconverter, not served).
package cafe.adriel.androidaudioconverter.model;

public enum AudioFormat {
    AAC, MP3, M4A, WMA, WAV, FLAC;

    public String getFormat() {
        return name().toLowerCase();
    }
}
