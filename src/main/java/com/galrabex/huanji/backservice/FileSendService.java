/*
 * Runs one listener thread that accepts one connection at a time and streams the selected
 * pictures, videos, documents, apps and music files, plus a vCard built from the selected
 * contacts. collectItems builds the item list from CommonDataCacheUtils. send writes the header
 * and then each item, and waits for the receiver's one-byte answer. Results are posted on the
 * LiveDataBus channels linksucc, sendfilecollect, senderror and sendfinish. onDestroy sets stopped
 * and closes both sockets, which makes a blocked accept or socket call throw so the thread ends.
 */
package com.galrabex.huanji.backservice;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.galrabex.huanji.model.DocBean;
import com.galrabex.huanji.model.LxrBean;
import com.galrabex.huanji.model.Pic;
import com.galrabex.huanji.model.Video;
import com.galrabex.huanji.model.YinYongBean;
import com.galrabex.huanji.utils.CommonDataCacheUtils;
import com.galrabex.huanji.utils.LiveDataBus;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The old phone's side of the transfer: listens on RemoteClientSocket.PORT and sends the selected
 * items (stream format in RemoteClientSocket) to each new phone that connects.
 */
public class FileSendService extends Service {
    /**
     * Set false when the listener starts and at each new connection, and true only after the
     * receiver has answered; static, so it is read without a service instance.
     */
    public static boolean isSendFinish;

    private Thread thread;
    /**
     * stopped and both sockets are written on the listener thread and read by onDestroy on the
     * main thread, hence volatile.
     */
    private volatile boolean stopped;
    private volatile ServerSocket serverSocket;
    private volatile Socket socket;

