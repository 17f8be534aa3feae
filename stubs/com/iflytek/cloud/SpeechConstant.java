/* Stand-in for the iFlytek MSC SpeechConstant (speech service SDK, not served): the parameter names called. */
package com.iflytek.cloud;

public class SpeechConstant {
    public static final String AUDIO_SOURCE = "audio_source";
    public static final String ASR_SOURCE_PATH = "asr_source_path";
}
