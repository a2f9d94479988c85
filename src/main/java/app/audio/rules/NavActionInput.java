package app.audio.rules;

import com.fenvovel.core.media.TnAudioData;

/**
 * <code>NavActionInput</code> provides two audio data, and each one have value and unit.
 * hasSecond indicates it is tight turn or not. 
 * 
 */
public class NavActionInput extends AudioRuleInput {
	public int firstValue;
	public int firstUnitId;
	public TnAudioData firstAudio;
	
	/**
	 * The second value, unit id and audio are read only when this is true.
	 */
	public boolean hasSecond;
	public int secondValue;
	public int secondUnitId;
	public TnAudioData secondAudio;
	
	/**
	 * Construction
	 */
	public NavActionInput() {
		super(AudioRuleType.navAction);
	}
}
