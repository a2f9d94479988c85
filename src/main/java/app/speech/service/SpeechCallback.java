package app.speech.service;

import com.fenvovel.speech.vo.SpeechResponse;

/**
 * Progress and result notifications for one recognition or understanding run.
 */
public interface SpeechCallback {
    void onCancel();

    void onResume();

    void onPause();

    void onFinish();

    void onPostProcess();

    void onResult(SpeechResponse response);

    void onError(int errorCode);

    void onPrepare();
}