    /** One item to send: a file, or bytes made here (the contacts' vCard). */
    private static class Item {
        /**
         * category is one of RemoteClientSocket's TYPE_* values, which the receiver uses as a
         * folder index; addFile sets file and the contacts item sets data, never both, and length
         * is the byte count announced on the wire.
         */
        int category;
        String name;
        File file;
        byte[] data;
        long length;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Later start commands reuse the running thread, so only one listener binds the port;
        // START_NOT_STICKY keeps the system from restarting the service on its own.
        if (thread == null) {
            isSendFinish = false;
            thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    listen();
                }
            }, "FileSendService");
            thread.start();
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopped = true;
        closeQuietly(serverSocket);
        closeQuietly(socket);
    }

    private void listen() {
        try {
            ServerSocket server = new ServerSocket(RemoteClientSocket.PORT);
            serverSocket = server;
            // onDestroy may have run while the socket was being created, when serverSocket was
            // still null and could not be closed there.
            if (stopped) {
                server.close();
                return;
            }
            while (!stopped) {
                // Blocks until a phone connects; closing serverSocket from onDestroy makes it
                // throw, and the catch stays silent because stopped is set.
                Socket s = server.accept();
                socket = s;
                if (stopped) {
                    s.close();
                    return;
                }
                // Connections are served one after another; the next accept happens only after
                // send returns and has closed this socket.
                send(s);
            }
        } catch (IOException e) {
            if (!stopped) LiveDataBus.get().with("senderror").post(String.valueOf(e));
        } finally {
            closeQuietly(serverSocket);
        }
    }

    private void send(Socket s) {
        isSendFinish = false;
        LiveDataBus.get().with("linksucc").post("");
        try {
            List<Item> items = collectItems();
            long allSize = 0;
            for (Item item : items) allSize += item.length;
            DataOutputStream out = new DataOutputStream(new BufferedOutputStream(s.getOutputStream()));
            out.writeInt(items.size());
            out.writeLong(allSize);
            // The third header field is the cached estimated time, which the receiver passes to
            // onSizeAndTime.
            out.writeLong(CommonDataCacheUtils.getAllFileTime());
            byte[] buf = new byte[64 * 1024];
            long sent = 0;
            int lastPercent = -1;
            for (Item item : items) {
                out.writeInt(item.category);
                out.writeUTF(item.name);
                out.writeLong(item.length);
                InputStream in = item.data != null ? new ByteArrayInputStream(item.data) : new FileInputStream(item.file);
                try {
                    long left = item.length;
                    while (left > 0) {
                        // Reads no more than what remains of this item, so the stream carries
                        // exactly item.length bytes; a file that shrank after addFile measured it
                        // ends in EOFException instead of a short item that would throw the
                        // receiver out of step.
                        int n = in.read(buf, 0, (int) Math.min(buf.length, left));
                        if (n < 0) throw new EOFException("short file " + item.file);
                        out.write(buf, 0, n);
                        left -= n;
                        sent += n;
                        // Example: 150 of 600 bytes sent gives 25. This line runs only after a
                        // byte was read, so allSize is not zero here; posting only on change means
                        // at most 101 posts.
                        int percent = (int) (sent * 100 / allSize);
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            LiveDataBus.get().with("sendfilecollect").post(percent);
                        }
                    }
                } finally {
                    in.close();
                }
            }
            out.flush();
            // Gives the receiver 30 seconds to answer after the last byte; a timeout ends in
            // senderror.
            s.setSoTimeout(30000);
            // The new phone answers one byte once it has saved everything.
            new DataInputStream(s.getInputStream()).readByte();
            // Makes sure 100 is posted once, e.g. when the item list was empty and no progress was
            // posted.
            if (lastPercent != 100) LiveDataBus.get().with("sendfilecollect").post(100);
            isSendFinish = true;
            LiveDataBus.get().with("sendfinish").post("");
        } catch (Exception e) {
            if (!stopped) LiveDataBus.get().with("senderror").post(String.valueOf(e));
        } finally {
            closeQuietly(s);
        }
    }

    /**
     * The order is pictures, videos, documents, apps, music, then one contacts item; null lists
     * are skipped, and paths that are not existing regular files are dropped by addFile.
     */
    private List<Item> collectItems() {
        List<Item> items = new ArrayList<>();
        List<Pic> pics = CommonDataCacheUtils.getSelectedPics();
        if (pics != null) for (Pic pic : pics) addFile(items, RemoteClientSocket.TYPE_PIC, pic.path, null);
        List<Video> videos = CommonDataCacheUtils.getSelectedVideos();
        if (videos != null) for (Video video : videos) addFile(items, RemoteClientSocket.TYPE_VIDEO, video.path, null);
        List<DocBean> docs = CommonDataCacheUtils.getSelectedDocs();
        if (docs != null) for (DocBean doc : docs) addFile(items, RemoteClientSocket.TYPE_DOC, doc.path, null);
        List<YinYongBean> apps = CommonDataCacheUtils.getSelectedApps();
        if (apps != null) {
            for (YinYongBean app : apps) {
                // An empty app name falls back to the package name; e.g. an app named Notes is
                // sent as Notes.apk.
                String name = TextUtils.isEmpty(app.name) ? app.packageName : app.name;
                addFile(items, RemoteClientSocket.TYPE_APP, app.path, name + ".apk");
            }
        }
        List<DocBean> music = CommonDataCacheUtils.getSelectedMusic();
        if (music != null) for (DocBean doc : music) addFile(items, RemoteClientSocket.TYPE_MUSIC, doc.path, null);
        List<LxrBean> mobiles = CommonDataCacheUtils.getSelectedMobiles();
        // All selected contacts go into one vCard 3.0 text with CRLF line ends and one BEGIN/END
        // block per contact; an empty list sends no contacts item.
        if (mobiles != null && !mobiles.isEmpty()) {
            StringBuilder vcf = new StringBuilder();
            for (LxrBean lxr : mobiles) {
                vcf.append("BEGIN:VCARD\r\nVERSION:3.0\r\n")
                        .append("FN:").append(vcardText(lxr.name)).append("\r\n")
                        .append("TEL:").append(vcardText(lxr.phone)).append("\r\n")
                        .append("END:VCARD\r\n");
            }
            Item item = new Item();
            item.category = RemoteClientSocket.TYPE_CONTACT;
            item.name = "contacts.vcf";
            item.data = vcf.toString().getBytes(StandardCharsets.UTF_8);
            // Length is the UTF-8 byte count, not the character count, so it matches the bytes
            // written.
            item.length = item.data.length;
            items.add(item);
        }
        return items;
    }

    /** Adds a file that still exists, named after name or else its own file name. */
    private static void addFile(List<Item> items, int category, String path, String name) {
        if (path == null) return;
        File file = new File(path);
        if (!file.isFile()) return;
        Item item = new Item();
        item.category = category;
        item.name = name != null ? name : file.getName();
        item.file = file;
        // The length is fixed here; send relies on it and fails if the file then yields fewer
        // bytes.
        item.length = file.length();
        items.add(item);
    }

    private static String vcardText(String s) {
        if (s == null) return "";
        // The backslash is escaped first so the backslashes added for commas, semicolons and
        // newlines are not doubled; e.g. a;b becomes a\;b.
        return s.replace("\\", "\\\\").replace(",", "\\,").replace(";", "\\;").replace("\n", "\\n");
    }

    /**
     * Used on teardown paths where a close failure has nothing left to affect.
     */
    private static void closeQuietly(java.io.Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }
}
