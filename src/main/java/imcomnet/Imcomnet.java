/*
 * Encodes and decodes the IM socket's protobuf messages by hand on top of CodedInputStream and
 * CodedOutputStream. Each message type extends Msg: writeTo writes its fields, and readField reads
 * one tagged field at a time. Msg.mergeFrom drives the read loop, and parse, readMessage and
 * writeMessage wrap that loop for whole buffers and for nested length-prefixed messages. Outgoing
 * requests are filled through nested Builders, serialized with toByteArray or toByteString, and
 * placed as the body of a Proto frame. Incoming frames are read with Proto.parseFrom, and their
 * body goes to the parseFrom of the reply type that matches the op.
 */
package imcomnet;

import api.Api;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Messages of the IM socket protocol (protobuf wire format): a frame carries a Proto whose body
 * holds the request or reply of its op. Only the messages and fields that the socket client reads
 * or writes are here; a field number not listed is skipped when parsing.
 */
public final class Imcomnet {

    /**
     * The private constructor keeps Imcomnet from being created; it only groups the nested message
     * types.
     */
    private Imcomnet() {
    }

    /**
     * A message written to and read from the protobuf wire format.
     */
    abstract static class Msg {
        /**
         * Implementations write their fields in ascending field-number order and nested messages
         * through writeMessage; EmptyMsg subclasses write nothing.
         */
        abstract void writeTo(CodedOutputStream out) throws IOException;

        /**
         * Reads one field; returns false for a field this message does not know (then skipped).
         */
        abstract boolean readField(CodedInputStream in, int tag) throws IOException;

        /**
         * Reads tags until readTag returns 0, which CodedInputStream does at the end of the input
         * or at a pushed limit. Each tag goes to readField, and one it rejects is skipped by
         * skipField according to its wire type, so the stream stays on the next tag. Repeated
         * fields build up because readField appends, while a scalar field seen twice keeps its
         * last value.
         */
        void mergeFrom(CodedInputStream in) throws IOException {
            while (true) {
                int tag = in.readTag();
                if (tag == 0) {
                    return;
                }
                if (!readField(in, tag)) {
                    in.skipField(tag);
                }
            }
        }

        /**
         * Serializes into a growing ByteString.Output. The flush is needed because
         * CodedOutputStream buffers internally and would otherwise leave the tail of the message
         * unwritten. An IOException is rethrown as IllegalStateException, so callers handle no
         * checked exception.
         */
        public byte[] toByteArray() {
            try {
                ByteString.Output output = ByteString.newOutput();
                CodedOutputStream out = CodedOutputStream.newInstance(output);
                writeTo(out);
                out.flush();
                return output.toByteString().toByteArray();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        /**
         * Copies the bytes once more into an immutable ByteString, the type Proto.Builder.setBody
         * takes for a frame body.
         */
        public ByteString toByteString() {
            return ByteString.copyFrom(toByteArray());
        }

        /**
         * Fills msg from a complete buffer and returns that same object.
         * InvalidProtocolBufferException passes through unchanged, and any other IOException is
         * wrapped into one, so every parseFrom throws only that type.
         */
        static <T extends Msg> T parse(T msg, byte[] data) throws InvalidProtocolBufferException {
            try {
                msg.mergeFrom(CodedInputStream.newInstance(data));
                return msg;
            } catch (InvalidProtocolBufferException e) {
                throw e;
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e);
            }
        }

        /**
         * Reads a nested message framed as writeMessage writes it: a varint length, then that many
         * bytes. pushLimit makes readTag return 0 at the end of those bytes, so mergeFrom stops
         * there instead of eating the outer message. checkLastTagWas(0) confirms the read ended at
         * that limit, and popLimit restores the outer limit so the enclosing loop continues.
         * Example: a length byte 0x03 makes exactly the next three bytes the nested message.
         */
        static <T extends Msg> T readMessage(CodedInputStream in, T msg) throws IOException {
            int limit = in.pushLimit(in.readRawVarint32());
            msg.mergeFrom(in);
            in.checkLastTagWas(0);
            in.popLimit(limit);
            return msg;
        }

        /**
         * Writes a nested message as a tag with wire type 2, then the byte length as a varint,
         * then the bytes. Serializing first through toByteArray gives the length before anything
         * is written. Example: a MapEntry with key "a" and value "b" is 6 bytes, so field 2 writes
         * tag byte 0x12, length 6 and those 6 bytes.
         */
        static void writeMessage(CodedOutputStream out, int field, Msg msg) throws IOException {
            byte[] bytes = msg.toByteArray();
            out.writeTag(field, WireFormat.WIRETYPE_LENGTH_DELIMITED);
            out.writeUInt32NoTag(bytes.length);
            out.writeRawBytes(bytes);
        }

        /**
         * Drops the low three wire-type bits of a tag, leaving the field number that the readField
         * switches compare. Example: tag 0x22 (34) gives 34 >> 3 = 4, which is field 4 with wire
         * type 2.
         */
        static int field(int tag) {
            return WireFormat.getTagFieldNumber(tag);
        }
    }

