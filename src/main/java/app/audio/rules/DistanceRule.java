package app.audio.rules;

import app.audio.AudioDataSource;
import app.audio.rule.AudioRule;
import app.datastore.UserSettings;

import com.fenvovel.core.media.TnAudioData;

import java.io.InputStream;

/**
 * Distance Rule
 * <code>DistanceRuleInput</code> the factor for audio to use.
 * @see app.audio.rules.DistanceRuleInput
 * 
 */
public class DistanceRule extends AudioRule<DistanceRuleInput> {
	public static final int[] farUnitIds = {
		407, 
		405
	};

	public static final int[] nearUnitIds = {
		411, 
		409
	};

	public static final int[] distanceOffsets = {
		50,
		264
	};
	
	public static final int[] distanceScales = {
		9119, 
		29919
	};
	
	public static final int[] distanceMultipliers = {
		164, 
		31
	};
	
	/**
	 * Construction by given audio data source, audio rule and config data.
	 */
	public DistanceRule(AudioDataSource source, InputStream audioContent, DistanceRuleInput config) {
		super(source, audioContent, config);
	}

	/**
	 * Implementation for super in order to override
	 */
	@Override
	public TnAudioData getRoot() {
		int meters =  config.meters;
		long value;

		// Index 1 for imperial, 0 for any other setting, null included. All five tables are
		// indexed this way.
		int unitsTypeId = 0;
		if (config.units == UserSettings.UnitsType.imperial) {
			unitsTypeId = 1;
		}

		// The first product is long arithmetic, so distances past 291,816 meters stay in range.
		// E.g. 1000 m at index 0: 898, then 999.
		value = ((((long) meters * 7359 + 4096) >> 13) * distanceScales[unitsTypeId]) >> 13;
		
		int unitId;
		// E.g. 100 m at index 0 gives 100, filled as 1000 with unit 411.
		if (value < 500) {
			value *= 10;
			unitId = nearUnitIds[unitsTypeId];
		} else {
			// E.g. 999 at index 0 gives ((999 + 50) * 164) >> 14 = 10, with unit 407.
			value = (((value + distanceOffsets[unitsTypeId]) * distanceMultipliers[unitsTypeId]) >> 14);
			if (value == 0) {
				value = 1;
			}

			// Rounds down to a multiple of 10, e.g. 237 becomes 230.
			if (value > 200) {
				value = (value / 10) * 10;
			}
			unitId = farUnitIds[unitsTypeId];
		}

		return source.fill(
				new int[] {
					(int) value, 
					unitId
				},
				null);
	}
}
