package io.bidmachine.utils;

import com.google.protobuf.Struct;
import com.google.protobuf.Value;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the BidMachine SDK core's protobuf value helper (mangled utils.Freakpot_2; its
 * readable twin utils/ProtoUtils waits on the adcom messages): a Struct as a plain Java map.
 */
public final class Freakpot_2 {
    private Freakpot_2() {}

    /** The struct's fields as strings, booleans, doubles, maps, lists or null; an empty map for a null struct. */
    public static Map<String, Object> Gantlope(Struct struct) {
        Map<String, Object> map = new HashMap<>();
        if (struct != null) {
            for (Map.Entry<String, Value> entry : struct.getFieldsMap().entrySet()) {
                map.put(entry.getKey(), toJava(entry.getValue()));
            }
        }
        return map;
    }

    private static Object toJava(Value value) {
        switch (value.getKindCase()) {
            case STRING_VALUE:
                return value.getStringValue();
            case BOOL_VALUE:
                return value.getBoolValue();
            case NUMBER_VALUE:
                return value.getNumberValue();
            case STRUCT_VALUE:
                return Gantlope(value.getStructValue());
            case LIST_VALUE:
                List<Object> list = new ArrayList<>();
                for (Value item : value.getListValue().getValuesList()) {
                    list.add(toJava(item));
                }
                return list;
            default:
                return null;
        }
    }
}
