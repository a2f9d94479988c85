package app.speech.service.model;

/**
 * One entry of the gazetteer list that a caller may hand to SpeechService.startRecognition; no
 * service reads it yet (the cloud service passes no list on, and DSR passes null).
 */
public class RecognitionItem {
}
