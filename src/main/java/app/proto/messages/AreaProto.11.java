package app.proto.messages;

// Enum types nested in AreaProto and the shared descriptor fields they read.
// The enums map numeric codes to their constants and look up descriptors on the file descriptor.
public final class AreaProto {

    /**
     * This is read by every getDescriptor call and has no initializer here. It must be assigned
     * before any descriptor is requested, or those calls throw NullPointerException.
     */
    public static c.b.d.g.h fileDescriptor;
    public static c.b.d.g.b_2 secondDescriptor;
    public static c.b.d.l.g extensionRegistry;
    
    /**
     * In this enum, index and wire number differ by one. For example, FC_3 has index 2 and number
     * 3. valueOf(int) takes 3, while getValueDescriptor reads position 2.
     */
    public static enum FunctionalClass implements c.b.d.w {
        FC_1(0, 1),
        FC_2(1, 2),
        FC_3(2, 3),
        FC_4(3, 4),
        FC_5(4, 5),
        ;
        
        public static final int FC_1_VALUE = 1;
        public static final int FC_2_VALUE = 2;
        public static final int FC_3_VALUE = 3;
        public static final int FC_4_VALUE = 4;
        public static final int FC_5_VALUE = 5;
        
        @Override
        public final int getNumber() { return value; }
        
        public final c.b.d.g.f getValueDescriptor() {
            // This looks up by index, not by wire number. Using value here would pick the next
            // constant's entry for FunctionalClass and run past the end for FC_5.
            return (c.b.d.g.f) getDescriptor().d().get(index);
        }
        
        public final c.b.d.g.e_2 getDescriptorForType() {
            return getDescriptor();
        }
        
        public static final c.b.d.g.e_2 getDescriptor() {
            // Positions in fileDescriptor.b() do not follow the order of declaration in this
            // class. Format is at 0, Kind at 1, FunctionalClass at 2 and AreaType at 3, so
            // reordering the enums in the list breaks all four lookups.
            return (c.b.d.g.e_2) AreaProto.fileDescriptor.b().get(2);
        }
        
        public static c.b.d.o<FunctionalClass> internalGetValueMap() {
            return valueMap;
        }
        
        public static c.b.d.o<FunctionalClass> valueMap = new c.b.d.o<FunctionalClass>() {};
        
        /**
         * The order must match the index arguments of the constants, because valueOf(desc) reads
         * this array by position.
         */
        public static final FunctionalClass[] valueArray = {FC_1, FC_2, FC_3, FC_4, FC_5};
        
        public static FunctionalClass valueOf(int value) {
            switch (value) {
                case 1: return FC_1;
                case 2: return FC_2;
                case 3: return FC_3;
                case 4: return FC_4;
                case 5: return FC_5;
                // Numbers outside 1..5 give null, not an exception, so callers must handle null. 0
                // is not a FunctionalClass number.
                default: return null;
            }
        }
        
        public static FunctionalClass valueOf(
                c.b.d.g.f desc) {
            // The check compares by identity, so a value taken from another enum's descriptor is
            // rejected even if its position would fit this array.
            if (desc.f != getDescriptor()) {
                throw new java.lang.IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            // desc.b is used directly as a position in valueArray, so valueArray must list the
            // constants in index order. A position outside 0..4 throws
            // ArrayIndexOutOfBoundsException rather than returning null.
            return valueArray[desc.b];
        }
        
        // Position among the descriptor's values, and the number used on the wire.
        public final int index;
        public final int value;
        
        /**
         * index must equal the constant's position in both the descriptor's value list and
         * valueArray. value is what getNumber reports and what valueOf(int) matches.
         */
        FunctionalClass(int index, int value) {
            this.index = index;
            this.value = value;
        }
    }
    
    /**
     * Here index and wire number are equal for every constant, so index-based and number-based
     * lookups agree.
     */
    public static enum Kind implements c.b.d.w {
        CLOSED(0, 0),
        POSITIVE(1, 1),
        NEGATIVE(2, 2),
        BOTHWAY(3, 3),
        UNKONWN(4, 4),
        ;
        
        public static final int BOTHWAY_VALUE = 3;
        public static final int CLOSED_VALUE = 0;
        public static final int NEGATIVE_VALUE = 2;
        public static final int POSITIVE_VALUE = 1;
        public static final int UNKONWN_VALUE = 4;
        
        @Override
        public final int getNumber() { return value; }
        
        public final c.b.d.g.f getValueDescriptor() {
            return (c.b.d.g.f) getDescriptor().d().get(index);
        }
        
        public final c.b.d.g.e_2 getDescriptorForType() {
            return getDescriptor();
        }
        
        public static final c.b.d.g.e_2 getDescriptor() {
            return (c.b.d.g.e_2) AreaProto.fileDescriptor.b().get(1);
        }
        
