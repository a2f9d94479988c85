/*
 * Builds a traffic incident announcement. It takes a nested distance rendering, the incident audio
 * and an optional second audio, and fills them with two ids.
 */
package app.audio.rules;

import app.audio.AudioDataSource;
import app.audio.rule.AudioRule;

import com.fenvovel.core.media.TnAudioData;

import java.io.InputStream;

/**
 * <code>IncidentRule</code> defines the traffic incident event, it simply invoke the other rules.
 * @see app.audio.rules.IncidentInput
 * 
 */
public class IncidentRule extends AudioRule<IncidentInput> {

	public IncidentRule(AudioDataSource source, InputStream audioContent, IncidentInput config) {
		super(source, audioContent, config);
	}

	/**
	 * @see app.audio.rule.AudioRule#getRoot()
	 */
	@Override
	public TnAudioData getRoot() {
		// create distance data
		AudioRule<?> distance = AudioRuleFactory.createRenderer(config.distanceRule);

		// The second audio counts only if it has its own data or at least one child node. An empty
		// TnAudioData is dropped, which gives two children instead of three.
		boolean hasAhead = (config.secondAudio != null) 
				&& ((config.secondAudio.data != null)
						|| (config.secondAudio.getChildCount() > 0));

		TnAudioData[] audios = hasAhead ? new TnAudioData[3] 
				: new TnAudioData[2];
		// This runs the nested distance rule, so distanceRule must be set; if it is null,
		// createRenderer throws NullPointerException before this point.
		audios[0] = distance.getRoot();
		audios[1] = config.firstAudio;

		if (hasAhead) {
			audios[2] = config.secondAudio;
		}

		return source.fill(
				new int[] 
						{
						config.firstId,
						config.secondId
				},
				audios
				);
	}
}
