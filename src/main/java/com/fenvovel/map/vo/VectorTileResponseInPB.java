/*
 * Service response holding a parsed style document alongside the raw bytes of one tile.
 */
package com.fenvovel.map.vo;

import app.proto.messages.AreaProto;

import com.fenvovel.foundation.vo.BaseServiceResponse;

public class VectorTileResponseInPB extends BaseServiceResponse {

	public AreaProto.Document styleInfo;

	public byte[] tileData;

	public VectorTileResponseInPB() {
	}
}
