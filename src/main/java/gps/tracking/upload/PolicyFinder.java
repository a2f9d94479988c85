package gps.tracking.upload;

import com.fenvovel.scout.module.gpstracking.vo.GpsTrackingState;
import com.fenvovel.scout.module.gpstracking.vo.Policy;
import com.fenvovel.scout.module.gpstracking.vo.PolicyType;

import java.util.List;

public class PolicyFinder {

    /**
     * Returns the first policy that lists a type equal to state. Returns null for a null list or
     * no match. Reaching a policy with null types also returns null, even if a later policy would
     * match.
     */
    public static Policy findPolicy(List<Policy> policyes, GpsTrackingState state) {

        if (policyes == null) {} else {

            for (Policy policy : policyes) {

                if (policy.policyTypes == null) {
                    return null;
                } else {

                    for (PolicyType policyType : policy.policyTypes) {
                        if (policyType.equals(state)) {
                            return policy;
                        }
                    }

                }
            }
        }

        return null;

    }

}