    /**
     * Holds the op codes a Proto frame carries; each constant's number is the value written on the
     * wire.
     */
    public static final class Op {
        private Op() {
        }

        public enum Enum {
            REQ_USER_AUTH(1),
            REPLY_USER_AUTH(2),
            REQ_HEARTBEAT(3),
            REPLY_HEARTBEAT(4),
            REQ_CLOSE(5),
            REPLY_CLOSE(6),
            REPLY_ERROR(7),
            REQ_PUSH_MSG(8),
            REPLY_PUSH_MSG(9),
            REQ_ACK_MSG(10),
            REPLY_ACK_MSG(11),
            REQ_ACK_READ_MSG(12),
            REPLY_ACK_READ_MSG(13),
            STREAM_PUSH_MSG_LIST(14),
            STREAM_BIZ_MSG_LIST(15),
            STREAM_EVENT_MSG_LIST(16),
            /**
             * This is the value for numbers outside the table, and getNumber gives -1 for it, so a
             * Proto built without setOp writes op -1.
             */
            UNRECOGNIZED(-1);

            private final int value;

            Enum(int value) {
                this.value = value;
            }

            public int getNumber() {
                return value;
            }

            /**
             * A linear search over the constants; a number not in the table gives UNRECOGNIZED
             * rather than null, so Proto.getOp never returns null.
             */
            public static Enum forNumber(int value) {
                for (Enum e : values()) {
                    if (e.value == value) {
                        return e;
                    }
                }
                return UNRECOGNIZED;
            }
        }
    }

    /**
     * The frame: protocol version, sequence (the request's id, echoed in its reply), op and body.
     */
    public static final class Proto extends Msg {
        private int ver;
        private long seq;
        /**
         * op defaults to UNRECOGNIZED and body to EMPTY, so the getters never return null for a
         * frame that lacks those fields.
         */
        private Op.Enum op = Op.Enum.UNRECOGNIZED;
        private ByteString body = ByteString.EMPTY;

        public int getVer() {
            return ver;
        }

        public long getSeq() {
            return seq;
        }

        public Op.Enum getOp() {
            return op;
        }

        public ByteString getBody() {
            return body;
        }

        /**
         * CodedOutputStream's write methods always emit both tag and value, so ver 0, seq 0 and an
         * empty body still take bytes here; on reading, such a field gives the same value as an
         * absent one.
         */
        @Override
        void writeTo(CodedOutputStream out) throws IOException {
            out.writeInt32(1, ver);
            out.writeInt64(2, seq);
            out.writeEnum(3, op.getNumber());
            out.writeBytes(4, body);
        }

        @Override
        boolean readField(CodedInputStream in, int tag) throws IOException {
            switch (field(tag)) {
                case 1: ver = in.readInt32(); return true;
                case 2: seq = in.readInt64(); return true;
                // An op number the table lacks becomes UNRECOGNIZED instead of failing the parse.
                case 3: op = Op.Enum.forNumber(in.readEnum()); return true;
                // The body stays raw bytes; the caller picks the reply type whose parseFrom
                // matches the op.
                case 4: body = in.readBytes(); return true;
                default: return false;
            }
        }

