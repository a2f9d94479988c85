package app.audio.rules;

import app.config.IntValued;

import com.fenvovel.core.media.TnAudioData;

/*
  IncidentInput
 */
public class IncidentInput extends AudioRuleInput {
	/**
	 * Traffic incidents.
	 */
	public enum IncidentType implements IntValued {
		/**
		 * value() returns these fixed numbers, 1 to 6 in declaration order.
		 */
		ACCIDENT(1), 
		CONGESTION(2), 
		CONSTRUCTION(3), 
		DISABLED_CAR(4),
		EVENT(5), 
		MISC(6);

		public int value;

		private IncidentType(int value) {
			this.value = value;
		}

		@Override
		public int value() { return value; }
	}

	/**
	 * Required; IncidentRule always renders a distance part from it.
	 */
	public DistanceRuleInput distanceRule;

	// values filled into the rule
	public int firstId;
	public int secondId;

	// audio parts of the announcement
	public TnAudioData firstAudio;
	public TnAudioData secondAudio; // (optional) e.g., traffic ahead

	/**
	 * Constructs incident rule.
	 */
	public IncidentInput() {
		super(AudioRuleType.trafficIncident);
	}
}
