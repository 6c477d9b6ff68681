/*
 * Tests the personal info screen, which sends edits to the server as they are typed: name, ID
 * card, address and country. The country is picked from a search screen, and an avatar is picked
 * from the gallery and uploaded. Each test checks the user record in the test server store and,
 * where the screen stores it, the value kept by UserInfoManger. The first test also reopens the
 * screen to see the saved values shown again.
 */
package com.elrivio.fastremittance.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;

import com.elrivio.fastremittance.AppTestCase;
import com.elrivio.fastremittance.R;
import com.elrivio.fastremittance.utils.info.UserInfoManger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewPersonInfoActivityTest extends AppTestCase {

    @Test
    public void editedProfileIsSavedAndShownAfterReload() throws Exception {
        final Store.User user = signedInUser("info@example.com", "secret1");
        NewPersonInfoActivity screen = start(NewPersonInfoActivity.class);
        assertEquals("个人资料", text(screen, R.id.title_titlebar_tv));
        type(screen, R.id.real_name_tv, "张三");
        type(screen, R.id.code_tv, "11010519491231002X");
        type(screen, R.id.address_tv, "北京市朝阳区");
        click(screen, R.id.country_tv);
        // The country picker is started for a result, and its result is handed back to the screen
        // with receiveResult.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        SelectCountryActivity countries = start(SelectCountryActivity.class, pick.intent);
        // Searching for Japan and taking row 0 must return 日本, which becomes both the stored and
        // the displayed country.
        type(countries, R.id.email_et, "Japan");
        ListView list = (ListView) countries.findViewById(R.id.data_lv);
        list.performItemClick(null, 0, 0);
        assertTrue(countries.isFinishing());
        shadowOf(screen).receiveResult(pick.intent, shadowOf(countries).getResultCode(), shadowOf(countries).getResultIntent());

        // Saving is asynchronous, so the test waits until the session reflects both the country
        // and the address.
        waitFor(() -> "日本".equals(UserInfoManger.getCountry()) && "北京市朝阳区".equals(UserInfoManger.getAddress()));
        assertEquals("张三", user.truename);
        assertEquals("11010519491231002X", user.card);
        assertEquals("日本", user.country);
        NewPersonInfoActivity again = start(NewPersonInfoActivity.class);
        assertEquals("张三", text(again, R.id.real_name_tv));
        assertEquals("11010519491231002X", text(again, R.id.code_tv));
        assertEquals("日本", text(again, R.id.country_tv));
        assertEquals("北京市朝阳区", text(again, R.id.address_tv));
    }

    @Test
    public void nameWithoutCardIsNotSent() throws Exception {
        final Store.User user = signedInUser("half@example.com", "secret1");
        NewPersonInfoActivity screen = start(NewPersonInfoActivity.class);
        type(screen, R.id.address_tv, "上海");
        // The address alone is saved. After a name is typed with no card, the next edit is not
        // sent, so the address stays 上海 and the name stays empty.
        waitFor(() -> "上海".equals(user.address));
        type(screen, R.id.real_name_tv, "李四");
        type(screen, R.id.address_tv, "广州");
        // The sleep and the looper idle give any delayed save time to run before asserting that
        // nothing changed.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("上海", user.address);
        assertEquals("", user.truename);
    }

    @Test
    public void pickedPhotoBecomesTheAvatar() throws Exception {
        final Store.User user = signedInUser("avatar@example.com", "secret1");
        NewPersonInfoActivity screen = start(NewPersonInfoActivity.class);
        click(screen, R.id.profile_image);
        dialog().findViewById(R.id.gallery_tv).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File photo = new File(screen.getCacheDir(), "picked.png");
        writePng(photo);
        // The picked image comes back as a file URI in the result data.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        // The upload counts as done when the store's avatar path is set and equals the head URL in
        // UserInfoManger; the path must begin with /upload/.
        waitFor(() -> !user.avatar.isEmpty() && user.avatar.equals(UserInfoManger.getHeadUrl()));
        assertTrue(user.avatar.startsWith("/upload/"));
    }

    /**
     * Writes an 8x8 PNG so the upload has a real, decodable image file.
     */
    private static void writePng(File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }
}
