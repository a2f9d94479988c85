/*
 * Plain data holder for turn arrows on a map. The set holds ArrowTurn entries, each ArrowTurn
 * holds a turn kind and a list of EdgeGeometry, and each EdgeGeometry holds a traffic style and an
 * ordered list of LatLon points. Every list starts empty, not null, and the nested enums carry int
 * codes with valueOf(int) lookups that return null for unknown codes.
 */
package app.route.guidance;

import com.fenvovel.foundation.vo.LatLon;

import java.util.ArrayList;
import java.util.List;

public class MapLabelSet{
    /**
     * Starts as an empty ArrayList that callers fill directly.
     */
    public List<ArrowTurn> arrowTurns = new ArrayList<ArrowTurn>();
    
    public static class EdgeGeometry{
        /**
         * Every new edge has eEdgeStyle_Default until a caller sets a style.
         */
        public EdgeStyle style = EdgeStyle.eEdgeStyle_Default;
        public List<LatLon> points = new ArrayList <LatLon>();
        
        public enum EdgeStyle{
            eEdgeStyle_Default(0),
            eEdgeStyle_FreeFlow(1),
            eEdgeStyle_SlowSpeed(2),
            eEdgeStyle_Congested(3),
            eEdgeStyle_Closed(4);
            
            public final int code;
            
            private EdgeStyle(int  code){
                this.code = code;
            }
            
            public int value(){
                return this.code;
            }
            
            /**
             * Linear scan; a code outside 0..4 returns null.
             */
            public static EdgeStyle valueOf(int code){
                EdgeStyle ret = null;
                for(EdgeStyle item : EdgeStyle.values()){
                    if(item.value() == code){
                        ret = item;
                        break;
                    }
                }
                return ret;
            }

            @Override
            public String toString() {
                // Looks this constant up again through its own code, which always finds it, and
                // then maps it to a label.
                switch(EdgeStyle.valueOf(code)){
                    case eEdgeStyle_Closed:
                        return "CLOSED_EDGE";
                    case eEdgeStyle_Congested:
                        return "CONGESTED_EDGE";
                    case eEdgeStyle_FreeFlow:
                        return "FREE_FLOW_EDGE";
                    case eEdgeStyle_SlowSpeed:
                        return "SLOW_SPEED_EDGE";
                    // Only eEdgeStyle_Default reaches this branch, so its toString returns null,
                    // and any code that prints or compares the label must allow for that.
                    default:
                        return null;
                }
                
            }
        }
        
    }
    
    public static class ArrowTurn{
        /**
         * A new ArrowTurn has type eArrowTurnType_Unspecified, code 0, and no edges.
         */
        public ArrowTurnType turnType = ArrowTurnType.eArrowTurnType_Unspecified;
        public List<EdgeGeometry> edges = new ArrayList<EdgeGeometry>();
        
        public enum ArrowTurnType{
            eArrowTurnType_Unspecified(0),
            eArrowTurnType_Straight(1),
            eArrowTurnType_LeftTurn(2),
            eArrowTurnType_RightTurn(3),
            eArrowTurnType_UTurn(4);
            
            public final int code;
            
            private ArrowTurnType(int  code){
                this.code = code;
            }
            
            public int value(){
                return this.code;
            }
            
            /**
             * Returns null for any code outside 0..4.
             */
            public static ArrowTurnType valueOf(int code){
                ArrowTurnType ret = null;
                for(ArrowTurnType item : ArrowTurnType.values()){
                    if(item.value() == code){
                        ret = item;
                        break;
                    }
                }
                return ret;
            }
        }
    }
    
}
