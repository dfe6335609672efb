package api;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class Api {

    private Api() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static final class MetaData extends GeneratedMessageLite<MetaData, MetaData.MetaDataBuilder>
            implements MetaDataOrBuilder {
        public static final int METADATA_FIELD_NUMBER = 2;
        private static volatile Parser<MetaData> PARSER;
        public static final int UUID_FIELD_NUMBER = 1;
        private static final MetaData DEFAULT_INSTANCE = new MetaData();
        private MapFieldLite<String, String> metadata_ = MapFieldLite.emptyMapField();
        private String uUID_ = "";

        static {
            GeneratedMessageLite.registerDefaultInstance(MetaData.class, DEFAULT_INSTANCE);
        }

        private MetaData() {
        }

        @Override
        public String getUUID() {
            return uUID_;
        }

        @Override
        public ByteString getUUIDBytes() {
            return ByteString.copyFromUtf8(uUID_);
        }

        private void setUUID(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            uUID_ = value;
        }

        private void clearUUID() {
            uUID_ = getDefaultInstance().getUUID();
        }

        private void setUUIDBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            uUID_ = value.toStringUtf8();
        }

        private static final class MetaDataDefaults {
            static final MapEntryLite<String, String> DEFAULT_ENTRY;

            static {
                WireFormat.FieldType type = WireFormat.FieldType.STRING;
                DEFAULT_ENTRY = MapEntryLite.newDefaultInstance(type, "", type, "");
            }
        }

        private MapFieldLite<String, String> internalGetMetadata() {
            return metadata_;
        }

        private MapFieldLite<String, String> internalGetMutableMetadata() {
            if (!metadata_.isMutable()) {
                metadata_ = metadata_.mutableCopy();
            }
            return metadata_;
        }

        @Override
        public int getMetadataCount() {
            return internalGetMetadata().size();
        }

        @Override
        public boolean containsMetadata(String key) {
            if (key == null) { throw new NullPointerException(); }
            return internalGetMetadata().containsKey(key);
        }

        @Override
        @Deprecated
        public Map<String, String> getMetadata() {
            return getMetadataMap();
        }

        @Override
        public Map<String, String> getMetadataMap() {
            return Collections.unmodifiableMap(internalGetMetadata());
        }

        @Override
        public String getMetadataOrDefault(String key, String defaultValue) {
            if (key == null) { throw new NullPointerException(); }
            Map<String, String> map = internalGetMetadata();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }

        @Override
        public String getMetadataOrThrow(String key) {
            if (key == null) { throw new NullPointerException(); }
            Map<String, String> map = internalGetMetadata();
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }

        private Map<String, String> getMutableMetadataMap() {
            return internalGetMutableMetadata();
        }

        public static MetaData parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MetaData parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static MetaData parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MetaData parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static MetaData parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MetaData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static MetaData parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static MetaData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static MetaData parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static MetaData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static MetaData parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static MetaData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static MetaDataBuilder newBuilder() {
            return (MetaDataBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        public static MetaDataBuilder newBuilder(MetaData prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class MetaDataBuilder extends GeneratedMessageLite.Builder<MetaData, MetaDataBuilder>
                implements MetaDataOrBuilder {
            private MetaDataBuilder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public String getUUID() {
                return instance.getUUID();
            }

            @Override
            public ByteString getUUIDBytes() {
                return instance.getUUIDBytes();
            }

            public MetaDataBuilder setUUID(String value) {
                copyOnWrite();
                instance.setUUID(value);
                return this;
            }

            public MetaDataBuilder clearUUID() {
                copyOnWrite();
                instance.clearUUID();
                return this;
            }

            public MetaDataBuilder setUUIDBytes(ByteString value) {
                copyOnWrite();
                instance.setUUIDBytes(value);
                return this;
            }

            @Override
            public int getMetadataCount() {
                return instance.getMetadataMap().size();
            }

            @Override
            public boolean containsMetadata(String key) {
                if (key == null) { throw new NullPointerException(); }
                return instance.getMetadataMap().containsKey(key);
            }

            @Override
            @Deprecated
            public Map<String, String> getMetadata() {
                return getMetadataMap();
            }

            @Override
            public Map<String, String> getMetadataMap() {
                return Collections.unmodifiableMap(instance.getMetadataMap());
            }

            @Override
            public String getMetadataOrDefault(String key, String defaultValue) {
                if (key == null) { throw new NullPointerException(); }
                Map<String, String> map = instance.getMetadataMap();
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }

            @Override
            public String getMetadataOrThrow(String key) {
                if (key == null) { throw new NullPointerException(); }
                Map<String, String> map = instance.getMetadataMap();
                if (!map.containsKey(key)) {
                    throw new IllegalArgumentException();
                }
                return map.get(key);
            }

            public MetaDataBuilder clearMetadata() {
                copyOnWrite();
                instance.getMutableMetadataMap().clear();
                return this;
            }

            public MetaDataBuilder removeMetadata(String key) {
                if (key == null) { throw new NullPointerException(); }
                copyOnWrite();
                instance.getMutableMetadataMap().remove(key);
                return this;
            }

            public MetaDataBuilder putMetadata(String key, String value) {
                if (key == null) { throw new NullPointerException(); }
                if (value == null) { throw new NullPointerException(); }
                copyOnWrite();
                instance.getMutableMetadataMap().put(key, value);
                return this;
            }

            public MetaDataBuilder putAllMetadata(Map<String, String> values) {
                copyOnWrite();
                instance.getMutableMetadataMap().putAll(values);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new MetaData();
                case NEW_BUILDER:
                    return new MetaDataBuilder();
                case BUILD_MESSAGE_INFO: {
                    // Field names and the map entry default, in descriptor order
                    Object[] objects = {"uUID_", "metadata_", MetaDataDefaults.DEFAULT_ENTRY};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                            "\0\u0002\0\0\u0001\u0002\u0002\u0001\0\0\u0001\u0208\u00022", objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<MetaData> parser = PARSER;
                    if (parser == null) {
                        synchronized (MetaData.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static MetaData getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<MetaData> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface MetaDataOrBuilder extends MessageLiteOrBuilder {

        String getUUID();

        ByteString getUUIDBytes();

        int getMetadataCount();

        boolean containsMetadata(String key);

        @Deprecated
        Map<String, String> getMetadata();

        Map<String, String> getMetadataMap();

        String getMetadataOrDefault(String key, String defaultValue);

        String getMetadataOrThrow(String key);
    }

    public static final class CodeVal extends GeneratedMessageLite<CodeVal, CodeVal.CodeValBuilder>
            implements CodeValOrBuilder {
        private static volatile Parser<CodeVal> PARSER;
        private static final CodeVal DEFAULT_INSTANCE = new CodeVal();

        static {
            GeneratedMessageLite.registerDefaultInstance(CodeVal.class, DEFAULT_INSTANCE);
        }

        private CodeVal() {
        }

        public static CodeVal parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static CodeVal parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static CodeVal parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static CodeVal parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static CodeVal parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static CodeVal parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static CodeVal parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static CodeVal parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static CodeVal parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static CodeVal parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static CodeVal parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static CodeVal parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static CodeValBuilder newBuilder() {
            return (CodeValBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        public static CodeValBuilder newBuilder(CodeVal prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class CodeValBuilder extends GeneratedMessageLite.Builder<CodeVal, CodeValBuilder>
                implements CodeValOrBuilder {
            private CodeValBuilder() {
                super(DEFAULT_INSTANCE);
            }
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new CodeVal();
                case NEW_BUILDER:
                    return new CodeValBuilder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\0", null);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<CodeVal> parser = PARSER;
                    if (parser == null) {
                        synchronized (CodeVal.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static CodeVal getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<CodeVal> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public enum Enum implements Internal.EnumLite {
            Normal(0),
            UserRelateDoesNotExist(200),
            UNRECOGNIZED(-1);

            public static final int Normal_VALUE = 0;
            public static final int UserRelateDoesNotExist_VALUE = 200;

            @Override
            public final int getNumber() {
                if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException(
                            "Can't get the number of an unknown enum value.");
                }
                return value;
            }

            @Deprecated
            public static Enum valueOf(int value) {
                return forNumber(value);
            }

            public static Enum forNumber(int value) {
                switch (value) {
                    case 0:
                        return Normal;
                    case 200:
                        return UserRelateDoesNotExist;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<Enum> internalGetValueMap() {
                return internalValueMap;
            }

            private static final Internal.EnumLiteMap<Enum> internalValueMap =
                    new Internal.EnumLiteMap<Enum>() {
                        @Override
                        public Enum findValueByNumber(int number) {
                            return Enum.forNumber(number);
                        }
                    };

            public static Internal.EnumVerifier internalGetVerifier() {
                return CodeValEnumVerifier.VERIFIER;
            }

            private static final class CodeValEnumVerifier implements Internal.EnumVerifier {
                static final Internal.EnumVerifier VERIFIER = new CodeValEnumVerifier();

                @Override
                public boolean isInRange(int number) {
                    return Enum.forNumber(number) != null;
                }
            }

            private final int value;

            private Enum(int value) {
                this.value = value;
            }
        }
    }

    public interface CodeValOrBuilder extends MessageLiteOrBuilder {
    }

    public static final class PushFrom extends GeneratedMessageLite<PushFrom, PushFrom.PushFromBuilder>
            implements PushFromOrBuilder {
        private static volatile Parser<PushFrom> PARSER;
        private static final PushFrom DEFAULT_INSTANCE = new PushFrom();

        static {
            GeneratedMessageLite.registerDefaultInstance(PushFrom.class, DEFAULT_INSTANCE);
        }

        private PushFrom() {
        }

        public static PushFrom parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PushFrom parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PushFrom parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PushFrom parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PushFrom parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PushFrom parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PushFrom parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PushFrom parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PushFrom parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static PushFrom parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PushFrom parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PushFrom parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PushFromBuilder newBuilder() {
            return (PushFromBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        public static PushFromBuilder newBuilder(PushFrom prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class PushFromBuilder extends GeneratedMessageLite.Builder<PushFrom, PushFromBuilder>
                implements PushFromOrBuilder {
            private PushFromBuilder() {
                super(DEFAULT_INSTANCE);
            }
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new PushFrom();
                case NEW_BUILDER:
                    return new PushFromBuilder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\0", null);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<PushFrom> parser = PARSER;
                    if (parser == null) {
                        synchronized (PushFrom.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static PushFrom getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<PushFrom> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public enum Enum implements Internal.EnumLite {
            Normal(0),
            LoginTrigger(1),
            HandTrigger(2),
            UNRECOGNIZED(-1);

            public static final int Normal_VALUE = 0;
            public static final int LoginTrigger_VALUE = 1;
            public static final int HandTrigger_VALUE = 2;

            @Override
            public final int getNumber() {
                if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException(
                            "Can't get the number of an unknown enum value.");
                }
                return value;
            }

            @Deprecated
            public static Enum valueOf(int value) {
                return forNumber(value);
            }

            public static Enum forNumber(int value) {
                switch (value) {
                    case 0:
                        return Normal;
                    case 1:
                        return LoginTrigger;
                    case 2:
                        return HandTrigger;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<Enum> internalGetValueMap() {
                return internalValueMap;
            }

            private static final Internal.EnumLiteMap<Enum> internalValueMap =
                    new Internal.EnumLiteMap<Enum>() {
                        @Override
                        public Enum findValueByNumber(int number) {
                            return Enum.forNumber(number);
                        }
                    };

            public static Internal.EnumVerifier internalGetVerifier() {
                return PushFromEnumVerifier.VERIFIER;
            }

            private static final class PushFromEnumVerifier implements Internal.EnumVerifier {
                static final Internal.EnumVerifier VERIFIER = new PushFromEnumVerifier();

                @Override
                public boolean isInRange(int number) {
                    return Enum.forNumber(number) != null;
                }
            }

            private final int value;

            private Enum(int value) {
                this.value = value;
            }
        }
    }

    public interface PushFromOrBuilder extends MessageLiteOrBuilder {
    }

    public static final class EventType extends GeneratedMessageLite<EventType, EventType.EventTypeBuilder>
            implements EventTypeOrBuilder {
        private static volatile Parser<EventType> PARSER;
        private static final EventType DEFAULT_INSTANCE = new EventType();

        static {
            GeneratedMessageLite.registerDefaultInstance(EventType.class, DEFAULT_INSTANCE);
        }

        private EventType() {
        }

        public static EventType parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static EventType parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static EventType parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static EventType parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static EventType parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static EventType parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static EventType parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static EventType parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static EventType parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static EventType parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static EventType parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static EventType parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static EventTypeBuilder newBuilder() {
            return (EventTypeBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        public static EventTypeBuilder newBuilder(EventType prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class EventTypeBuilder extends GeneratedMessageLite.Builder<EventType, EventTypeBuilder>
                implements EventTypeOrBuilder {
            private EventTypeBuilder() {
                super(DEFAULT_INSTANCE);
            }
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new EventType();
                case NEW_BUILDER:
                    return new EventTypeBuilder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\0", null);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<EventType> parser = PARSER;
                    if (parser == null) {
                        synchronized (EventType.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static EventType getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<EventType> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public enum Enum implements Internal.EnumLite {
            MSG_READED(0),
            MSG_ACK(1),
            MSG_ALERT(4),
            MSG_REVOKE(7),
            COUNTER_NOTICE(9),
            USER_RELATE_DELETE(13),
            ROOM_JOINED(20),
            ROOM_DISBANDED(21),
            ROOM_INFOMONDIFYED(22),
            ROOM_KICKING_PEOPLE(23),
            ROOM_MSG_REVOKE(24),
            USER_ONLINE(30),
            USER_OFFLINE(31),
            UNRECOGNIZED(-1);

            public static final int MSG_READED_VALUE = 0;
            public static final int MSG_ACK_VALUE = 1;
            public static final int MSG_ALERT_VALUE = 4;
            public static final int MSG_REVOKE_VALUE = 7;
            public static final int COUNTER_NOTICE_VALUE = 9;
            public static final int USER_RELATE_DELETE_VALUE = 13;
            public static final int ROOM_JOINED_VALUE = 20;
            public static final int ROOM_DISBANDED_VALUE = 21;
            public static final int ROOM_INFOMONDIFYED_VALUE = 22;
            public static final int ROOM_KICKING_PEOPLE_VALUE = 23;
            public static final int ROOM_MSG_REVOKE_VALUE = 24;
            public static final int USER_ONLINE_VALUE = 30;
            public static final int USER_OFFLINE_VALUE = 31;

            @Override
            public final int getNumber() {
                if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException(
                            "Can't get the number of an unknown enum value.");
                }
                return value;
            }

            @Deprecated
            public static Enum valueOf(int value) {
                return forNumber(value);
            }

            public static Enum forNumber(int value) {
                switch (value) {
                    case 0:
                        return MSG_READED;
                    case 1:
                        return MSG_ACK;
                    case 4:
                        return MSG_ALERT;
                    case 7:
                        return MSG_REVOKE;
                    case 9:
                        return COUNTER_NOTICE;
                    case 13:
                        return USER_RELATE_DELETE;
                    case 20:
                        return ROOM_JOINED;
                    case 21:
                        return ROOM_DISBANDED;
                    case 22:
                        return ROOM_INFOMONDIFYED;
                    case 23:
                        return ROOM_KICKING_PEOPLE;
                    case 24:
                        return ROOM_MSG_REVOKE;
                    case 30:
                        return USER_ONLINE;
                    case 31:
                        return USER_OFFLINE;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<Enum> internalGetValueMap() {
                return internalValueMap;
            }

            private static final Internal.EnumLiteMap<Enum> internalValueMap =
                    new Internal.EnumLiteMap<Enum>() {
                        @Override
                        public Enum findValueByNumber(int number) {
                            return Enum.forNumber(number);
                        }
                    };

            public static Internal.EnumVerifier internalGetVerifier() {
                return EventTypeEnumVerifier.VERIFIER;
            }

            private static final class EventTypeEnumVerifier implements Internal.EnumVerifier {
                static final Internal.EnumVerifier VERIFIER = new EventTypeEnumVerifier();

                @Override
                public boolean isInRange(int number) {
                    return Enum.forNumber(number) != null;
                }
            }

            private final int value;

            private Enum(int value) {
                this.value = value;
            }
        }
    }

    public interface EventTypeOrBuilder extends MessageLiteOrBuilder {
    }

    public static final class RoomJoinStatus
            extends GeneratedMessageLite<RoomJoinStatus, RoomJoinStatus.RoomJoinStatusBuilder>
            implements RoomJoinStatusOrBuilder {
        private static volatile Parser<RoomJoinStatus> PARSER;
        private static final RoomJoinStatus DEFAULT_INSTANCE = new RoomJoinStatus();

        static {
            GeneratedMessageLite.registerDefaultInstance(RoomJoinStatus.class, DEFAULT_INSTANCE);
        }

        private RoomJoinStatus() {
        }

        public static RoomJoinStatus parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RoomJoinStatus parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static RoomJoinStatus parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RoomJoinStatus parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static RoomJoinStatus parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RoomJoinStatus parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static RoomJoinStatus parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static RoomJoinStatus parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static RoomJoinStatus parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static RoomJoinStatus parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static RoomJoinStatus parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static RoomJoinStatus parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static RoomJoinStatusBuilder newBuilder() {
            return (RoomJoinStatusBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        public static RoomJoinStatusBuilder newBuilder(RoomJoinStatus prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class RoomJoinStatusBuilder
                extends GeneratedMessageLite.Builder<RoomJoinStatus, RoomJoinStatusBuilder>
                implements RoomJoinStatusOrBuilder {
            private RoomJoinStatusBuilder() {
                super(DEFAULT_INSTANCE);
            }
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new RoomJoinStatus();
                case NEW_BUILDER:
                    return new RoomJoinStatusBuilder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\0", null);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<RoomJoinStatus> parser = PARSER;
                    if (parser == null) {
                        synchronized (RoomJoinStatus.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static RoomJoinStatus getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<RoomJoinStatus> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public enum Enum implements Internal.EnumLite {
            EVERYONE(0),
            ADMIN_INVITE(1),
            NEED_ADMIN_REVIEW(2),
            NOACCESS(3),
            UNRECOGNIZED(-1);

            public static final int EVERYONE_VALUE = 0;
            public static final int ADMIN_INVITE_VALUE = 1;
            public static final int NEED_ADMIN_REVIEW_VALUE = 2;
            public static final int NOACCESS_VALUE = 3;

            @Override
            public final int getNumber() {
                if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException(
                            "Can't get the number of an unknown enum value.");
                }
                return value;
            }

            @Deprecated
            public static Enum valueOf(int value) {
                return forNumber(value);
            }

            public static Enum forNumber(int value) {
                switch (value) {
                    case 0:
                        return EVERYONE;
                    case 1:
                        return ADMIN_INVITE;
                    case 2:
                        return NEED_ADMIN_REVIEW;
                    case 3:
                        return NOACCESS;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<Enum> internalGetValueMap() {
                return internalValueMap;
            }

            private static final Internal.EnumLiteMap<Enum> internalValueMap =
                    new Internal.EnumLiteMap<Enum>() {
                        @Override
                        public Enum findValueByNumber(int number) {
                            return Enum.forNumber(number);
                        }
                    };

            public static Internal.EnumVerifier internalGetVerifier() {
                return RoomJoinStatusEnumVerifier.VERIFIER;
            }

            private static final class RoomJoinStatusEnumVerifier implements Internal.EnumVerifier {
                static final Internal.EnumVerifier VERIFIER = new RoomJoinStatusEnumVerifier();

                @Override
                public boolean isInRange(int number) {
                    return Enum.forNumber(number) != null;
                }
            }

            private final int value;

            private Enum(int value) {
                this.value = value;
            }
        }
    }

    public interface RoomJoinStatusOrBuilder extends MessageLiteOrBuilder {
    }

    public static final class RoomStatus extends GeneratedMessageLite<RoomStatus, RoomStatus.RoomStatusBuilder>
            implements RoomStatusOrBuilder {
        private static volatile Parser<RoomStatus> PARSER;
        private static final RoomStatus DEFAULT_INSTANCE = new RoomStatus();

        static {
            GeneratedMessageLite.registerDefaultInstance(RoomStatus.class, DEFAULT_INSTANCE);
        }

        private RoomStatus() {
        }

        public static RoomStatus parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RoomStatus parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static RoomStatus parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RoomStatus parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static RoomStatus parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RoomStatus parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static RoomStatus parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static RoomStatus parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static RoomStatus parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static RoomStatus parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static RoomStatus parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static RoomStatus parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static RoomStatusBuilder newBuilder() {
            return (RoomStatusBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        public static RoomStatusBuilder newBuilder(RoomStatus prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class RoomStatusBuilder extends GeneratedMessageLite.Builder<RoomStatus, RoomStatusBuilder>
                implements RoomStatusOrBuilder {
            private RoomStatusBuilder() {
                super(DEFAULT_INSTANCE);
            }
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new RoomStatus();
                case NEW_BUILDER:
                    return new RoomStatusBuilder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\0", null);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<RoomStatus> parser = PARSER;
                    if (parser == null) {
                        synchronized (RoomStatus.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static RoomStatus getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<RoomStatus> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public enum Enum implements Internal.EnumLite {
            UNREVIEWED(0),
            AUDITED(1),
            BANNED(2),
            DELETED(3),
            UNRECOGNIZED(-1);

            public static final int UNREVIEWED_VALUE = 0;
            public static final int AUDITED_VALUE = 1;
            public static final int BANNED_VALUE = 2;
            public static final int DELETED_VALUE = 3;

            @Override
            public final int getNumber() {
                if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException(
                            "Can't get the number of an unknown enum value.");
                }
                return value;
            }

            @Deprecated
            public static Enum valueOf(int value) {
                return forNumber(value);
            }

            public static Enum forNumber(int value) {
                switch (value) {
                    case 0:
                        return UNREVIEWED;
                    case 1:
                        return AUDITED;
                    case 2:
                        return BANNED;
                    case 3:
                        return DELETED;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<Enum> internalGetValueMap() {
                return internalValueMap;
            }

            private static final Internal.EnumLiteMap<Enum> internalValueMap =
                    new Internal.EnumLiteMap<Enum>() {
                        @Override
                        public Enum findValueByNumber(int number) {
                            return Enum.forNumber(number);
                        }
                    };

            public static Internal.EnumVerifier internalGetVerifier() {
                return RoomStatusEnumVerifier.VERIFIER;
            }

            private static final class RoomStatusEnumVerifier implements Internal.EnumVerifier {
                static final Internal.EnumVerifier VERIFIER = new RoomStatusEnumVerifier();

                @Override
                public boolean isInRange(int number) {
                    return Enum.forNumber(number) != null;
                }
            }

            private final int value;

            private Enum(int value) {
                this.value = value;
            }
        }
    }

    public interface RoomStatusOrBuilder extends MessageLiteOrBuilder {
    }

    public static final class BlockType extends GeneratedMessageLite<BlockType, BlockType.BlockTypeBuilder>
            implements BlockTypeOrBuilder {
        private static volatile Parser<BlockType> PARSER;
        private static final BlockType DEFAULT_INSTANCE = new BlockType();

        static {
            GeneratedMessageLite.registerDefaultInstance(BlockType.class, DEFAULT_INSTANCE);
        }

        private BlockType() {
        }

        public static BlockType parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static BlockType parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static BlockType parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static BlockType parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static BlockType parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static BlockType parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static BlockType parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static BlockType parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static BlockType parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static BlockType parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static BlockType parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static BlockType parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static BlockTypeBuilder newBuilder() {
            return (BlockTypeBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        public static BlockTypeBuilder newBuilder(BlockType prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class BlockTypeBuilder extends GeneratedMessageLite.Builder<BlockType, BlockTypeBuilder>
                implements BlockTypeOrBuilder {
            private BlockTypeBuilder() {
                super(DEFAULT_INSTANCE);
            }
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new BlockType();
                case NEW_BUILDER:
                    return new BlockTypeBuilder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\0", null);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<BlockType> parser = PARSER;
                    if (parser == null) {
                        synchronized (BlockType.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static BlockType getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<BlockType> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public enum Enum implements Internal.EnumLite {
            BLOCKNO(0),
            BLOCKYES(1),
            UNRECOGNIZED(-1);

            public static final int BLOCKNO_VALUE = 0;
            public static final int BLOCKYES_VALUE = 1;

            @Override
            public final int getNumber() {
                if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException(
                            "Can't get the number of an unknown enum value.");
                }
                return value;
            }

            @Deprecated
            public static Enum valueOf(int value) {
                return forNumber(value);
            }

            public static Enum forNumber(int value) {
                switch (value) {
                    case 0:
                        return BLOCKNO;
                    case 1:
                        return BLOCKYES;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<Enum> internalGetValueMap() {
                return internalValueMap;
            }

            private static final Internal.EnumLiteMap<Enum> internalValueMap =
                    new Internal.EnumLiteMap<Enum>() {
                        @Override
                        public Enum findValueByNumber(int number) {
                            return Enum.forNumber(number);
                        }
                    };

            public static Internal.EnumVerifier internalGetVerifier() {
                return BlockTypeEnumVerifier.VERIFIER;
            }

            private static final class BlockTypeEnumVerifier implements Internal.EnumVerifier {
                static final Internal.EnumVerifier VERIFIER = new BlockTypeEnumVerifier();

                @Override
                public boolean isInRange(int number) {
                    return Enum.forNumber(number) != null;
                }
            }

            private final int value;

            private Enum(int value) {
                this.value = value;
            }
        }
    }

    public interface BlockTypeOrBuilder extends MessageLiteOrBuilder {
    }

    public static final class PushType extends GeneratedMessageLite<PushType, PushType.PushTypeBuilder>
            implements PushTypeOrBuilder {
        private static volatile Parser<PushType> PARSER;
        private static final PushType DEFAULT_INSTANCE = new PushType();

        static {
            GeneratedMessageLite.registerDefaultInstance(PushType.class, DEFAULT_INSTANCE);
        }

        private PushType() {
        }

        public static PushType parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PushType parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PushType parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PushType parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PushType parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PushType parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PushType parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PushType parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PushType parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static PushType parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PushType parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PushType parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PushTypeBuilder newBuilder() {
            return (PushTypeBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        public static PushTypeBuilder newBuilder(PushType prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class PushTypeBuilder extends GeneratedMessageLite.Builder<PushType, PushTypeBuilder>
                implements PushTypeOrBuilder {
            private PushTypeBuilder() {
                super(DEFAULT_INSTANCE);
            }
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new PushType();
                case NEW_BUILDER:
                    return new PushTypeBuilder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\0", null);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<PushType> parser = PARSER;
                    if (parser == null) {
                        synchronized (PushType.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static PushType getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<PushType> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public enum Enum implements Internal.EnumLite {
            PUSH(0),
            ROOM(1),
            BROADCAST(2),
            UNRECOGNIZED(-1);

            public static final int PUSH_VALUE = 0;
            public static final int ROOM_VALUE = 1;
            public static final int BROADCAST_VALUE = 2;

            @Override
            public final int getNumber() {
                if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException(
                            "Can't get the number of an unknown enum value.");
                }
                return value;
            }

            @Deprecated
            public static Enum valueOf(int value) {
                return forNumber(value);
            }

            public static Enum forNumber(int value) {
                switch (value) {
                    case 0:
                        return PUSH;
                    case 1:
                        return ROOM;
                    case 2:
                        return BROADCAST;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<Enum> internalGetValueMap() {
                return internalValueMap;
            }

            private static final Internal.EnumLiteMap<Enum> internalValueMap =
                    new Internal.EnumLiteMap<Enum>() {
                        @Override
                        public Enum findValueByNumber(int number) {
                            return Enum.forNumber(number);
                        }
                    };

            public static Internal.EnumVerifier internalGetVerifier() {
                return PushTypeEnumVerifier.VERIFIER;
            }

            private static final class PushTypeEnumVerifier implements Internal.EnumVerifier {
                static final Internal.EnumVerifier VERIFIER = new PushTypeEnumVerifier();

                @Override
                public boolean isInRange(int number) {
                    return Enum.forNumber(number) != null;
                }
            }

            private final int value;

            private Enum(int value) {
                this.value = value;
            }
        }
    }

    public interface PushTypeOrBuilder extends MessageLiteOrBuilder {
    }

    public static final class Code extends GeneratedMessageLite<Code, Code.CodeBuilder> implements CodeOrBuilder {
        private static volatile Parser<Code> PARSER;
        private static final Code DEFAULT_INSTANCE = new Code();

        static {
            GeneratedMessageLite.registerDefaultInstance(Code.class, DEFAULT_INSTANCE);
        }

        private Code() {
        }

        public static Code parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Code parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Code parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Code parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Code parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Code parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Code parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Code parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Code parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Code parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Code parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Code parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static CodeBuilder newBuilder() {
            return (CodeBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        public static CodeBuilder newBuilder(Code prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class CodeBuilder extends GeneratedMessageLite.Builder<Code, CodeBuilder>
                implements CodeOrBuilder {
            private CodeBuilder() {
                super(DEFAULT_INSTANCE);
            }
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Code();
                case NEW_BUILDER:
                    return new CodeBuilder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\0", null);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<Code> parser = PARSER;
                    if (parser == null) {
                        synchronized (Code.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static Code getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Code> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public enum Enum implements Internal.EnumLite {
            ERROR(0),
            SUCCESS(1),
            UNRECOGNIZED(-1);

            public static final int ERROR_VALUE = 0;
            public static final int SUCCESS_VALUE = 1;

            @Override
            public final int getNumber() {
                if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException(
                            "Can't get the number of an unknown enum value.");
                }
                return value;
            }

            @Deprecated
            public static Enum valueOf(int value) {
                return forNumber(value);
            }

            public static Enum forNumber(int value) {
                switch (value) {
                    case 0:
                        return ERROR;
                    case 1:
                        return SUCCESS;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<Enum> internalGetValueMap() {
                return internalValueMap;
            }

            private static final Internal.EnumLiteMap<Enum> internalValueMap =
                    new Internal.EnumLiteMap<Enum>() {
                        @Override
                        public Enum findValueByNumber(int number) {
                            return Enum.forNumber(number);
                        }
                    };

            public static Internal.EnumVerifier internalGetVerifier() {
                return CodeEnumVerifier.VERIFIER;
            }

            private static final class CodeEnumVerifier implements Internal.EnumVerifier {
                static final Internal.EnumVerifier VERIFIER = new CodeEnumVerifier();

                @Override
                public boolean isInRange(int number) {
                    return Enum.forNumber(number) != null;
                }
            }

            private final int value;

            private Enum(int value) {
                this.value = value;
            }
        }
    }

    public interface CodeOrBuilder extends MessageLiteOrBuilder {
    }

    public static final class MsgType extends GeneratedMessageLite<MsgType, MsgType.MsgTypeBuilder>
            implements MsgTypeOrBuilder {
        private static volatile Parser<MsgType> PARSER;
        private static final MsgType DEFAULT_INSTANCE = new MsgType();

        static {
            GeneratedMessageLite.registerDefaultInstance(MsgType.class, DEFAULT_INSTANCE);
        }

        private MsgType() {
        }

        public static MsgType parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MsgType parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static MsgType parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MsgType parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static MsgType parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MsgType parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static MsgType parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static MsgType parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static MsgType parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static MsgType parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static MsgType parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static MsgType parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static MsgTypeBuilder newBuilder() {
            return (MsgTypeBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        public static MsgTypeBuilder newBuilder(MsgType prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class MsgTypeBuilder extends GeneratedMessageLite.Builder<MsgType, MsgTypeBuilder>
                implements MsgTypeOrBuilder {
            private MsgTypeBuilder() {
                super(DEFAULT_INSTANCE);
            }
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new MsgType();
                case NEW_BUILDER:
                    return new MsgTypeBuilder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\0", null);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<MsgType> parser = PARSER;
                    if (parser == null) {
                        synchronized (MsgType.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static MsgType getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<MsgType> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public enum Enum implements Internal.EnumLite {
            GenericType(0),
            TextType(1),
            ImgType(2),
            AudioType(3),
            VideoType(4),
            TipType(5),
            UNRECOGNIZED(-1);

            public static final int GenericType_VALUE = 0;
            public static final int TextType_VALUE = 1;
            public static final int ImgType_VALUE = 2;
            public static final int AudioType_VALUE = 3;
            public static final int VideoType_VALUE = 4;
            public static final int TipType_VALUE = 5;

            @Override
            public final int getNumber() {
                if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException(
                            "Can't get the number of an unknown enum value.");
                }
                return value;
            }

            @Deprecated
            public static Enum valueOf(int value) {
                return forNumber(value);
            }

            public static Enum forNumber(int value) {
                switch (value) {
                    case 0:
                        return GenericType;
                    case 1:
                        return TextType;
                    case 2:
                        return ImgType;
                    case 3:
                        return AudioType;
                    case 4:
                        return VideoType;
                    case 5:
                        return TipType;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<Enum> internalGetValueMap() {
                return internalValueMap;
            }

            private static final Internal.EnumLiteMap<Enum> internalValueMap =
                    new Internal.EnumLiteMap<Enum>() {
                        @Override
                        public Enum findValueByNumber(int number) {
                            return Enum.forNumber(number);
                        }
                    };

            public static Internal.EnumVerifier internalGetVerifier() {
                return MsgTypeEnumVerifier.VERIFIER;
            }

            private static final class MsgTypeEnumVerifier implements Internal.EnumVerifier {
                static final Internal.EnumVerifier VERIFIER = new MsgTypeEnumVerifier();

                @Override
                public boolean isInRange(int number) {
                    return Enum.forNumber(number) != null;
                }
            }

            private final int value;

            private Enum(int value) {
                this.value = value;
            }
        }
    }

    public interface MsgTypeOrBuilder extends MessageLiteOrBuilder {
    }

    public static final class RoomInfo extends GeneratedMessageLite<RoomInfo, RoomInfo.RoomInfoBuilder>
            implements RoomInfoOrBuilder {
        public static final int ADDTIME_FIELD_NUMBER = 12;
        public static final int ADMINUID_FIELD_NUMBER = 8;
        public static final int INTRO_FIELD_NUMBER = 3;
        public static final int JOINSTATUS_FIELD_NUMBER = 19;
        private static volatile Parser<RoomInfo> PARSER;
        public static final int ROOMID_FIELD_NUMBER = 1;
        public static final int STATUS_FIELD_NUMBER = 20;
        public static final int TITLE_FIELD_NUMBER = 2;
        private static final RoomInfo DEFAULT_INSTANCE = new RoomInfo();
        private long addTime_;
        private long adminUid_;
        private int joinStatus_;
        private long roomId_;
        private int status_;
        private String title_ = "";
        private String intro_ = "";

        static {
            GeneratedMessageLite.registerDefaultInstance(RoomInfo.class, DEFAULT_INSTANCE);
        }

        private RoomInfo() {
        }

        @Override
        public long getRoomId() {
            return roomId_;
        }

        private void setRoomId(long value) {
            roomId_ = value;
        }

        private void clearRoomId() {
            roomId_ = 0L;
        }

        @Override
        public String getTitle() {
            return title_;
        }

        @Override
        public ByteString getTitleBytes() {
            return ByteString.copyFromUtf8(title_);
        }

        private void setTitle(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            title_ = value;
        }

        private void clearTitle() {
            title_ = getDefaultInstance().getTitle();
        }

        private void setTitleBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            title_ = value.toStringUtf8();
        }

        @Override
        public String getIntro() {
            return intro_;
        }

        @Override
        public ByteString getIntroBytes() {
            return ByteString.copyFromUtf8(intro_);
        }

        private void setIntro(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            intro_ = value;
        }

        private void clearIntro() {
            intro_ = getDefaultInstance().getIntro();
        }

        private void setIntroBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            intro_ = value.toStringUtf8();
        }

        @Override
        public long getAdminUid() {
            return adminUid_;
        }

        private void setAdminUid(long value) {
            adminUid_ = value;
        }

        private void clearAdminUid() {
            adminUid_ = 0L;
        }

        @Override
        public long getAddTime() {
            return addTime_;
        }

        private void setAddTime(long value) {
            addTime_ = value;
        }

        private void clearAddTime() {
            addTime_ = 0L;
        }

        @Override
        public int getJoinStatusValue() {
            return joinStatus_;
        }

        @Override
        public RoomJoinStatus.Enum getJoinStatus() {
            RoomJoinStatus.Enum result = RoomJoinStatus.Enum.forNumber(joinStatus_);
            return result == null ? RoomJoinStatus.Enum.UNRECOGNIZED : result;
        }

        private void setJoinStatusValue(int value) {
            joinStatus_ = value;
        }

        private void setJoinStatus(RoomJoinStatus.Enum value) {
            joinStatus_ = value.getNumber();
        }

        private void clearJoinStatus() {
            joinStatus_ = 0;
        }

        @Override
        public int getStatusValue() {
            return status_;
        }

        @Override
        public RoomStatus.Enum getStatus() {
            RoomStatus.Enum result = RoomStatus.Enum.forNumber(status_);
            return result == null ? RoomStatus.Enum.UNRECOGNIZED : result;
        }

        private void setStatusValue(int value) {
            status_ = value;
        }

        private void setStatus(RoomStatus.Enum value) {
            status_ = value.getNumber();
        }

        private void clearStatus() {
            status_ = 0;
        }

        public static RoomInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RoomInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static RoomInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RoomInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static RoomInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RoomInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static RoomInfo parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static RoomInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static RoomInfo parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static RoomInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static RoomInfo parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static RoomInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static RoomInfoBuilder newBuilder() {
            return (RoomInfoBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        public static RoomInfoBuilder newBuilder(RoomInfo prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class RoomInfoBuilder extends GeneratedMessageLite.Builder<RoomInfo, RoomInfoBuilder>
                implements RoomInfoOrBuilder {
            private RoomInfoBuilder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public long getRoomId() {
                return instance.getRoomId();
            }

            public RoomInfoBuilder setRoomId(long value) {
                copyOnWrite();
                instance.setRoomId(value);
                return this;
            }

            public RoomInfoBuilder clearRoomId() {
                copyOnWrite();
                instance.clearRoomId();
                return this;
            }

            @Override
            public String getTitle() {
                return instance.getTitle();
            }

            @Override
            public ByteString getTitleBytes() {
                return instance.getTitleBytes();
            }

            public RoomInfoBuilder setTitle(String value) {
                copyOnWrite();
                instance.setTitle(value);
                return this;
            }

            public RoomInfoBuilder clearTitle() {
                copyOnWrite();
                instance.clearTitle();
                return this;
            }

            public RoomInfoBuilder setTitleBytes(ByteString value) {
                copyOnWrite();
                instance.setTitleBytes(value);
                return this;
            }

            @Override
            public String getIntro() {
                return instance.getIntro();
            }

            @Override
            public ByteString getIntroBytes() {
                return instance.getIntroBytes();
            }

            public RoomInfoBuilder setIntro(String value) {
                copyOnWrite();
                instance.setIntro(value);
                return this;
            }

            public RoomInfoBuilder clearIntro() {
                copyOnWrite();
                instance.clearIntro();
                return this;
            }

            public RoomInfoBuilder setIntroBytes(ByteString value) {
                copyOnWrite();
                instance.setIntroBytes(value);
                return this;
            }

            @Override
            public long getAdminUid() {
                return instance.getAdminUid();
            }

            public RoomInfoBuilder setAdminUid(long value) {
                copyOnWrite();
                instance.setAdminUid(value);
                return this;
            }

            public RoomInfoBuilder clearAdminUid() {
                copyOnWrite();
                instance.clearAdminUid();
                return this;
            }

            @Override
            public long getAddTime() {
                return instance.getAddTime();
            }

            public RoomInfoBuilder setAddTime(long value) {
                copyOnWrite();
                instance.setAddTime(value);
                return this;
            }

            public RoomInfoBuilder clearAddTime() {
                copyOnWrite();
                instance.clearAddTime();
                return this;
            }

            @Override
            public int getJoinStatusValue() {
                return instance.getJoinStatusValue();
            }

            public RoomInfoBuilder setJoinStatusValue(int value) {
                copyOnWrite();
                instance.setJoinStatusValue(value);
                return this;
            }

            @Override
            public RoomJoinStatus.Enum getJoinStatus() {
                return instance.getJoinStatus();
            }

            public RoomInfoBuilder setJoinStatus(RoomJoinStatus.Enum value) {
                copyOnWrite();
                instance.setJoinStatus(value);
                return this;
            }

            public RoomInfoBuilder clearJoinStatus() {
                copyOnWrite();
                instance.clearJoinStatus();
                return this;
            }

            @Override
            public int getStatusValue() {
                return instance.getStatusValue();
            }

            public RoomInfoBuilder setStatusValue(int value) {
                copyOnWrite();
                instance.setStatusValue(value);
                return this;
            }

            @Override
            public RoomStatus.Enum getStatus() {
                return instance.getStatus();
            }

            public RoomInfoBuilder setStatus(RoomStatus.Enum value) {
                copyOnWrite();
                instance.setStatus(value);
                return this;
            }

            public RoomInfoBuilder clearStatus() {
                copyOnWrite();
                instance.clearStatus();
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new RoomInfo();
                case NEW_BUILDER:
                    return new RoomInfoBuilder();
                case BUILD_MESSAGE_INFO: {
                    // Field names in descriptor order
                    Object[] objects = {"roomId_", "title_", "intro_", "adminUid_", "addTime_", "joinStatus_",
                            "status_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                            "\0\u0007\0\0\u0001\u0014\u0007\0\0\0\u0001\u0002\u0002\u0208\u0003\u0208\b\u0002\f\u0002\u0013\f\u0014\f",
                            objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<RoomInfo> parser = PARSER;
                    if (parser == null) {
                        synchronized (RoomInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static RoomInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<RoomInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface RoomInfoOrBuilder extends MessageLiteOrBuilder {

        long getRoomId();

        String getTitle();

        ByteString getTitleBytes();

        String getIntro();

        ByteString getIntroBytes();

        long getAdminUid();

        long getAddTime();

        int getJoinStatusValue();

        RoomJoinStatus.Enum getJoinStatus();

        int getStatusValue();

        RoomStatus.Enum getStatus();
    }

    public static final class PullInfo extends GeneratedMessageLite<PullInfo, PullInfo.PullInfoBuilder>
            implements PullInfoOrBuilder {
        public static final int MINMSGID_FIELD_NUMBER = 1;
        public static final int MSGKEY_FIELD_NUMBER = 3;
        public static final int MSGLIST_FIELD_NUMBER = 4;
        public static final int MSGNUM_FIELD_NUMBER = 2;
        private static volatile Parser<PullInfo> PARSER;
        private static final PullInfo DEFAULT_INSTANCE = new PullInfo();
        private long minMsgId_;
        private int msgNum_;
        private String msgKey_ = "";
        private Internal.ProtobufList<MsgInfo> msgList_ = GeneratedMessageLite.emptyProtobufList();

        static {
            GeneratedMessageLite.registerDefaultInstance(PullInfo.class, DEFAULT_INSTANCE);
        }

        private PullInfo() {
        }

        @Override
        public long getMinMsgId() {
            return minMsgId_;
        }

        private void setMinMsgId(long value) {
            minMsgId_ = value;
        }

        private void clearMinMsgId() {
            minMsgId_ = 0L;
        }

        @Override
        public int getMsgNum() {
            return msgNum_;
        }

        private void setMsgNum(int value) {
            msgNum_ = value;
        }

        private void clearMsgNum() {
            msgNum_ = 0;
        }

        @Override
        public String getMsgKey() {
            return msgKey_;
        }

        @Override
        public ByteString getMsgKeyBytes() {
            return ByteString.copyFromUtf8(msgKey_);
        }

        private void setMsgKey(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            msgKey_ = value;
        }

        private void clearMsgKey() {
            msgKey_ = getDefaultInstance().getMsgKey();
        }

        private void setMsgKeyBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            msgKey_ = value.toStringUtf8();
        }

        @Override
        public List<MsgInfo> getMsgListList() {
            return msgList_;
        }

        public List<? extends MsgInfoOrBuilder> getMsgListOrBuilderList() {
            return msgList_;
        }

        @Override
        public int getMsgListCount() {
            return msgList_.size();
        }

        @Override
        public MsgInfo getMsgList(int index) {
            return msgList_.get(index);
        }

        public MsgInfoOrBuilder getMsgListOrBuilder(int index) {
            return msgList_.get(index);
        }

        private void ensureMsgListIsMutable() {
            Internal.ProtobufList<MsgInfo> tmp = msgList_;
            if (!tmp.isModifiable()) {
                msgList_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setMsgList(int index, MsgInfo value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureMsgListIsMutable();
            msgList_.set(index, value);
        }

        private void addMsgList(MsgInfo value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureMsgListIsMutable();
            msgList_.add(value);
        }

        private void addMsgList(int index, MsgInfo value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureMsgListIsMutable();
            msgList_.add(index, value);
        }

        private void addAllMsgList(Iterable<? extends MsgInfo> values) {
            ensureMsgListIsMutable();
            AbstractMessageLite.addAll(values, msgList_);
        }

        private void clearMsgList() {
            msgList_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void removeMsgList(int index) {
            ensureMsgListIsMutable();
            msgList_.remove(index);
        }

        public static PullInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PullInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PullInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PullInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PullInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PullInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PullInfo parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PullInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PullInfo parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static PullInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PullInfo parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PullInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PullInfoBuilder newBuilder() {
            return (PullInfoBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        public static PullInfoBuilder newBuilder(PullInfo prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class PullInfoBuilder extends GeneratedMessageLite.Builder<PullInfo, PullInfoBuilder>
                implements PullInfoOrBuilder {
            private PullInfoBuilder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public long getMinMsgId() {
                return instance.getMinMsgId();
            }

            public PullInfoBuilder setMinMsgId(long value) {
                copyOnWrite();
                instance.setMinMsgId(value);
                return this;
            }

            public PullInfoBuilder clearMinMsgId() {
                copyOnWrite();
                instance.clearMinMsgId();
                return this;
            }

            @Override
            public int getMsgNum() {
                return instance.getMsgNum();
            }

            public PullInfoBuilder setMsgNum(int value) {
                copyOnWrite();
                instance.setMsgNum(value);
                return this;
            }

            public PullInfoBuilder clearMsgNum() {
                copyOnWrite();
                instance.clearMsgNum();
                return this;
            }

            @Override
            public String getMsgKey() {
                return instance.getMsgKey();
            }

            @Override
            public ByteString getMsgKeyBytes() {
                return instance.getMsgKeyBytes();
            }

            public PullInfoBuilder setMsgKey(String value) {
                copyOnWrite();
                instance.setMsgKey(value);
                return this;
            }

            public PullInfoBuilder clearMsgKey() {
                copyOnWrite();
                instance.clearMsgKey();
                return this;
            }

            public PullInfoBuilder setMsgKeyBytes(ByteString value) {
                copyOnWrite();
                instance.setMsgKeyBytes(value);
                return this;
            }

            @Override
            public List<MsgInfo> getMsgListList() {
                return Collections.unmodifiableList(instance.getMsgListList());
            }

            @Override
            public int getMsgListCount() {
                return instance.getMsgListCount();
            }

            @Override
            public MsgInfo getMsgList(int index) {
                return instance.getMsgList(index);
            }

            public PullInfoBuilder setMsgList(int index, MsgInfo value) {
                copyOnWrite();
                instance.setMsgList(index, value);
                return this;
            }

            public PullInfoBuilder setMsgList(int index, MsgInfo.MsgInfoBuilder builderForValue) {
                copyOnWrite();
                instance.setMsgList(index, builderForValue.build());
                return this;
            }

            public PullInfoBuilder addMsgList(MsgInfo value) {
                copyOnWrite();
                instance.addMsgList(value);
                return this;
            }

            public PullInfoBuilder addMsgList(int index, MsgInfo value) {
                copyOnWrite();
                instance.addMsgList(index, value);
                return this;
            }

            public PullInfoBuilder addMsgList(MsgInfo.MsgInfoBuilder builderForValue) {
                copyOnWrite();
                instance.addMsgList(builderForValue.build());
                return this;
            }

            public PullInfoBuilder addMsgList(int index, MsgInfo.MsgInfoBuilder builderForValue) {
                copyOnWrite();
                instance.addMsgList(index, builderForValue.build());
                return this;
            }

            public PullInfoBuilder addAllMsgList(Iterable<? extends MsgInfo> values) {
                copyOnWrite();
                instance.addAllMsgList(values);
                return this;
            }

            public PullInfoBuilder clearMsgList() {
                copyOnWrite();
                instance.clearMsgList();
                return this;
            }

            public PullInfoBuilder removeMsgList(int index) {
                copyOnWrite();
                instance.removeMsgList(index);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new PullInfo();
                case NEW_BUILDER:
                    return new PullInfoBuilder();
                case BUILD_MESSAGE_INFO: {
                    // Field names and the repeated element class, in descriptor order
                    Object[] objects = {"minMsgId_", "msgNum_", "msgKey_", "msgList_", MsgInfo.class};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                            "\0\u0004\0\0\u0001\u0004\u0004\0\u0001\0\u0001\u0002\u0002\u0004\u0003\u0208\u0004\u001b",
                            objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<PullInfo> parser = PARSER;
                    if (parser == null) {
                        synchronized (PullInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static PullInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<PullInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface PullInfoOrBuilder extends MessageLiteOrBuilder {

        long getMinMsgId();

        int getMsgNum();

        String getMsgKey();

        ByteString getMsgKeyBytes();

        List<MsgInfo> getMsgListList();

        MsgInfo getMsgList(int index);

        int getMsgListCount();
    }

    public static final class MsgInfo extends GeneratedMessageLite<MsgInfo, MsgInfo.MsgInfoBuilder>
            implements MsgInfoOrBuilder {
        public static final int ADDTIME_FIELD_NUMBER = 8;
        public static final int BLOCKTYPE_FIELD_NUMBER = 11;
        public static final int DATA_FIELD_NUMBER = 10;
        public static final int EXTINFO_FIELD_NUMBER = 9;
        public static final int FROMUID_FIELD_NUMBER = 6;
        public static final int MQKEY_FIELD_NUMBER = 4;
        public static final int MSGID_FIELD_NUMBER = 3;
        public static final int MSGTYPE_FIELD_NUMBER = 2;
        private static volatile Parser<MsgInfo> PARSER;
        public static final int PUSHTYPE_FIELD_NUMBER = 1;
        public static final int TOROOMID_FIELD_NUMBER = 5;
        public static final int TOUID_FIELD_NUMBER = 7;
        private static final MsgInfo DEFAULT_INSTANCE = new MsgInfo();
        private long addTime_;
        private int blockType_;
        private long fromUid_;
        private long msgId_;
        private int msgType_;
        private int pushType_;
        private long toRoomId_;
        private long toUid_;
        private String mqKey_ = "";
        private String extInfo_ = "";
        private ByteString data_ = ByteString.EMPTY;

        static {
            GeneratedMessageLite.registerDefaultInstance(MsgInfo.class, DEFAULT_INSTANCE);
        }

        private MsgInfo() {
        }

        @Override
        public int getPushTypeValue() {
            return pushType_;
        }

        @Override
        public PushType.Enum getPushType() {
            PushType.Enum result = PushType.Enum.forNumber(pushType_);
            return result == null ? PushType.Enum.UNRECOGNIZED : result;
        }

        private void setPushTypeValue(int value) {
            pushType_ = value;
        }

        private void setPushType(PushType.Enum value) {
            pushType_ = value.getNumber();
        }

        private void clearPushType() {
            pushType_ = 0;
        }

        @Override
        public int getMsgTypeValue() {
            return msgType_;
        }

        @Override
        public MsgType.Enum getMsgType() {
            MsgType.Enum result = MsgType.Enum.forNumber(msgType_);
            return result == null ? MsgType.Enum.UNRECOGNIZED : result;
        }

        private void setMsgTypeValue(int value) {
            msgType_ = value;
        }

        private void setMsgType(MsgType.Enum value) {
            msgType_ = value.getNumber();
        }

        private void clearMsgType() {
            msgType_ = 0;
        }

        @Override
        public long getMsgId() {
            return msgId_;
        }

        private void setMsgId(long value) {
            msgId_ = value;
        }

        private void clearMsgId() {
            msgId_ = 0L;
        }

        @Override
        public String getMqKey() {
            return mqKey_;
        }

        @Override
        public ByteString getMqKeyBytes() {
            return ByteString.copyFromUtf8(mqKey_);
        }

        private void setMqKey(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            mqKey_ = value;
        }

        private void clearMqKey() {
            mqKey_ = getDefaultInstance().getMqKey();
        }

        private void setMqKeyBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            mqKey_ = value.toStringUtf8();
        }

        @Override
        public long getToRoomId() {
            return toRoomId_;
        }

        private void setToRoomId(long value) {
            toRoomId_ = value;
        }

        private void clearToRoomId() {
            toRoomId_ = 0L;
        }

        @Override
        public long getFromUid() {
            return fromUid_;
        }

        private void setFromUid(long value) {
            fromUid_ = value;
        }

        private void clearFromUid() {
            fromUid_ = 0L;
        }

        @Override
        public long getToUid() {
            return toUid_;
        }

        private void setToUid(long value) {
            toUid_ = value;
        }

        private void clearToUid() {
            toUid_ = 0L;
        }

        @Override
        public long getAddTime() {
            return addTime_;
        }

        private void setAddTime(long value) {
            addTime_ = value;
        }

        private void clearAddTime() {
            addTime_ = 0L;
        }

        @Override
        public String getExtInfo() {
            return extInfo_;
        }

        @Override
        public ByteString getExtInfoBytes() {
            return ByteString.copyFromUtf8(extInfo_);
        }

        private void setExtInfo(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            extInfo_ = value;
        }

        private void clearExtInfo() {
            extInfo_ = getDefaultInstance().getExtInfo();
        }

        private void setExtInfoBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            extInfo_ = value.toStringUtf8();
        }

        @Override
        public ByteString getData() {
            return data_;
        }

        private void setData(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            data_ = value;
        }

        private void clearData() {
            data_ = getDefaultInstance().getData();
        }

        @Override
        public int getBlockTypeValue() {
            return blockType_;
        }

        @Override
        public BlockType.Enum getBlockType() {
            BlockType.Enum result = BlockType.Enum.forNumber(blockType_);
            return result == null ? BlockType.Enum.UNRECOGNIZED : result;
        }

        private void setBlockTypeValue(int value) {
            blockType_ = value;
        }

        private void setBlockType(BlockType.Enum value) {
            blockType_ = value.getNumber();
        }

        private void clearBlockType() {
            blockType_ = 0;
        }

        public static MsgInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MsgInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static MsgInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MsgInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static MsgInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MsgInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static MsgInfo parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static MsgInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static MsgInfo parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static MsgInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static MsgInfo parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static MsgInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static MsgInfoBuilder newBuilder() {
            return (MsgInfoBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        public static MsgInfoBuilder newBuilder(MsgInfo prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class MsgInfoBuilder extends GeneratedMessageLite.Builder<MsgInfo, MsgInfoBuilder>
                implements MsgInfoOrBuilder {
            private MsgInfoBuilder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public int getPushTypeValue() {
                return instance.getPushTypeValue();
            }

            public MsgInfoBuilder setPushTypeValue(int value) {
                copyOnWrite();
                instance.setPushTypeValue(value);
                return this;
            }

            @Override
            public PushType.Enum getPushType() {
                return instance.getPushType();
            }

            public MsgInfoBuilder setPushType(PushType.Enum value) {
                copyOnWrite();
                instance.setPushType(value);
                return this;
            }

            public MsgInfoBuilder clearPushType() {
                copyOnWrite();
                instance.clearPushType();
                return this;
            }

            @Override
            public int getMsgTypeValue() {
                return instance.getMsgTypeValue();
            }

            public MsgInfoBuilder setMsgTypeValue(int value) {
                copyOnWrite();
                instance.setMsgTypeValue(value);
                return this;
            }

            @Override
            public MsgType.Enum getMsgType() {
                return instance.getMsgType();
            }

            public MsgInfoBuilder setMsgType(MsgType.Enum value) {
                copyOnWrite();
                instance.setMsgType(value);
                return this;
            }

            public MsgInfoBuilder clearMsgType() {
                copyOnWrite();
                instance.clearMsgType();
                return this;
            }

            @Override
            public long getMsgId() {
                return instance.getMsgId();
            }

            public MsgInfoBuilder setMsgId(long value) {
                copyOnWrite();
                instance.setMsgId(value);
                return this;
            }

            public MsgInfoBuilder clearMsgId() {
                copyOnWrite();
                instance.clearMsgId();
                return this;
            }

            @Override
            public String getMqKey() {
                return instance.getMqKey();
            }

            @Override
            public ByteString getMqKeyBytes() {
                return instance.getMqKeyBytes();
            }

            public MsgInfoBuilder setMqKey(String value) {
                copyOnWrite();
                instance.setMqKey(value);
                return this;
            }

            public MsgInfoBuilder clearMqKey() {
                copyOnWrite();
                instance.clearMqKey();
                return this;
            }

            public MsgInfoBuilder setMqKeyBytes(ByteString value) {
                copyOnWrite();
                instance.setMqKeyBytes(value);
                return this;
            }

            @Override
            public long getToRoomId() {
                return instance.getToRoomId();
            }

            public MsgInfoBuilder setToRoomId(long value) {
                copyOnWrite();
                instance.setToRoomId(value);
                return this;
            }

            public MsgInfoBuilder clearToRoomId() {
                copyOnWrite();
                instance.clearToRoomId();
                return this;
            }

            @Override
            public long getFromUid() {
                return instance.getFromUid();
            }

            public MsgInfoBuilder setFromUid(long value) {
                copyOnWrite();
                instance.setFromUid(value);
                return this;
            }

            public MsgInfoBuilder clearFromUid() {
                copyOnWrite();
                instance.clearFromUid();
                return this;
            }

            @Override
            public long getToUid() {
                return instance.getToUid();
            }

            public MsgInfoBuilder setToUid(long value) {
                copyOnWrite();
                instance.setToUid(value);
                return this;
            }

            public MsgInfoBuilder clearToUid() {
                copyOnWrite();
                instance.clearToUid();
                return this;
            }

            @Override
            public long getAddTime() {
                return instance.getAddTime();
            }

            public MsgInfoBuilder setAddTime(long value) {
                copyOnWrite();
                instance.setAddTime(value);
                return this;
            }

            public MsgInfoBuilder clearAddTime() {
                copyOnWrite();
                instance.clearAddTime();
                return this;
            }

            @Override
            public String getExtInfo() {
                return instance.getExtInfo();
            }

            @Override
            public ByteString getExtInfoBytes() {
                return instance.getExtInfoBytes();
            }

            public MsgInfoBuilder setExtInfo(String value) {
                copyOnWrite();
                instance.setExtInfo(value);
                return this;
            }

            public MsgInfoBuilder clearExtInfo() {
                copyOnWrite();
                instance.clearExtInfo();
                return this;
            }

            public MsgInfoBuilder setExtInfoBytes(ByteString value) {
                copyOnWrite();
                instance.setExtInfoBytes(value);
                return this;
            }

            @Override
            public ByteString getData() {
                return instance.getData();
            }

            public MsgInfoBuilder setData(ByteString value) {
                copyOnWrite();
                instance.setData(value);
                return this;
            }

            public MsgInfoBuilder clearData() {
                copyOnWrite();
                instance.clearData();
                return this;
            }

            @Override
            public int getBlockTypeValue() {
                return instance.getBlockTypeValue();
            }

            public MsgInfoBuilder setBlockTypeValue(int value) {
                copyOnWrite();
                instance.setBlockTypeValue(value);
                return this;
            }

            @Override
            public BlockType.Enum getBlockType() {
                return instance.getBlockType();
            }

            public MsgInfoBuilder setBlockType(BlockType.Enum value) {
                copyOnWrite();
                instance.setBlockType(value);
                return this;
            }

            public MsgInfoBuilder clearBlockType() {
                copyOnWrite();
                instance.clearBlockType();
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new MsgInfo();
                case NEW_BUILDER:
                    return new MsgInfoBuilder();
                case BUILD_MESSAGE_INFO: {
                    // Field names in descriptor order
                    Object[] objects = {"pushType_", "msgType_", "msgId_", "mqKey_", "toRoomId_", "fromUid_",
                            "toUid_", "addTime_", "extInfo_", "data_", "blockType_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                            "\0\u000b\0\0\u0001\u000b\u000b\0\0\0\u0001\f\u0002\f\u0003\u0002\u0004\u0208\u0005\u0002\u0006\u0002\u0007\u0002\b\u0002\t\u0208\n\n\u000b\f",
                            objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<MsgInfo> parser = PARSER;
                    if (parser == null) {
                        synchronized (MsgInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static MsgInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<MsgInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface MsgInfoOrBuilder extends MessageLiteOrBuilder {

        int getPushTypeValue();

        PushType.Enum getPushType();

        int getMsgTypeValue();

        MsgType.Enum getMsgType();

        long getMsgId();

        String getMqKey();

        ByteString getMqKeyBytes();

        long getToRoomId();

        long getFromUid();

        long getToUid();

        long getAddTime();

        String getExtInfo();

        ByteString getExtInfoBytes();

        ByteString getData();

        int getBlockTypeValue();

        BlockType.Enum getBlockType();
    }

    public static final class BizInfo extends GeneratedMessageLite<BizInfo, BizInfo.BizInfoBuilder>
            implements BizInfoOrBuilder {
        public static final int ADDTIME_FIELD_NUMBER = 11;
        public static final int EXTINFO_FIELD_NUMBER = 10;
        public static final int MSGID_FIELD_NUMBER = 8;
        private static volatile Parser<BizInfo> PARSER;
        public static final int TOUID_FIELD_NUMBER = 9;
        private static final BizInfo DEFAULT_INSTANCE = new BizInfo();
        private long addTime_;
        private long msgId_;
        private long toUid_;
        private String extInfo_ = "";

        static {
            GeneratedMessageLite.registerDefaultInstance(BizInfo.class, DEFAULT_INSTANCE);
        }

        private BizInfo() {
        }

        @Override
        public long getMsgId() {
            return msgId_;
        }

        private void setMsgId(long value) {
            msgId_ = value;
        }

        private void clearMsgId() {
            msgId_ = 0L;
        }

        @Override
        public long getToUid() {
            return toUid_;
        }

        private void setToUid(long value) {
            toUid_ = value;
        }

        private void clearToUid() {
            toUid_ = 0L;
        }

        @Override
        public String getExtInfo() {
            return extInfo_;
        }

        @Override
        public ByteString getExtInfoBytes() {
            return ByteString.copyFromUtf8(extInfo_);
        }

        private void setExtInfo(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            extInfo_ = value;
        }

        private void clearExtInfo() {
            extInfo_ = getDefaultInstance().getExtInfo();
        }

        private void setExtInfoBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            extInfo_ = value.toStringUtf8();
        }

        @Override
        public long getAddTime() {
            return addTime_;
        }

        private void setAddTime(long value) {
            addTime_ = value;
        }

        private void clearAddTime() {
            addTime_ = 0L;
        }

        public static BizInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static BizInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static BizInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static BizInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static BizInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static BizInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static BizInfo parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static BizInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static BizInfo parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static BizInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static BizInfo parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static BizInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static BizInfoBuilder newBuilder() {
            return (BizInfoBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        public static BizInfoBuilder newBuilder(BizInfo prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class BizInfoBuilder extends GeneratedMessageLite.Builder<BizInfo, BizInfoBuilder>
                implements BizInfoOrBuilder {
            private BizInfoBuilder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public long getMsgId() {
                return instance.getMsgId();
            }

            public BizInfoBuilder setMsgId(long value) {
                copyOnWrite();
                instance.setMsgId(value);
                return this;
            }

            public BizInfoBuilder clearMsgId() {
                copyOnWrite();
                instance.clearMsgId();
                return this;
            }

            @Override
            public long getToUid() {
                return instance.getToUid();
            }

            public BizInfoBuilder setToUid(long value) {
                copyOnWrite();
                instance.setToUid(value);
                return this;
            }

            public BizInfoBuilder clearToUid() {
                copyOnWrite();
                instance.clearToUid();
                return this;
            }

            @Override
            public String getExtInfo() {
                return instance.getExtInfo();
            }

            @Override
            public ByteString getExtInfoBytes() {
                return instance.getExtInfoBytes();
            }

            public BizInfoBuilder setExtInfo(String value) {
                copyOnWrite();
                instance.setExtInfo(value);
                return this;
            }

            public BizInfoBuilder clearExtInfo() {
                copyOnWrite();
                instance.clearExtInfo();
                return this;
            }

            public BizInfoBuilder setExtInfoBytes(ByteString value) {
                copyOnWrite();
                instance.setExtInfoBytes(value);
                return this;
            }

            @Override
            public long getAddTime() {
                return instance.getAddTime();
            }

            public BizInfoBuilder setAddTime(long value) {
                copyOnWrite();
                instance.setAddTime(value);
                return this;
            }

            public BizInfoBuilder clearAddTime() {
                copyOnWrite();
                instance.clearAddTime();
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new BizInfo();
                case NEW_BUILDER:
                    return new BizInfoBuilder();
                case BUILD_MESSAGE_INFO: {
                    // Field names in descriptor order
                    Object[] objects = {"msgId_", "toUid_", "extInfo_", "addTime_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                            "\0\u0004\0\0\b\u000b\u0004\0\0\0\b\u0002\t\u0002\n\u0208\u000b\u0002", objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<BizInfo> parser = PARSER;
                    if (parser == null) {
                        synchronized (BizInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static BizInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<BizInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface BizInfoOrBuilder extends MessageLiteOrBuilder {

        long getMsgId();

        long getToUid();

        String getExtInfo();

        ByteString getExtInfoBytes();

        long getAddTime();
    }

    public static final class EventInfo extends GeneratedMessageLite<EventInfo, EventInfo.EventInfoBuilder>
            implements EventInfoOrBuilder {
        public static final int ADDTIME_FIELD_NUMBER = 8;
        public static final int EVENTTYPE_FIELD_NUMBER = 1;
        public static final int EXTINFO_FIELD_NUMBER = 9;
        public static final int INTRO_FIELD_NUMBER = 10;
        private static volatile Parser<EventInfo> PARSER;
        private static final EventInfo DEFAULT_INSTANCE = new EventInfo();
        private long addTime_;
        private int eventType_;
        private String extInfo_ = "";
        private String intro_ = "";

        static {
            GeneratedMessageLite.registerDefaultInstance(EventInfo.class, DEFAULT_INSTANCE);
        }

        private EventInfo() {
        }

        @Override
        public int getEventTypeValue() {
            return eventType_;
        }

        @Override
        public EventType.Enum getEventType() {
            EventType.Enum result = EventType.Enum.forNumber(eventType_);
            return result == null ? EventType.Enum.UNRECOGNIZED : result;
        }

        private void setEventTypeValue(int value) {
            eventType_ = value;
        }

        private void setEventType(EventType.Enum value) {
            eventType_ = value.getNumber();
        }

        private void clearEventType() {
            eventType_ = 0;
        }

        @Override
        public long getAddTime() {
            return addTime_;
        }

        private void setAddTime(long value) {
            addTime_ = value;
        }

        private void clearAddTime() {
            addTime_ = 0L;
        }

        @Override
        public String getExtInfo() {
            return extInfo_;
        }

        @Override
        public ByteString getExtInfoBytes() {
            return ByteString.copyFromUtf8(extInfo_);
        }

        private void setExtInfo(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            extInfo_ = value;
        }

        private void clearExtInfo() {
            extInfo_ = getDefaultInstance().getExtInfo();
        }

        private void setExtInfoBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            extInfo_ = value.toStringUtf8();
        }

        @Override
        public String getIntro() {
            return intro_;
        }

        @Override
        public ByteString getIntroBytes() {
            return ByteString.copyFromUtf8(intro_);
        }

        private void setIntro(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            intro_ = value;
        }

        private void clearIntro() {
            intro_ = getDefaultInstance().getIntro();
        }

        private void setIntroBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            intro_ = value.toStringUtf8();
        }

        public static EventInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static EventInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static EventInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static EventInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static EventInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static EventInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static EventInfo parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static EventInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static EventInfo parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static EventInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static EventInfo parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static EventInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static EventInfoBuilder newBuilder() {
            return (EventInfoBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        public static EventInfoBuilder newBuilder(EventInfo prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class EventInfoBuilder extends GeneratedMessageLite.Builder<EventInfo, EventInfoBuilder>
                implements EventInfoOrBuilder {
            private EventInfoBuilder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public int getEventTypeValue() {
                return instance.getEventTypeValue();
            }

            public EventInfoBuilder setEventTypeValue(int value) {
                copyOnWrite();
                instance.setEventTypeValue(value);
                return this;
            }

            @Override
            public EventType.Enum getEventType() {
                return instance.getEventType();
            }

            public EventInfoBuilder setEventType(EventType.Enum value) {
                copyOnWrite();
                instance.setEventType(value);
                return this;
            }

            public EventInfoBuilder clearEventType() {
                copyOnWrite();
                instance.clearEventType();
                return this;
            }

            @Override
            public long getAddTime() {
                return instance.getAddTime();
            }

            public EventInfoBuilder setAddTime(long value) {
                copyOnWrite();
                instance.setAddTime(value);
                return this;
            }

            public EventInfoBuilder clearAddTime() {
                copyOnWrite();
                instance.clearAddTime();
                return this;
            }

            @Override
            public String getExtInfo() {
                return instance.getExtInfo();
            }

            @Override
            public ByteString getExtInfoBytes() {
                return instance.getExtInfoBytes();
            }

            public EventInfoBuilder setExtInfo(String value) {
                copyOnWrite();
                instance.setExtInfo(value);
                return this;
            }

            public EventInfoBuilder clearExtInfo() {
                copyOnWrite();
                instance.clearExtInfo();
                return this;
            }

            public EventInfoBuilder setExtInfoBytes(ByteString value) {
                copyOnWrite();
                instance.setExtInfoBytes(value);
                return this;
            }

            @Override
            public String getIntro() {
                return instance.getIntro();
            }

            @Override
            public ByteString getIntroBytes() {
                return instance.getIntroBytes();
            }

            public EventInfoBuilder setIntro(String value) {
                copyOnWrite();
                instance.setIntro(value);
                return this;
            }

            public EventInfoBuilder clearIntro() {
                copyOnWrite();
                instance.clearIntro();
                return this;
            }

            public EventInfoBuilder setIntroBytes(ByteString value) {
                copyOnWrite();
                instance.setIntroBytes(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new EventInfo();
                case NEW_BUILDER:
                    return new EventInfoBuilder();
                case BUILD_MESSAGE_INFO: {
                    // Field names in descriptor order
                    Object[] objects = {"eventType_", "addTime_", "extInfo_", "intro_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                            "\0\u0004\0\0\u0001\n\u0004\0\0\0\u0001\f\b\u0002\t\u0208\n\u0208", objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<EventInfo> parser = PARSER;
                    if (parser == null) {
                        synchronized (EventInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static EventInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<EventInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface EventInfoOrBuilder extends MessageLiteOrBuilder {

        int getEventTypeValue();

        EventType.Enum getEventType();

        long getAddTime();

        String getExtInfo();

        ByteString getExtInfoBytes();

        String getIntro();

        ByteString getIntroBytes();
    }
}
