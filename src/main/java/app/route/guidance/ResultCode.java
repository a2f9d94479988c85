/*
 * Outcome codes for route requests, each tied to an int from 11200 to 11612 and exposed through
 * IntValued.
 */
package app.route.guidance;

import app.config.IntValued;

public enum ResultCode implements IntValued{

    Ok(11200),
    
    NoContent(11204),
    BadRequest(11400),
    ServiceNotFound(11404),
    
    UnknownError(11500),
    ServiceUnavailable(11503),
    
    RouteNotFound(11601),
    RouteOdTooClose(11602),
    
    OriginNotCover(11603),
    DestinationNotCover(11604),
    
    OriginNotFound(11605),
    DestinationNotFound(11606),
    
    OriginDestinationAcrossRegion(11607),
    
    PedestrianRouteTooLong(11611),
    
    PedestrianOnHighway(11612);
    /**
     * Codes are not contiguous, and this enum has no valueOf(int), so finding a constant from a
     * code needs a scan of values().
     */
    public int code;
    
    private ResultCode(int  code){
        this.code = code;
    }
    
    @Override
    public int value(){
        return this.code;
    }
    
}
