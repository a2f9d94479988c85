/*
 * Response to an incident report that adds nothing to the base service response.
 */
package com.fenvovel.map.vo;

import com.fenvovel.foundation.vo.BaseServiceResponse;

public class ReportIncidentResponse extends BaseServiceResponse {}