        /**
         * data must hold exactly one frame, since any trailing bytes would be read as more fields
         * of the same Proto.
         */
        public static Proto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parse(new Proto(), data);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Each setter writes straight into one Proto, and build returns that instance without
         * copying it, so setter calls after build still change the built frame.
         */
        public static final class Builder {
            private final Proto proto = new Proto();

            public Builder setVer(int ver) {
                proto.ver = ver;
                return this;
            }

            public Builder setSeq(long seq) {
                proto.seq = seq;
                return this;
            }

            public Builder setOp(Op.Enum op) {
                proto.op = op;
                return this;
            }

            public Builder setBody(ByteString body) {
                proto.body = body;
                return this;
            }

            public Proto build() {
                return proto;
            }
        }
    }

    public static final class UserAuthReq extends Msg {
        private String uid = "";
        /**
         * LinkedHashMap keeps insertion order, so extra entries go on the wire in the order
         * putExtra added them.
         */
        private final Map<String, String> extra = new LinkedHashMap<>();

        public String getUid() {
            return uid;
        }

        /**
         * This is a read-only view of the map; entries are added only through Builder.putExtra.
         */
        public Map<String, String> getExtraMap() {
            return Collections.unmodifiableMap(extra);
        }

        /**
         * Each extra entry becomes its own field-2 MapEntry submessage, the wire form of a
         * protobuf map. An empty map writes only the uid.
         */
        @Override
        void writeTo(CodedOutputStream out) throws IOException {
            out.writeString(1, uid);
            for (Map.Entry<String, String> entry : extra.entrySet()) {
                MapEntry mapEntry = new MapEntry(entry.getKey(), entry.getValue());
                writeMessage(out, 2, mapEntry);
            }
        }

        @Override
        boolean readField(CodedInputStream in, int tag) throws IOException {
            switch (field(tag)) {
                case 1: uid = in.readString(); return true;
                case 2: {
                    // A duplicate key in the input replaces the earlier value, and an entry
                    // missing its key or value keeps the empty string passed in here.
                    MapEntry entry = readMessage(in, new MapEntry("", ""));
                    extra.put(entry.key, entry.value);
                    return true;
                }
                default: return false;
            }
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final UserAuthReq req = new UserAuthReq();

            public Builder setUid(String uid) {
                req.uid = uid;
                return this;
            }

            /**
             * Putting the same key again replaces the earlier value rather than adding a second
             * entry.
             */
            public Builder putExtra(String key, String value) {
                req.extra.put(key, value);
                return this;
            }

            public UserAuthReq build() {
                return req;
            }
        }
    }

    /**
     * One entry of a map&lt;string, string&gt; field.
     */
    static final class MapEntry extends Msg {
        /**
         * These fields are package-private so that UserAuthReq reads and fills them directly,
         * without getters.
         */
        String key;
        String value;

        MapEntry(String key, String value) {
            this.key = key;
            this.value = value;
        }

        @Override
        void writeTo(CodedOutputStream out) throws IOException {
            out.writeString(1, key);
            out.writeString(2, value);
        }

        @Override
        boolean readField(CodedInputStream in, int tag) throws IOException {
            switch (field(tag)) {
                case 1: key = in.readString(); return true;
                case 2: value = in.readString(); return true;
                default: return false;
            }
        }
    }

    /**
     * A message without fields (the close and heartbeat requests, the auth and ack replies).
     */
    abstract static class EmptyMsg extends Msg {
        /**
         * Writes no bytes, so toByteArray of any empty message gives an empty array, and a frame
         * carrying it has an empty body.
         */
        @Override
        void writeTo(CodedOutputStream out) {
        }

        /**
         * Rejects every field, so mergeFrom skips all that arrive and parsing only checks that the
         * bytes are well-formed wire data.
         */
        @Override
        boolean readField(CodedInputStream in, int tag) {
            return false;
        }
    }

    public static final class CloseReq extends EmptyMsg {
        /**
         * Each call returns a new instance. With no state to set, any instance serializes to zero
         * bytes.
         */
        public static CloseReq getDefaultInstance() {
            return new CloseReq();
        }
    }

    public static final class HeartbeatReq extends EmptyMsg {
        public static HeartbeatReq getDefaultInstance() {
            return new HeartbeatReq();
        }
    }

