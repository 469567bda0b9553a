/*
 * Pins down how the helper libraries the app relies on behave, calling them directly inside the
 * app set up by AppTestBase. It covers AES against the backend started there, text and ID-card
 * conversions, DES, the data-binding mapper, preference stores and file helpers. Most checks are
 * on what each helper returns for empty, missing or conflicting input.
 */
package com.galnelia.personcheck;

import android.graphics.Bitmap;
import android.view.View;

import com.galnelia.autils.AesUtils;
import com.galnelia.autils.DateUtils;
import com.galnelia.autils.StrUtils;
import com.galnelia.autils.exception.AesException;
import com.galnelia.autils.http.HttpRequestException;
import com.galnelia.autils.http.HttpResponse;
import com.galnelia.idcard.IDCard;
import com.galnelia.personcheck.http.AppHttp;
import com.galnelia.personcheck.http.AppHttpListener;
import com.galnelia.personcheck.utils.AppConfig;
import com.galnelia.personcheck.utils.DESUtils;
import com.galnelia.personcheck.utils.MyFile;
import com.galnelia.personcheck.utils.MyFileUtils;
import com.galnelia.personcheck.utils.MyPrefUtils;
import com.galnelia.personcheck.utils.MySpUtil;

import org.json.JSONObject;
import org.junit.Test;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class LibraryRulesTest extends AppTestBase {

    @Test
    public void aesTalksWithTheBackendAndRefusesAWrongKey() throws Exception {
        String text = "{\"name\":\"欧阳明辉\",\"address\":\"浙江省杭州市西湖区文三路一百二十号\"}";
        String cipher = AesUtils.encryptAnyKey(text, AppConfig.APPKEY);
        // The cipher text must contain no line break, and the same key must give back the
        // original, Chinese text included.
        assertFalse(cipher.contains("\n"));
        assertEquals(text, AesUtils.decryptAnyKey(cipher, AppConfig.APPKEY));

        HttpResponse[] answer = new HttpResponse[1];
        AppHttp.postBodyAsync("backend/hdDictionary/getList",
                AesUtils.encryptAnyKey("{\"typeId\":\"044\"}", AppConfig.APPKEY), new AppHttpListener() {
                    public void onSuccess(HttpResponse response) {
                        answer[0] = response;
                    }

                    public void onFailed(HttpRequestException e) {
                        fail(e.toString());
                    }

                    public void onComplete() {
                    }
                });
        waitUntil(() -> answer[0] != null);
        // The reply carries its cipher text in a data field, and decrypting it must yield the
        // entry the assert looks for.
        String data = new JSONObject(answer[0].data).getString("data");
        assertTrue(AesUtils.decryptAnyKey(data, AppConfig.APPKEY).contains("涉恐人员"));
        // Both other keys must make decryption throw AesException instead of returning text.
        for (String key : new String[]{"PersonCheck@2021", ""}) {
            try {
                AesUtils.decryptAnyKey(data, key);
                fail("decrypted with " + key);
            } catch (AesException expected) {
            }
        }
    }

    @Test
    public void textRules() {
        // Eight digits become a dashed date and fourteen add the time, e.g. 20200102030405 becomes
        // 2020-01-02 03:04:05; null and empty give empty text.
        assertEquals("2020-01-02", DateUtils.formatLong("20200102"));
        assertEquals("2020-01-02 03:04:05", DateUtils.formatLong("20200102030405"));
        assertEquals("", DateUtils.formatLong(null));
        assertEquals("", DateUtils.formatLong(""));

        // rightSubStr keeps what follows the last dash, the whole text when there is no dash, and
        // empty text for null.
        assertEquals("男", StrUtils.rightSubStr("1-男"));
        assertEquals("c", StrUtils.rightSubStr("a-b-c"));
        assertEquals("汉", StrUtils.rightSubStr("汉"));
        assertEquals("", StrUtils.rightSubStr(null));

        // Accepted names have two or more Chinese characters, with a middle dot allowed between
        // parts but not at the start.
        assertTrue(StrUtils.isChineseName("杨丽"));
        assertTrue(StrUtils.isChineseName("欧阳明辉"));
        assertTrue(StrUtils.isChineseName("买买提·艾力"));
        assertFalse(StrUtils.isChineseName("王"));
        assertFalse(StrUtils.isChineseName("Tom"));
        assertFalse(StrUtils.isChineseName("王2"));
        assertFalse(StrUtils.isChineseName("·王丽"));
    }

    @Test
    public void idCardJsonRoundTrip() {
        IDCard card = new IDCard();
        card.id = "110101198503121239";
        card.name = "王建国";
        card.sex = "男";
        card.startDate = "20100101";
        // Set fields survive the JSON round trip, and the unset address comes back empty rather
        // than null; a null card gives empty JSON text, and a missing nation reads as empty.
        IDCard back = IDCard.fromJson(IDCard.toJson(card));
        assertEquals(card.id, back.id);
        assertEquals(card.name, back.name);
        assertEquals(card.sex, back.sex);
        assertEquals(card.startDate, back.startDate);
        assertEquals("", back.address);
        assertEquals("", IDCard.toJson(null));
        assertEquals("", IDCard.fromJson("{\"name\":\"杨丽\"}").nation);
    }

    @Test
    public void desRoundTrip() {
        for (String text : new String[]{"杨丽", "12345678", "欧阳明辉 330106198806305679"}) {
            String cipher = DESUtils.encrypt(text, "k3y-8chr");
            assertFalse(cipher.isEmpty());
            assertEquals(text, DESUtils.decrypt(cipher, "k3y-8chr"));
        }
        // The one-argument encrypt must decrypt with the key in this assert, and a five-character
        // key yields empty text rather than an exception.
        assertEquals("杨丽", DESUtils.decrypt(DESUtils.encrypt("杨丽"), "CHANGEME"));
        assertEquals("", DESUtils.encrypt("杨丽", "short"));
    }

    @Test
    public void dataBinderMapperRefusesAWrongTag() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View view = new View(context);
        view.setTag("layout/activity_login_0");
        try {
            mapper.getDataBinder(null, view, R.layout.activity_about);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        view.setTag(null);
        try {
            mapper.getDataBinder(null, view, R.layout.activity_about);
            fail();
        } catch (RuntimeException expected) {
            // With no tag the exception must be exactly RuntimeException, not a subclass such as
            // IllegalArgumentException.
            assertEquals(RuntimeException.class, expected.getClass());
        }
        // The main layout gets null rather than an exception, even with no tag.
        assertNull(mapper.getDataBinder(null, view, R.layout.activity_main));
    }

    @Test
    public void prefsKeepDefaultsAndTypes() {
        assertEquals("默认", MyPrefUtils.getString("never_written", "key", "默认"));
        assertTrue(MyPrefUtils.getBoolean("never_written", "key", true));

        MySpUtil sp = new MySpUtil();
        assertTrue(sp.equals(context, sp.getConfigName()));
        assertFalse(sp.equals(context, "other"));
        sp.setFloat(context, "scale", 5);
        assertEquals(5f, sp.getFloat(context, "scale"), 0);
        sp.getSharedInstance(context).edit().putLong("time", 1734567890123L).commit();
        // commit stores the value before the read; this assert compares as doubles, which is exact
        // here because the value is below 2^53.
        assertEquals(1734567890123L, sp.getLong(context, "time"), 0);
    }

    @Test
    public void fileHelpersReportFailures() throws Exception {
        File dir = Files.createTempDirectory("files").toFile();
        String src = dir + "/src";
        assertTrue(new File(src).mkdirs());
        MyFileUtils.writeToFile("甲", src + "/a.txt");
        // This makes dst/a.txt a directory, so moving src into dst collides with it; the move must
        // return false and leave the source file in place.
        assertTrue(new File(dir, "dst/a.txt").mkdirs());
        assertFalse(MyFileUtils.moveFolder(src, dir + "/dst"));
        assertTrue(new File(src, "a.txt").isFile());
        // A file given as the folder to copy must fail, and reading a directory must return null.
        assertFalse(MyFileUtils.copyFolder(src + "/a.txt", dir + "/dst2"));
        assertNull(MyFileUtils.readFile(src));

        MyFileUtils.writeToFile("", dir + "/empty");
        assertEquals("", MyFile.readFileToBase64(dir + "/empty"));
        // Renaming onto an existing file with the flag false must fail and leave both files as
        // they were.
        assertFalse(MyFile.rename(src + "/a.txt", dir + "/empty", false));
        assertEquals(0, new File(dir, "empty").length());
        assertTrue(new File(src, "a.txt").isFile());

        try {
            // src is a directory, so saving the bitmap to that path must throw IOException.
            MyFileUtils.saveBitmap(src, Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888), 100);
            fail();
        } catch (IOException expected) {
        }
    }
}
