package io.bidmachine.protobuf;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.DescriptorProtos.DescriptorProto;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto;
import com.google.protobuf.DescriptorProtos.FileDescriptorProto;
import com.google.protobuf.Descriptors;
import com.google.protobuf.DynamicMessage;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.util.Map;

/**
 * Not a BidMachine type: the base of the stand-ins for BidMachine's generated messages that travel
 * in a protobuf Any (Any.pack/is/unpack need a Message with a descriptor). The fields live in a
 * DynamicMessage of a descriptor built at run time from the message's name and its string fields.
 */
public abstract class DescribedMessage extends AbstractMessage {
    protected final DynamicMessage fields;

    protected DescribedMessage(DynamicMessage fields) {
        this.fields = fields;
    }

    /** A message type of the given name whose fields, numbered from 1, are all optional strings. */
    protected static Descriptors.Descriptor describe(String name, String... stringFields) {
        DescriptorProto.Builder type = DescriptorProto.newBuilder().setName(name);
        for (int i = 0; i < stringFields.length; i++) {
            type.addField(FieldDescriptorProto.newBuilder().setName(stringFields[i]).setNumber(i + 1)
                    .setType(FieldDescriptorProto.Type.TYPE_STRING)
                    .setLabel(FieldDescriptorProto.Label.LABEL_OPTIONAL));
        }
        FileDescriptorProto file = FileDescriptorProto.newBuilder().setName("bidmachine/" + name + ".proto")
                .setPackage("bidmachine.protobuf").addMessageType(type).build();
        try {
            return Descriptors.FileDescriptor.buildFrom(file, new Descriptors.FileDescriptor[0]).getMessageTypes().get(0);
        } catch (Descriptors.DescriptorValidationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The same message type over other field values. */
    protected abstract DescribedMessage wrap(DynamicMessage fields);

    protected Object get(String field) {
        return fields.getField(fields.getDescriptorForType().findFieldByName(field));
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
        return fields.getDescriptorForType();
    }

    @Override
    public Map<Descriptors.FieldDescriptor, Object> getAllFields() {
        return fields.getAllFields();
    }

    @Override
    public boolean hasField(Descriptors.FieldDescriptor field) {
        return fields.hasField(field);
    }

    @Override
    public Object getField(Descriptors.FieldDescriptor field) {
        return fields.getField(field);
    }

    @Override
    public int getRepeatedFieldCount(Descriptors.FieldDescriptor field) {
        return fields.getRepeatedFieldCount(field);
    }

    @Override
    public Object getRepeatedField(Descriptors.FieldDescriptor field, int index) {
        return fields.getRepeatedField(field, index);
    }

    @Override
    public UnknownFieldSet getUnknownFields() {
        return fields.getUnknownFields();
    }

    @Override
    public Message getDefaultInstanceForType() {
        return wrap(DynamicMessage.getDefaultInstance(getDescriptorForType()));
    }

    @Override
    public Message.Builder newBuilderForType() {
        // The builder here and in toBuilder builds a DynamicMessage rather than this wrapper type,
        // unlike a generated message, whose builder builds its own class.
        return fields.newBuilderForType();
    }

    @Override
    public Message.Builder toBuilder() {
        return fields.toBuilder();
    }

    @Override
    public Parser<DescribedMessage> getParserForType() {
        return new AbstractParser<DescribedMessage>() {
            @Override
            public DescribedMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry)
                    throws InvalidProtocolBufferException {
                try {
                    return wrap((DynamicMessage) DynamicMessage.newBuilder(getDescriptorForType())
                            .mergeFrom(input, registry).buildPartial());
                } catch (InvalidProtocolBufferException e) {
                    throw e;
                } catch (java.io.IOException e) {
                    throw new InvalidProtocolBufferException(e);
                }
            }
        };
    }
}