        public static c.b.d.o<Kind> internalGetValueMap() {
            return valueMap;
        }
        
        public static c.b.d.o<Kind> valueMap = new c.b.d.o<Kind>() {};
        
        public static final Kind[] valueArray = {CLOSED, POSITIVE, NEGATIVE, BOTHWAY, UNKONWN};
        
        public static Kind valueOf(int value) {
            switch (value) {
                case 0: return CLOSED;
                case 1: return POSITIVE;
                case 2: return NEGATIVE;
                case 3: return BOTHWAY;
                case 4: return UNKONWN;
                // Any number outside 0..4 gives null, so callers must handle null.
                default: return null;
            }
        }
        
        public static Kind valueOf(
                c.b.d.g.f desc) {
            if (desc.f != getDescriptor()) {
                throw new java.lang.IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            // desc.b selects from valueArray by position, so valueArray must stay in index order.
            // A position above 4 throws instead of returning null.
            return valueArray[desc.b];
        }
        
        // Position among the descriptor's values, and the number used on the wire.
        public final int index;
        public final int value;
        
        Kind(int index, int value) {
            this.index = index;
            this.value = value;
        }
    }
    
    /**
     * Index and wire number coincide. RST_UNKNOWN is number 0, the value a zero on the wire maps
     * to.
     */
    public static enum Format implements c.b.d.w {
        RST_UNKNOWN(0, 0),
        RST_COMMON(1, 1),
        RST_JUNCTION(2, 2),
        RST_RAMP(3, 3),
        RST_BRIDGE(4, 4),
        RST_TUNNEL(5, 5),
        ;
        
        public static final int RST_BRIDGE_VALUE = 4;
        public static final int RST_COMMON_VALUE = 1;
        public static final int RST_JUNCTION_VALUE = 2;
        public static final int RST_RAMP_VALUE = 3;
        public static final int RST_TUNNEL_VALUE = 5;
        public static final int RST_UNKNOWN_VALUE = 0;
        
        @Override
        public final int getNumber() { return value; }
        
        public final c.b.d.g.f getValueDescriptor() {
            return (c.b.d.g.f) getDescriptor().d().get(index);
        }
        
        public final c.b.d.g.e_2 getDescriptorForType() {
            return getDescriptor();
        }
        
        public static final c.b.d.g.e_2 getDescriptor() {
            return (c.b.d.g.e_2) AreaProto.fileDescriptor.b().get(0);
        }
        
        public static c.b.d.o<Format> internalGetValueMap() {
            return valueMap;
        }
        
        public static c.b.d.o<Format> valueMap = new c.b.d.o<Format>() {};
        
        public static final Format[] valueArray = {RST_UNKNOWN, RST_COMMON, RST_JUNCTION, RST_RAMP, RST_BRIDGE,
                RST_TUNNEL};
        
        public static Format valueOf(int value) {
            switch (value) {
                case 0: return RST_UNKNOWN;
                case 1: return RST_COMMON;
                case 2: return RST_JUNCTION;
                case 3: return RST_RAMP;
                case 4: return RST_BRIDGE;
                case 5: return RST_TUNNEL;
                // Any number outside 0..5 gives null.
                default: return null;
            }
        }
        
        public static Format valueOf(
                c.b.d.g.f desc) {
            if (desc.f != getDescriptor()) {
                throw new java.lang.IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            // valueArray has six entries in index order. A position above 5 throws
            // ArrayIndexOutOfBoundsException.
            return valueArray[desc.b];
        }
        
        // Position among the descriptor's values, and the number used on the wire.
        public final int index;
        public final int value;
        
        Format(int index, int value) {
            this.index = index;
            this.value = value;
        }
    }
    
    /**
     * All twenty constants have index equal to wire number, from 0 to 19.
     */
    public static enum AreaType implements c.b.d.w {
        BK_AREA_UNKNOWN(0, 0),
        BK_AREA_BUILDING(1, 1),
        BK_AREA_WOODLAND(2, 2),
        BK_AREA_BEACH(3, 3),
        BK_AREA_PARK(4, 4),
        BK_AREA_ISLAND(5, 5),
        BK_AREA_AIRPORT(6, 6),
        BK_AREA_AIRCRAFT_ROAD(7, 7),
        BK_AREA_PEDESTRIAN(8, 8),
        BK_AREA_MILITARY(9, 9),
        BK_AREA_RESERVATION(10, 10),
        BK_AREA_ELEVATIONI(11, 11),
        BK_AREA_COLONIA(12, 12),
        BK_AREA_CONGESTION(13, 13),
        BK_AREA_HURRICANE_PRONE(14, 14),
        BK_AREA_FLOOD_PRONE(15, 15),
        BK_AREA_TSUNAMI_PRONE(16, 16),
        BK_AREA_WATER(17, 17),
        BK_AREA_BUILTUP(18, 18),
        BK_AREA_EXPO_AREA(19, 19),
        ;
        
