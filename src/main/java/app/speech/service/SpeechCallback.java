/*
 * Callbacks for recognition progress and outcome: start, volume, end and result, plus the silence,
 * cancel, network-error and error cases.
 */
package app.speech.service;

import com.fenvovel.speech.vo.SpeechResponse;

public interface SpeechCallback {
    void onSpeechSilence();

    void onSpeechCancel();

    void onSpeechNetworkError();

    void onSpeechError();

    void onSpeechEnd();

    void onSpeechResult(SpeechResponse response);

    void onSpeechVolume(int volume);

    void onSpeechStart();
}
