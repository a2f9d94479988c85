/*
 * Response that carries its result as a raw byte payload.
 */
package com.fenvovel.map.vo;

import com.fenvovel.foundation.vo.BaseServiceResponse;

public class BuildingBlockResponseInPB extends BaseServiceResponse {
    public byte[] payload;
}
