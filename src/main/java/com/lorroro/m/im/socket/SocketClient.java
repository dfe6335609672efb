/*
 * Keeps a single TLS socket to the IM server and writes protobuf requests to it as framed packets.
 * connect must run first: it builds an SSL factory that trusts the certificates in a bundled
 * PKCS12 resource and opens the socket, and when called on the main thread it returns false. Every
 * send method wraps its request body in an Imcomnet.Proto envelope, frames it in buildFrame's
 * layout and writes it only while isConnected holds. getInputStream hands the caller a reader over
 * the same socket for incoming data. The writer and reader fields remember the latest streams so
 * close can shut them along with the socket.
 */
package com.lorroro.m.im.socket;

import android.content.Context;
import android.os.NetworkOnMainThreadException;

import api.Api;

import com.google.protobuf.ByteString;
import com.lorroro.device.DeviceInfo2;
import com.lorroro.lib.utils.ByteUtils;
import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.mobile.utils.AppConstants;

import imcomnet.Imcomnet;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.List;

import javax.net.ssl.HandshakeCompletedEvent;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public class SocketClient {
    /**
     * Lazily created by getsInstance; all callers share this one socket and its streams.
     */
    private static SocketClient instance;
    /**
     * Prepended to every outgoing frame as its getBytes() encoding in the platform default
     * charset.
     */
    public static final String PROTOCOL_KEY = "0x20190527";
    /**
     * Written into the ver field of every envelope except the one sendPushMsg builds.
     */
    private final int version = 1;

    /**
     * Used as the read timeout (SO_TIMEOUT) in milliseconds; the connect call itself uses its own
     * 10-second limit.
     */
    public static final int CONNECT_TIMEOUT = 30000;
    private Socket socket;
    public static final String HOST = AppConstants.imHost;
    public static final int PORT = AppConstants.imPort;


    /**
     * Replaced on each send by a fresh wrapper around the socket's output stream; close shuts only
     * the most recent one.
     */
    private DataOutputStream writer = null;

    /**
     * Set by getInputStream and closed by close.
     */
    private DataInputStream reader;
    private InetSocketAddress address;

    private SocketClient() {
    }

    /**
     * Builds a TLS factory whose trust managers come from the certificates in the raw client
     * PKCS12 resource; key managers are left null, so only the trust side comes from the bundled
     * file.
     */
    private SSLSocketFactory createSslSocketFactory(Context context) throws CertificateException, KeyStoreException, IOException, NoSuchAlgorithmException, KeyManagementException {

        KeyStore pkcs12ks = KeyStore.getInstance("pkcs12");

        InputStream bksStream = context.getResources().openRawResource(R.raw.client);//添加你证书

        String localkeyStorePwd = "KEYSTORE_PASSWORD";//ssl服务端密码

        final char[] kspwd = localkeyStorePwd.toCharArray();

        try {
            // The resource stream is closed in finally even when loading fails, for instance on a
            // wrong password or a corrupt file; the exception still propagates to connect.
            pkcs12ks.load(bksStream, kspwd);
        } finally {
            bksStream.close();
        }
        // These X509 trust managers accept a server only if its chain validates against the
        // certificates held in the loaded keystore.
        TrustManagerFactory tmf = TrustManagerFactory.getInstance("X509");
        tmf.init(pkcs12ks);
        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(null, tmf.getTrustManagers(), null); //设置证书
        SSLSocketFactory sf = sslContext.getSocketFactory();

        return sf;
    }

    /**
     * The null test outside the lock skips synchronisation once the instance exists; the one
     * inside keeps two first callers from each building an instance.
     */
    public static SocketClient getsInstance() {
        if (instance == null) {
            synchronized (SocketClient.class) {
                if (instance == null) {
                    instance = new SocketClient();
                }
            }
        }
        return instance;
    }

    /**
     * Unlike the other senders, the sequence number comes from the caller and no ver is set, so
     * the envelope keeps the protobuf default for that field. Returns true only when the frame was
     * written and flushed, and false when not connected or when the write throws.
     */
    private boolean sendPushMsg(Imcomnet.PushMsgReq reqBody, long requestId) {
        Imcomnet.Proto proto = Imcomnet.Proto.newBuilder()
                .setSeq(requestId)
                .setOp(Imcomnet.Op.Enum.REQ_PUSH_MSG)
                .setBody(reqBody.toByteString())
                .build();
        byte[] data = proto.toByteArray();
        int size = data.length;
        // Same layout as buildFrame: key bytes, encoded payload length, payload.
        final byte[] pack = ByteUtils.concat3(PROTOCOL_KEY.getBytes(), ByteUtils.intToBytesBigEndian(size), data);
        boolean r = false;
        if (isConnected()) {
            try {
                writer = new DataOutputStream(this.socket.getOutputStream());
                writer.write(pack);
                writer.flush();
                r = true;
            } catch (IOException e) {
                e.printStackTrace();
                r = false;
            }
        }
        return r;
    }

    private static void logCipherSuite(HandshakeCompletedEvent event) {
        if (event != null) {
            String cipherSuite = event.getCipherSuite();
        }
    }

    /**
     * Frame layout is the PROTOCOL_KEY bytes, then the payload length from
     * ByteUtils.intToBytesBigEndian, then the serialized Proto. For example, a 12-byte payload
     * becomes the key bytes, the encoded 12, and those 12 bytes, so a reader can split frames on
     * the length.
     */
    private byte[] buildFrame(Imcomnet.Proto proto) {
        int size;
        byte[] data = proto.toByteArray();
        size = data.length;
        return ByteUtils.concat3(PROTOCOL_KEY.getBytes(), ByteUtils.intToBytesBigEndian(size), data);

    }

    /**
     * Acknowledges received messages in one request; an empty list still sends a request with no
     * ack data. seq is Unix time in seconds, so requests sent within the same second share a seq.
     * Write errors are only printed, so the caller gets no signal of failure.
     */
    public void sendAck(List<Imcomnet.AckMsgReq.AckData> list) {
        Imcomnet.AckMsgReq reqBody = Imcomnet.AckMsgReq.newBuilder().addAllAckData(list).build();
        Imcomnet.Proto proto = Imcomnet.Proto.newBuilder()
                .setVer(version)
                .setSeq(System.currentTimeMillis() / 1000)
                .setOp(Imcomnet.Op.Enum.REQ_ACK_MSG)
                .setBody(reqBody.toByteString())
                .build();
        if (isConnected()) {
            try {
                writer = new DataOutputStream(this.socket.getOutputStream());
                writer.write(this.buildFrame(proto));
                writer.flush();
            } catch (IOException e) {
                e.printStackTrace();

            }
        }
    }

    /**
     * Marks one message as read, identified by both its id and its key; like sendAck, it reports
     * no failure to the caller.
     */
    public void sendAckRead(Long msgId, String msgKey) {
        Imcomnet.AckReadMsgReq reqBody = Imcomnet.AckReadMsgReq.newBuilder().setMsgId(msgId).setMsgKey(msgKey).build();
        Imcomnet.Proto proto = Imcomnet.Proto.newBuilder()
                .setVer(version)
                .setSeq(System.currentTimeMillis() / 1000)
                .setOp(Imcomnet.Op.Enum.REQ_ACK_READ_MSG)
                .setBody(reqBody.toByteString())
                .build();
        if (isConnected()) {
            try {
                writer = new DataOutputStream(this.socket.getOutputStream());
                writer.write(this.buildFrame(proto));
                writer.flush();
            } catch (IOException e) {
                e.printStackTrace();

            }
        }
    }

    /**
     * Sends a close request with an empty body; it leaves the socket open, and shutting it down is
     * close()'s job.
     */
    public void sendClose() {
        Imcomnet.CloseReq reqBody = Imcomnet.CloseReq.getDefaultInstance();
        Imcomnet.Proto proto = Imcomnet.Proto.newBuilder()
                .setVer(version)
                .setSeq(System.currentTimeMillis() / 1000)
                .setOp(Imcomnet.Op.Enum.REQ_CLOSE)
                .setBody(reqBody.toByteString())
                .build();
        if (isConnected()) {
            try {
                writer = new DataOutputStream(this.socket.getOutputStream());
                writer.write(this.buildFrame(proto));
                writer.flush();
            } catch (IOException e) {
                e.printStackTrace();

            }
        }
    }


    /**
     * Returns true once the TCP connection is up; the TLS handshake is not started here, so it
     * runs on the first read or write and its failures surface there. Any failure returns false,
     * and the socket field may then hold an unconnected socket that isConnected reports as not
     * connected.
     */
    public boolean connect(Context context) {
        try {
            socket = (SSLSocket) createSslSocketFactory(context).createSocket();
            // With this read timeout, blocking reads on getInputStream's stream throw
            // SocketTimeoutException when nothing arrives within 30 seconds.
            socket.setSoTimeout(CONNECT_TIMEOUT);
            socket.setTcpNoDelay(true);
            socket.setSendBufferSize(5 * 1024);
            socket.setReceiveBufferSize(2 * 1024);
            socket.setKeepAlive(true);

            ((SSLSocket) socket).addHandshakeCompletedListener(event -> {
                logCipherSuite(event);
            });

            String format = "Host:" + HOST + "PORT" + PORT;
            address = new InetSocketAddress(HOST, PORT);
            // Gives up after 10 seconds with an IOException, which returns false below.
            socket.connect(address, 10 * 1000);
            String endpoint = "LocalPort:" + socket.getLocalPort();

            return true;
        } catch (UnknownHostException | IllegalStateException e) {
            e.printStackTrace();
            String msg = "UnknownHostException: " + e.getMessage();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            String msg = "IOException: " + e.getMessage();
            return false;
        } catch (NetworkOnMainThreadException e) {
            e.printStackTrace();
            String msg = "NetworkOnMainThreadException: " + e.getMessage();
            return false;
        } catch (CertificateException | NoSuchAlgorithmException | KeyStoreException | KeyManagementException e) {
            e.printStackTrace();
            String msg = "Exception: " + e.getMessage();
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            String msg = "Exception: " + e.getMessage();
            return false;
        }
    }

    /**
     * Each call wraps the socket stream in a new BufferedInputStream, so callers should keep the
     * returned reader, because bytes already buffered by an earlier reader are not seen by a new
     * one. Returns null when not connected or when the stream cannot be obtained.
     */
    public DataInputStream getInputStream() {
        if (isConnected()) {
            try {
                reader = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            } catch (IOException e) {
                String msg = "IOException: " + e.getMessage();
                e.printStackTrace();
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e1) {
                        String msg2 = "IOException: " + e.getMessage();
                        e1.printStackTrace();
                        return null;
                    }
                }
                return null;
            }
            return reader;
        } else {
            return null;
        }
    }

    /**
     * Reflects only local socket state: a peer that has gone away still counts as connected until
     * a write fails or close is called, and isServerClose probes for that case.
     */
    public boolean isConnected() {
        if (socket == null) {
            return false;
        }
        if (socket.isClosed()) {
            return false;
        }
        return socket.isConnected();
    }

    // Returns true when the urgent-data probe fails, i.e. the connection is considered broken.
    public boolean isServerClose() {
        // If socket is null, the NullPointerException is caught here too, so the method reports
        // true.
        try {
            socket.sendUrgentData(0);//发送1个字节的紧急数据，默认情况下，服务器端没有开启紧急数据处理，不影响正常通信
            return false;
        } catch (Exception se) {
            return true;
        }

    }

    /**
     * Authenticates the connection as uid, sending did and the app's version name as extras.
     * Building the frame happens inside the try, so any Exception there or in the write returns
     * false, as does not being connected.
     */
    public boolean sendAuth(String uid, String did) {
        String versionName = DeviceInfo2.INSTANCE.getAppVersionName(JApplication.getInstance());

        Imcomnet.UserAuthReq reqBody = Imcomnet.UserAuthReq.newBuilder()
                .setUid(uid)
                .putExtra("uuid", did)
                .putExtra("ver", versionName)
                .build();
        Imcomnet.Proto proto = Imcomnet.Proto.newBuilder()
                .setVer(version)
                .setSeq(System.currentTimeMillis() / 1000)
                .setOp(Imcomnet.Op.Enum.REQ_USER_AUTH)
                .setBody(reqBody.toByteString())
                .build();
        if (isConnected()) {
            try {
                writer = new DataOutputStream(this.socket.getOutputStream());
                writer.write(this.buildFrame(proto));
                writer.flush();
            } catch (Exception e) {
                e.getMessage();
                e.printStackTrace();
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Sends an empty heartbeat; the result is true only when the frame was written and flushed,
     * and false when not connected or when the write fails.
     */
    public boolean sendHeartbeat() {
        boolean r = false;
        Imcomnet.HeartbeatReq reqBody = Imcomnet.HeartbeatReq.getDefaultInstance();
        Imcomnet.Proto proto = Imcomnet.Proto.newBuilder()
                .setVer(version)
                .setSeq(System.currentTimeMillis() / 1000)
                .setOp(Imcomnet.Op.Enum.REQ_HEARTBEAT)
                .setBody(reqBody.toByteString())
                .build();
        if (isConnected()) {
            try {
                writer = new DataOutputStream(this.socket.getOutputStream());
                writer.write(this.buildFrame(proto));
                writer.flush();
                r = true;
            } catch (IOException e) {
                e.printStackTrace();
                r = false;
            }
        } else
            return false;

        return r;
    }

    /**
     * Sends data as UTF-8 bytes to toUid with push type PUSH; seq passes through unchanged as the
     * envelope's sequence number, and the result is sendPushMsg's.
     */
    public boolean sendMessage(long toUid, Api.MsgType.Enum msgType, String extInfo, String data, long seq) {
        Imcomnet.PushMsgReq req = Imcomnet.PushMsgReq.newBuilder()
                .setToUid(toUid)
                .setPushType(Api.PushType.Enum.PUSH)
                .setMsgType(msgType)
                .setExtInfo(extInfo)
                .setMsgData(ByteString.copyFromUtf8(data))
                .build();
        return sendPushMsg(req, seq);

    }

    /**
     * Closes the last writer, the last reader and the socket, in that order, inside one try.
     * Closing either socket stream also closes the socket, and any exception is only printed.
     */
    public void close() {
        try {
            if (writer != null)
                writer.close();
            if (reader != null) {
                reader.close();
            }
            if (socket != null) {
                socket.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