    public static final class UserAuthReply extends EmptyMsg {
        /**
         * The parsed object carries no data; a parse that returns without throwing is the whole
         * result.
         */
        public static UserAuthReply parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return parse(new UserAuthReply(), data.toByteArray());
        }
    }

    public static final class AckMsgReply extends EmptyMsg {
        /**
         * As with UserAuthReply, the result holds nothing; only the absence of an exception tells
         * anything.
         */
        public static AckMsgReply parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return parse(new AckMsgReply(), data.toByteArray());
        }
    }

    public static final class AckReadMsgReply extends EmptyMsg {
        public static AckReadMsgReply parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return parse(new AckReadMsgReply(), data.toByteArray());
        }
    }

    /**
     * The server's clock, in seconds.
     */
    public static final class HeartbeatReply extends Msg {
        /**
         * Starts as an empty HeartbeatData, so getData is never null, and getNowTime gives 0 when
         * the server sent no time.
         */
        private HeartbeatData data = new HeartbeatData();

        public HeartbeatData getData() {
            return data;
        }

        @Override
        void writeTo(CodedOutputStream out) throws IOException {
            writeMessage(out, 1, data);
        }

        @Override
        boolean readField(CodedInputStream in, int tag) throws IOException {
            // Only field 1 is known; mergeFrom skips any other number.
            if (field(tag) != 1) return false;
            // A second field 1 replaces the first HeartbeatData rather than merging into it,
            // because each read starts from a new object.
            data = readMessage(in, new HeartbeatData());
            return true;
        }

        public static HeartbeatReply parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return parse(new HeartbeatReply(), data.toByteArray());
        }

        public static final class HeartbeatData extends Msg {
            private long nowTime;

            public long getNowTime() {
                return nowTime;
            }

            @Override
            void writeTo(CodedOutputStream out) throws IOException {
                out.writeInt64(1, nowTime);
            }

            @Override
            boolean readField(CodedInputStream in, int tag) throws IOException {
                if (field(tag) != 1) return false;
                nowTime = in.readInt64();
                return true;
            }
        }
    }

    public static final class ErrorReply extends Msg {
        /**
         * Kept as the raw enum number, not a constant, so any code the server sends survives
         * parsing and is returned as is.
         */
        private int codeVal;
        private String msg = "";

        public int getCodeValValue() {
            return codeVal;
        }

        public String getMsg() {
            return msg;
        }

        @Override
        void writeTo(CodedOutputStream out) throws IOException {
            out.writeEnum(1, codeVal);
            out.writeString(2, msg);
        }

        @Override
        boolean readField(CodedInputStream in, int tag) throws IOException {
            switch (field(tag)) {
                case 1: codeVal = in.readEnum(); return true;
                case 2: msg = in.readString(); return true;
                default: return false;
            }
        }

        public static ErrorReply parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return parse(new ErrorReply(), data.toByteArray());
        }
    }

    /**
     * One chat message as the server delivers it.
     */
    public static final class MsgInfo extends Msg {
        private long msgId;
        private long addTime;
        private long fromUid;
        private long toUid;
        /**
         * msgType and blockType are stored as raw numbers, so values outside Api's tables survive
         * a parse and a rewrite through writeTo.
         */
        private int msgType;
        private int blockType;
        private String extInfo = "";

        public long getMsgId() {
            return msgId;
        }

        public long getAddTime() {
            return addTime;
        }

        public long getFromUid() {
            return fromUid;
        }

        public long getToUid() {
            return toUid;
        }

        public int getMsgTypeValue() {
            return msgType;
        }

        /**
         * Maps the stored number through Api.MsgType, and a null from forNumber becomes
         * UNRECOGNIZED; getMsgTypeValue still gives the raw number.
         */
        public Api.MsgType.Enum getMsgType() {
            Api.MsgType.Enum type = Api.MsgType.Enum.forNumber(msgType);
            return type == null ? Api.MsgType.Enum.UNRECOGNIZED : type;
        }

        public int getBlockTypeValue() {
            return blockType;
        }

        public String getExtInfo() {
            return extInfo;
        }

        @Override
        void writeTo(CodedOutputStream out) throws IOException {
            out.writeInt64(1, msgId);
            out.writeInt64(2, addTime);
            out.writeInt64(3, fromUid);
            out.writeInt64(4, toUid);
            out.writeEnum(5, msgType);
            out.writeEnum(6, blockType);
            out.writeString(7, extInfo);
        }

        @Override
        boolean readField(CodedInputStream in, int tag) throws IOException {
            switch (field(tag)) {
                case 1: msgId = in.readInt64(); return true;
                case 2: addTime = in.readInt64(); return true;
                case 3: fromUid = in.readInt64(); return true;
                case 4: toUid = in.readInt64(); return true;
                case 5: msgType = in.readEnum(); return true;
                case 6: blockType = in.readEnum(); return true;
                case 7: extInfo = in.readString(); return true;
                default: return false;
            }
        }
    }

    /**
     * Messages pushed in one batch, with the key of their conversation (msg_p2p_uid1_uid2).
     */
    public static final class StreamMsgListReply extends Msg {
        /**
         * getMsgListList returns this mutable list itself, and each field-1 occurrence on the wire
         * adds one MsgInfo.
         */
        private final List<MsgInfo> msgList = new ArrayList<>();
        private String msgKey = "";

        public List<MsgInfo> getMsgListList() {
            return msgList;
        }

        public String getMsgKey() {
            return msgKey;
        }

        @Override
        void writeTo(CodedOutputStream out) throws IOException {
            for (MsgInfo info : msgList) {
                writeMessage(out, 1, info);
            }
            // The key is written after the list, though parsing accepts field 2 in any position.
            out.writeString(2, msgKey);
        }

        @Override
        boolean readField(CodedInputStream in, int tag) throws IOException {
            switch (field(tag)) {
                // Each occurrence of field 1 is a separate length-prefixed MsgInfo, appended in
                // wire order.
                case 1: msgList.add(readMessage(in, new MsgInfo())); return true;
                case 2: msgKey = in.readString(); return true;
                default: return false;
            }
        }

        public static StreamMsgListReply parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return parse(new StreamMsgListReply(), data.toByteArray());
        }
    }

    public static final class BizInfo extends Msg {
        private String extInfo = "";

        public String getExtInfo() {
            return extInfo;
        }

        @Override
        void writeTo(CodedOutputStream out) throws IOException {
            out.writeString(1, extInfo);
        }

        @Override
        boolean readField(CodedInputStream in, int tag) throws IOException {
            // Only field 1 is known; any other field number is skipped.
            if (field(tag) != 1) return false;
            extInfo = in.readString();
            return true;
        }
    }

    public static final class StreamBizMsgListReply extends Msg {
        private final List<BizInfo> bizInfoList = new ArrayList<>();

        public List<BizInfo> getBizInfoListList() {
            return bizInfoList;
        }

        @Override
        void writeTo(CodedOutputStream out) throws IOException {
            for (BizInfo info : bizInfoList) {
                writeMessage(out, 1, info);
            }
        }

        @Override
        boolean readField(CodedInputStream in, int tag) throws IOException {
            if (field(tag) != 1) return false;
            // Each field-1 occurrence appends one BizInfo, in wire order, to the list that
            // getBizInfoListList returns as is.
            bizInfoList.add(readMessage(in, new BizInfo()));
            return true;
        }

        public static StreamBizMsgListReply parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return parse(new StreamBizMsgListReply(), data.toByteArray());
        }
    }

    public static final class EventInfo extends Msg {
        private int eventType;
        private String extInfo = "";
        private long addTime;

        /**
         * A null from Api.EventType.forNumber becomes UNRECOGNIZED, so this getter never returns
         * null.
         */
        public Api.EventType.Enum getEventType() {
            Api.EventType.Enum type = Api.EventType.Enum.forNumber(eventType);
            return type == null ? Api.EventType.Enum.UNRECOGNIZED : type;
        }

        public String getExtInfo() {
            return extInfo;
        }

        public long getAddTime() {
            return addTime;
        }

        @Override
        void writeTo(CodedOutputStream out) throws IOException {
            out.writeEnum(1, eventType);
            out.writeString(2, extInfo);
            out.writeInt64(3, addTime);
        }

        @Override
        boolean readField(CodedInputStream in, int tag) throws IOException {
            switch (field(tag)) {
                case 1: eventType = in.readEnum(); return true;
                case 2: extInfo = in.readString(); return true;
                case 3: addTime = in.readInt64(); return true;
                default: return false;
            }
        }
    }

    public static final class StreamEventListReply extends Msg {
        private final List<EventInfo> eventList = new ArrayList<>();

        public List<EventInfo> getEventListList() {
            return eventList;
        }

        @Override
        void writeTo(CodedOutputStream out) throws IOException {
            for (EventInfo info : eventList) {
                writeMessage(out, 1, info);
            }
        }

        @Override
        boolean readField(CodedInputStream in, int tag) throws IOException {
            if (field(tag) != 1) return false;
            // Appends one EventInfo per field-1 occurrence, in wire order.
            eventList.add(readMessage(in, new EventInfo()));
            return true;
        }

        public static StreamEventListReply parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return parse(new StreamEventListReply(), data.toByteArray());
        }
    }

    /**
     * Acknowledges received messages, one AckData per message.
     */
    public static final class AckMsgReq extends Msg {
        /**
         * There is no getter, but readField still fills this list, so a serialized request can be
         * parsed back.
         */
        private final List<AckData> ackData = new ArrayList<>();

        @Override
        void writeTo(CodedOutputStream out) throws IOException {
            // Each AckData is written as its own field-1 submessage, so an empty list gives a
            // zero-byte request.
            for (AckData data : ackData) {
                writeMessage(out, 1, data);
            }
        }

        @Override
        boolean readField(CodedInputStream in, int tag) throws IOException {
            if (field(tag) != 1) return false;
            ackData.add(readMessage(in, new AckData()));
            return true;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final AckMsgReq req = new AckMsgReq();

            /**
             * Appends, so two calls send both lists in order. A null list throws
             * NullPointerException from ArrayList.addAll.
             */
            public Builder addAllAckData(List<AckData> list) {
                req.ackData.addAll(list);
                return this;
            }

            public AckMsgReq build() {
                return req;
            }
        }

        public static final class AckData extends Msg {
            private long msgId;
            private String msgKey = "";

            @Override
            void writeTo(CodedOutputStream out) throws IOException {
                out.writeInt64(1, msgId);
                out.writeString(2, msgKey);
            }

            @Override
            boolean readField(CodedInputStream in, int tag) throws IOException {
                switch (field(tag)) {
                    case 1: msgId = in.readInt64(); return true;
                    case 2: msgKey = in.readString(); return true;
                    default: return false;
                }
            }

            /**
             * Like every Builder here, build returns the same AckData the setters filled, with no
             * copy.
             */
            public static Builder newBuilder() {
                return new Builder();
            }

            public static final class Builder {
                private final AckData data = new AckData();

                public Builder setMsgId(long msgId) {
                    data.msgId = msgId;
                    return this;
                }

                public Builder setMsgKey(String msgKey) {
                    data.msgKey = msgKey;
                    return this;
                }

                public AckData build() {
                    return data;
                }
            }
        }
    }

    /**
     * Marks a conversation read up to msgId.
     */
    public static final class AckReadMsgReq extends Msg {
        private long msgId;
        private String msgKey = "";

        @Override
        void writeTo(CodedOutputStream out) throws IOException {
            // msgId and msgKey are always both written; an unset key goes out as an empty string.
            out.writeInt64(1, msgId);
            out.writeString(2, msgKey);
        }

        @Override
        boolean readField(CodedInputStream in, int tag) throws IOException {
            switch (field(tag)) {
                case 1: msgId = in.readInt64(); return true;
                case 2: msgKey = in.readString(); return true;
                default: return false;
            }
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final AckReadMsgReq req = new AckReadMsgReq();

            public Builder setMsgId(long msgId) {
                req.msgId = msgId;
                return this;
            }

            public Builder setMsgKey(String msgKey) {
                req.msgKey = msgKey;
                return this;
            }

            public AckReadMsgReq build() {
                return req;
            }
        }
    }

    /**
     * Sends a chat message to toUid.
     */
    public static final class PushMsgReq extends Msg {
        private long toUid;
        /**
         * The defaults PUSH and GenericType mean a builder that sets only toUid and msgData still
         * writes valid enum numbers.
         */
        private Api.PushType.Enum pushType = Api.PushType.Enum.PUSH;
        private Api.MsgType.Enum msgType = Api.MsgType.Enum.GenericType;
        private String extInfo = "";
        private ByteString msgData = ByteString.EMPTY;

        @Override
        void writeTo(CodedOutputStream out) throws IOException {
            out.writeInt64(1, toUid);
            // The enums go on the wire through getNumber, because the setters take constants, not
            // raw numbers.
            out.writeEnum(2, pushType.getNumber());
            out.writeEnum(3, msgType.getNumber());
            out.writeString(4, extInfo);
            out.writeBytes(5, msgData);
        }

        @Override
        boolean readField(CodedInputStream in, int tag) throws IOException {
            switch (field(tag)) {
                case 1: toUid = in.readInt64(); return true;
                // pushType and msgType take whatever forNumber returns for the number read.
                case 2: pushType = Api.PushType.Enum.forNumber(in.readEnum()); return true;
                case 3: msgType = Api.MsgType.Enum.forNumber(in.readEnum()); return true;
                case 4: extInfo = in.readString(); return true;
                case 5: msgData = in.readBytes(); return true;
                default: return false;
            }
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final PushMsgReq req = new PushMsgReq();

            public Builder setToUid(long toUid) {
                req.toUid = toUid;
                return this;
            }

            public Builder setPushType(Api.PushType.Enum pushType) {
                req.pushType = pushType;
                return this;
            }

            public Builder setMsgType(Api.MsgType.Enum msgType) {
                req.msgType = msgType;
                return this;
            }

            public Builder setExtInfo(String extInfo) {
                req.extInfo = extInfo;
                return this;
            }

            public Builder setMsgData(ByteString msgData) {
                req.msgData = msgData;
                return this;
            }

            public PushMsgReq build() {
                return req;
            }
        }
    }

    /**
     * The answer to a PushMsgReq: the stored message's id and text, or an error message.
     */
    public static final class PushMsgReply extends Msg {
        private int code;
        private String msg = "";
        private PushMsgData data = new PushMsgData();

        /**
         * Maps the raw code through Api.Code, and a null from forNumber becomes UNRECOGNIZED.
         */
        public Api.Code.Enum getCode() {
            Api.Code.Enum value = Api.Code.Enum.forNumber(code);
            return value == null ? Api.Code.Enum.UNRECOGNIZED : value;
        }

        public String getMsg() {
            return msg;
        }

        public PushMsgData getData() {
            return data;
        }

        /**
         * data is always written as a field-3 submessage, even when empty, because writeMessage
         * has no skip for defaults.
         */
        @Override
        void writeTo(CodedOutputStream out) throws IOException {
            out.writeEnum(1, code);
            out.writeString(2, msg);
            writeMessage(out, 3, data);
        }

        @Override
        boolean readField(CodedInputStream in, int tag) throws IOException {
            switch (field(tag)) {
                case 1: code = in.readEnum(); return true;
                case 2: msg = in.readString(); return true;
                // A repeated field 3 replaces the earlier PushMsgData, since each read starts from
                // a new object.
                case 3: data = readMessage(in, new PushMsgData()); return true;
                default: return false;
            }
        }

        public static PushMsgReply parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return parse(new PushMsgReply(), data.toByteArray());
        }

        public static final class PushMsgData extends Msg {
            /**
             * msgId is 0 and msgData empty until field 3 arrives with those values, and getData
             * returns this default object otherwise.
             */
            private long msgId;
            private String msgData = "";

            public long getMsgId() {
                return msgId;
            }

            public String getMsgData() {
                return msgData;
            }

            @Override
            void writeTo(CodedOutputStream out) throws IOException {
                out.writeInt64(1, msgId);
                out.writeString(2, msgData);
            }

            @Override
            boolean readField(CodedInputStream in, int tag) throws IOException {
                switch (field(tag)) {
                    case 1: msgId = in.readInt64(); return true;
                    case 2: msgData = in.readString(); return true;
                    default: return false;
                }
            }
        }
    }
}
