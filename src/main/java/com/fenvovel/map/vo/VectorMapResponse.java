/*
 * Service response that adds no fields of its own to its base response.
 */
package com.fenvovel.map.vo;

import com.fenvovel.foundation.vo.BaseServiceResponse;

import java.util.ArrayList;

public class VectorMapResponse extends BaseServiceResponse {

	public VectorMapResponse() {
		new ArrayList<>();
		new ArrayList<>();
		new ArrayList<>();
		new ArrayList<>();
	}
}
