/*
 * String-keyed store whose putStruct replaces all entries with those converted from a protobuf
 * Struct.
 */
package datastore;
import androidx.annotation.Nullable;

import com.google.protobuf.Struct;

public class StructDataStore extends MapDataStore<String> {

    public void putStruct(@Nullable Struct struct) {
        putAll(io.bidmachine.utils.ProtoUtils.toJavaMapOrEmpty(struct));
    }
}
