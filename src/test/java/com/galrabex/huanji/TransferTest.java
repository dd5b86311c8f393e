/*
 * Runs a whole transfer inside one Robolectric device. Four pictures and one contact are put in
 * CommonDataCacheUtils first. CodeActivity then shows a QR code holding "ip,mac" and starts
 * FileSendService, which the test builds from the recorded intent. A receiving FaSongActivity is
 * opened with the decoded IP, and a sending FaSongActivity is opened from the intent CodeActivity
 * launched. Afterwards the test checks what landed under external storage. The second test opens a
 * receiver with no service started and expects the error panel.
 */
package com.galrabex.huanji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrabex.huanji.app.CodeActivity;
import com.galrabex.huanji.app.FaSongActivity;
import com.galrabex.huanji.backservice.FileSendService;
import com.galrabex.huanji.model.LxrBean;
import com.galrabex.huanji.model.Pic;
import com.galrabex.huanji.utils.CommonDataCacheUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Pairing code and sending, receiving, over 127.0.0.1. */
public class TransferTest extends TestSupport {

    @Test
    public void pairingCodeServiceAndReceiverMoveFilesAndContacts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Four pictures, two of them IMG_001.jpg in different folders: all four arrive.
        File folder = Files.createTempDirectory("dcim").toFile();
        List<Pic> pics = new ArrayList<>();
        Set<String> sent = new HashSet<>();
        for (String path : new String[]{"a/IMG_001.jpg", "b/IMG_001.jpg", "a/IMG_002.jpg", "b/IMG_003.jpg"}) {
            File source = new File(folder, path);
            source.getParentFile().mkdirs();
            // Each file's content is its own relative path, so an arrived file can be matched to
            // its source whatever name it gets; all four paths are 13 characters, so each file is
            // 13 bytes.
            Files.write(source.toPath(), path.getBytes(StandardCharsets.UTF_8));
            Pic pic = new Pic(source.getAbsolutePath(), source.getName());
            pic.size = source.length();
            pics.add(pic);
            sent.add(path);
        }
        // Stores the selection before any screen is built; the checks at the end expect exactly
        // these four paths and this one contact.
        CommonDataCacheUtils.saveSelectedPics(pics);
        CommonDataCacheUtils.saveSelectedMobiles(Arrays.asList(new LxrBean("张三", "13800000000")));
        // The permissions are granted before CodeActivity is built, and the MAC given to setWifi
        // must come back as the second field of the decoded QR text.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        setWifi("aa:bb:cc:dd:ee:ff");

        CodeActivity code = Robolectric.buildActivity(CodeActivity.class).setup().get();
        ImageView qr = code.findViewById(R.id.iv_code);
        // The QR drawable is not there right after setup, so the test idles until it is set.
        idleUntil(() -> qr.getDrawable() != null);
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        // Row-major ARGB pixels with stride equal to the width, which is the layout
        // RGBLuminanceSource expects.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        assertEquals("127.0.0.1,aa:bb:cc:dd:ee:ff", text);

        // Robolectric records started services without running them, so the test builds
        // FileSendService from the recorded intent and calls onStartCommand with flags 0 and
        // startId 1.
        Intent serviceIntent = shadowOf(app).getNextStartedService();
        ServiceController<FileSendService> service = Robolectric.buildService(FileSendService.class, serviceIntent)
                .create().startCommand(0, 1);
        // The finally block destroys the service even when a wait or assertion fails, so it is not
        // left running into the next test.
        try {
            Intent receive = new Intent(app, FaSongActivity.class).putExtra("ip_address", text.split(",")[0]);
            FaSongActivity receiver = Robolectric.buildActivity(FaSongActivity.class, receive).setup().get();
            idleUntil(() -> receiver.findViewById(R.id.fl_send_success).getVisibility() == View.VISIBLE);
            assertEquals("100%", ((TextView) receiver.findViewById(R.id.tv_progress)).getText().toString());

            // The sending screen replays the intent CodeActivity launched, which must carry
            // is_send true, and it is only built once FileSendService.isSendFinish is true.
            Intent sending = shadowOf(code).getNextStartedActivity();
            assertTrue(sending.getBooleanExtra("is_send", false));
            idleUntil(() -> FileSendService.isSendFinish);
            FaSongActivity sender = Robolectric.buildActivity(FaSongActivity.class, sending).setup().get();
            idleUntil(() -> sender.findViewById(R.id.fl_send_success).getVisibility() == View.VISIBLE);
        } finally {
            service.destroy();
        }
        File root = new File(Environment.getExternalStorageDirectory(), "换机");
        Set<String> arrived = new HashSet<>();
        // Compares contents as sets, so order and names do not matter; if one IMG_001.jpg
        // overwrote the other, arrived would hold 3 entries and the check would fail.
        for (File file : new File(root, "图片").listFiles()) {
            arrived.add(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        }
        assertEquals(sent, arrived);
        String vcard = new String(Files.readAllBytes(new File(root, "联系人/contacts.vcf").toPath()), StandardCharsets.UTF_8);
        assertTrue(vcard.contains("FN:张三") && vcard.contains("TEL:13800000000"));
    }

    @Test
    public void receiverWithoutSenderShowsError() {
        // No FileSendService is started in this test, so the receiver must reach its error panel,
        // whose tv_stop reads "继续传输".
        Intent receive = new Intent(RuntimeEnvironment.getApplication(), FaSongActivity.class).putExtra("ip_address", "127.0.0.1");
        FaSongActivity receiver = Robolectric.buildActivity(FaSongActivity.class, receive).setup().get();
        idleUntil(() -> receiver.findViewById(R.id.fl_send_error).getVisibility() == View.VISIBLE);
        assertEquals("继续传输", ((TextView) receiver.findViewById(R.id.tv_stop)).getText().toString());
    }
}