        public static final int BK_AREA_AIRCRAFT_ROAD_VALUE = 7;
        public static final int BK_AREA_AIRPORT_VALUE = 6;
        public static final int BK_AREA_BEACH_VALUE = 3;
        public static final int BK_AREA_BUILDING_VALUE = 1;
        public static final int BK_AREA_BUILTUP_VALUE = 18;
        public static final int BK_AREA_COLONIA_VALUE = 12;
        public static final int BK_AREA_CONGESTION_VALUE = 13;
        public static final int BK_AREA_ELEVATIONI_VALUE = 11;
        public static final int BK_AREA_EXPO_AREA_VALUE = 19;
        public static final int BK_AREA_FLOOD_PRONE_VALUE = 15;
        public static final int BK_AREA_HURRICANE_PRONE_VALUE = 14;
        public static final int BK_AREA_ISLAND_VALUE = 5;
        public static final int BK_AREA_MILITARY_VALUE = 9;
        public static final int BK_AREA_PARK_VALUE = 4;
        public static final int BK_AREA_PEDESTRIAN_VALUE = 8;
        public static final int BK_AREA_RESERVATION_VALUE = 10;
        public static final int BK_AREA_TSUNAMI_PRONE_VALUE = 16;
        public static final int BK_AREA_UNKNOWN_VALUE = 0;
        public static final int BK_AREA_WATER_VALUE = 17;
        public static final int BK_AREA_WOODLAND_VALUE = 2;
        
        @Override
        public final int getNumber() { return value; }
        
        public final c.b.d.g.f getValueDescriptor() {
            return (c.b.d.g.f) getDescriptor().d().get(index);
        }
        
        public final c.b.d.g.e_2 getDescriptorForType() {
            return getDescriptor();
        }
        
        public static final c.b.d.g.e_2 getDescriptor() {
            return (c.b.d.g.e_2) AreaProto.fileDescriptor.b().get(3);
        }
        
        public static c.b.d.o<AreaType> internalGetValueMap() {
            return valueMap;
        }
        
        public static c.b.d.o<AreaType> valueMap = new c.b.d.o<AreaType>() {};
        
        /**
         * The array must hold all twenty constants in index order, because valueOf(desc) indexes
         * it with desc.b.
         */
        public static final AreaType[] valueArray = {BK_AREA_UNKNOWN, BK_AREA_BUILDING, BK_AREA_WOODLAND,
                BK_AREA_BEACH, BK_AREA_PARK, BK_AREA_ISLAND, BK_AREA_AIRPORT, BK_AREA_AIRCRAFT_ROAD,
                BK_AREA_PEDESTRIAN, BK_AREA_MILITARY, BK_AREA_RESERVATION, BK_AREA_ELEVATIONI,
                BK_AREA_COLONIA, BK_AREA_CONGESTION, BK_AREA_HURRICANE_PRONE, BK_AREA_FLOOD_PRONE,
                BK_AREA_TSUNAMI_PRONE, BK_AREA_WATER, BK_AREA_BUILTUP, BK_AREA_EXPO_AREA};
        
        public static AreaType valueOf(int value) {
            switch (value) {
                case 0: return BK_AREA_UNKNOWN;
                case 1: return BK_AREA_BUILDING;
                case 2: return BK_AREA_WOODLAND;
                case 3: return BK_AREA_BEACH;
                case 4: return BK_AREA_PARK;
                case 5: return BK_AREA_ISLAND;
                case 6: return BK_AREA_AIRPORT;
                case 7: return BK_AREA_AIRCRAFT_ROAD;
                case 8: return BK_AREA_PEDESTRIAN;
                case 9: return BK_AREA_MILITARY;
                case 10: return BK_AREA_RESERVATION;
                case 11: return BK_AREA_ELEVATIONI;
                case 12: return BK_AREA_COLONIA;
                case 13: return BK_AREA_CONGESTION;
                case 14: return BK_AREA_HURRICANE_PRONE;
                case 15: return BK_AREA_FLOOD_PRONE;
                case 16: return BK_AREA_TSUNAMI_PRONE;
                case 17: return BK_AREA_WATER;
                case 18: return BK_AREA_BUILTUP;
                case 19: return BK_AREA_EXPO_AREA;
                // Any number outside 0..19 gives null, so callers must handle null.
                default: return null;
            }
        }
        
        public static AreaType valueOf(
                c.b.d.g.f desc) {
            if (desc.f != getDescriptor()) {
                throw new java.lang.IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            // Positions above 19 throw ArrayIndexOutOfBoundsException instead of returning null.
            return valueArray[desc.b];
        }
        
        // Position among the descriptor's values, and the number used on the wire.
        public final int index;
        public final int value;
        
        AreaType(int index, int value) {
            this.index = index;
            this.value = value;
        }
    }

}
