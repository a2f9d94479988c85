/*
 * Service response carrying one tile's raw bytes in tileData.
 */
package com.fenvovel.map.vo;

import com.fenvovel.foundation.vo.BaseServiceResponse;

public class TrafficTileResponseInPB extends BaseServiceResponse {

	public byte[] tileData;

	public TrafficTileResponseInPB() {
	}
}
