package app.audio.rules;

import app.audio.AudioDataSource;
import app.audio.rule.AudioRule;

import com.fenvovel.core.media.TnAudioData;

import java.io.InputStream;

/**
 * <code>NavActionRule</code>'s data source requires rule configuration data, as strorage.
 * @see app.audio.rules.NavActionInput
 * 
 */
public class NavActionRule extends AudioRule<NavActionInput> {

	/**
	 * Construction
	 */
	public NavActionRule(AudioDataSource source, InputStream audioContent, NavActionInput config) {
		super(source, audioContent, config);
	}

	/**
	 * @see app.audio.rule.AudioRule#getRoot()
	 */
	@Override
	public TnAudioData getRoot() {
		TnAudioData firstData = buildAudioData(config.firstValue, config.firstUnitId, config.firstAudio);
		// When hasSecond is false, the second value, unit id and audio are never read.
		if (!config.hasSecond) {
			return firstData;
		}

		// two actions
		TnAudioData secondData = buildAudioData(config.secondValue, config.secondUnitId, 
				config.secondAudio);
		// The two parts are joined by a tight-turn rule built through the factory, which opens
		// that rule's own asset stream.
		TightTurnInput tti = new TightTurnInput();
		tti.firstAudio = firstData;
		tti.secondAudio = secondData;
		AudioRule<?> rule = AudioRuleFactory.createRenderer(tti);

		return rule.getRoot();
	}
	
	/**
	 * Helper method to fill audio data buffer.
	 * @param value overlay
	 * @param unitId unit
	 * @param data audio
	 * 
	 * @return audio data buffer
	 */
	public final TnAudioData buildAudioData(int value, int unitId, TnAudioData data) {
		// The value and unit id go in as the fill values, and the given audio as the only part.
		return source.fill(new int[] 
				{
				value, 
				unitId
				}, 
				new TnAudioData[] 
				{
						data
				}
				);
	}	
}
