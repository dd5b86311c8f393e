package com.galrabex.huanji.backservice;

import android.os.Environment;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * The new phone's side of the transfer: connects to the old phone's FileSendService and saves every
 * item under external storage, in 换机/图片, 换机/视频, 换机/文档, 换机/应用, 换机/音乐, 换机/联系人;
 * an item whose name is taken there is saved as name(1).ext, name(2).ext, ...
 * <p>
 * Stream (DataOutputStream / DataInputStream), sender to receiver:
 * int count, long total bytes, long estimated time; then per item: int category (TYPE_*),
 * UTF file name, long length, the bytes. The receiver answers one byte once it has everything.
 */
public class RemoteClientSocket {
    /** The transfer port FileSendService listens on. */
    public static final int PORT = 9527;

    static final int TYPE_PIC = 0;
    static final int TYPE_VIDEO = 1;
    static final int TYPE_DOC = 2;
    static final int TYPE_APP = 3;
    static final int TYPE_MUSIC = 4;
    static final int TYPE_CONTACT = 5;
    private static final String[] FOLDERS = {"图片", "视频", "文档", "应用", "音乐", "联系人"};

    public interface SendCallback {
        void onProgress(String progress);

        void onSuccess();

        void onSizeAndTime(long allSize, long allTime);

        void onError();
    }

    private final String ip;
    private final SendCallback callback;
    private Socket socket;
    private volatile boolean closed;

    public RemoteClientSocket(String ip, SendCallback callback) {
        this.ip = ip;
        this.callback = callback;
    }

    public void start() {
        socket = new Socket();
        final Socket s = socket;
        new Thread(new Runnable() {
            @Override
            public void run() {
                receive(s);
            }
        }, "RemoteClientSocket").start();
    }

    /** Closes the connection; no callback follows. */
    public void close() {
        closed = true;
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void receive(Socket s) {
        try {
            s.connect(new InetSocketAddress(ip, PORT), 10000);
            s.setSoTimeout(30000);
            DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
            int count = in.readInt();
            long allSize = in.readLong();
            long allTime = in.readLong();
            if (count < 0 || allSize < 0) throw new IOException("bad header");
            if (!closed) callback.onSizeAndTime(allSize, allTime);

            File root = new File(Environment.getExternalStorageDirectory(), "换机");
            byte[] buf = new byte[64 * 1024];
            long received = 0;
            int lastPercent = -1;
            for (int i = 0; i < count; i++) {
                int category = in.readInt();
                String name = safeName(in.readUTF());
                long length = in.readLong();
                if (category < 0 || category >= FOLDERS.length || length < 0) throw new IOException("bad item");
                File dir = new File(root, FOLDERS[category]);
                if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
                File file = new File(dir, name);
                int dot = name.lastIndexOf('.') > 0 ? name.lastIndexOf('.') : name.length();
                for (int k = 1; file.exists(); k++) {
                    file = new File(dir, name.substring(0, dot) + "(" + k + ")" + name.substring(dot));
                }
                OutputStream out = new FileOutputStream(file);
                try {
                    long left = length;
                    while (left > 0) {
                        int n = in.read(buf, 0, (int) Math.min(buf.length, left));
                        if (n < 0) throw new EOFException("short item " + name);
                        out.write(buf, 0, n);
                        left -= n;
                        received += n;
                        int percent = allSize == 0 ? 100 : (int) Math.min(100, received * 100 / allSize);
                        if (percent != lastPercent && !closed) {
                            lastPercent = percent;
                            callback.onProgress(percent + "%");
                        }
                    }
                } finally {
                    out.close();
                }
            }
            s.getOutputStream().write(1);
            s.getOutputStream().flush();
            if (closed) return;
            if (lastPercent != 100) callback.onProgress("100%");
            callback.onSuccess();
        } catch (Exception e) {
            if (!closed) callback.onError();
        } finally {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** Keeps only the last path segment of a received name. */
    private static String safeName(String name) {
        String n = name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1).trim();
        return n.isEmpty() || n.equals(".") || n.equals("..") ? "file" : n;
    }
}
