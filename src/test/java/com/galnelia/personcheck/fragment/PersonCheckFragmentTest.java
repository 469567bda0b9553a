/*
 * Drives the check tab of the main screen. Cards reach the app through IDCardReader.presentCard,
 * and numbers for no-card checks are typed into an input dialog; the tab then shows the person,
 * counts the check, draws the photo and may raise an alarm popup. Each test must call openCheckTab
 * first, because it logs in, launches the main screen and fills the main, fragment and root fields
 * that every helper reads. Shown values are found by their label text rather than by id. Sounds
 * are checked by reading the fragment's private SoundPool fields through reflection and asking the
 * Robolectric shadow whether a resource was played.
 */
package com.galnelia.personcheck.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.SoundPool;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galnelia.personcheck.AppTestBase;
import com.galnelia.personcheck.R;
import com.galnelia.personcheck.activity.MainActivity;
import com.galnelia.personcheck.activity.PeopleAlarmDetailsActivity;
import com.galnelia.personcheck.activity.PhotoActivity;
import com.galnelia.personcheck.model.bean.AddPeopleResultBean.DataBean.PersonAlarmAppDetailVOBean;
import com.galnelia.personcheck.utils.AppConfig;
import com.galnelia.personcheck.utils.SPTool;
import com.zkteco.android.IDReader.WLTService;
import com.zkteco.android.biometric.module.idcard.IDCardReader;
import com.zkteco.android.biometric.module.idcard.meta.IDCardInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PersonCheckFragmentTest extends AppTestBase {
    private MainActivity main;
    private PersonCheckFragment fragment;
    private View root;

    @Test
    public void cardCheckFillsScreenAndPosts() throws Exception {
        openCheckTab("admin", "123456");
        IDCardReader.presentCard(card("310104199007252345", "李秀英", "女", "汉", "1990年07月25日"));
        // The count changing to one check marks the card as processed, so the fields below are
        // read only after that.
        waitUntil(() -> count().equals("已核查：1人"));
        assertEquals("李秀英", field("姓名"));
        assertEquals("女", field("性别"));
        assertEquals("汉", field("民族"));
        // The birth text in 年月日 form is shown with dashes.
        assertEquals("1990-07-25", field("出生日期"));
        // The address is shown without the trailing spaces the card carries.
        assertEquals("上海市徐汇区漕溪北路88弄3号", field("住址"));
        assertEquals("310104199007252345", field("身份证号"));
        // The photo is written to PHOTO_CARD_PATH and drawn from that file.
        assertEquals(AppConfig.PHOTO_CARD_PATH, shownFrom(root.findViewById(R.id.card_photo)));
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_check_result).getVisibility());
        // A normal result plays the ordinary sound and opens no popup.
        assertTrue(played("soundPool", R.raw.sound));
        assertNull(shadowOf(main.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void keyPersonCardRaisesAlarmThatOpensDetails() throws Exception {
        openCheckTab("admin", "123456");
        IDCardReader.presentCard(card("440106197801143456", "陈志强", "男", "汉", "1978年01月14日"));
        // This card belongs to a flagged person, so the test waits for the alarm popup instead of
        // the count.
        waitUntil(() -> shadowOf(main.getApplication()).getLatestPopupWindow() != null);
        PopupWindow pop = shadowOf(main.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        assertTrue(played("soundPoolAlarm", R.raw.alarm));
        View v = pop.getContentView();
        assertEquals("陈志强", ((TextView) v.findViewById(R.id.nameTextView)).getText().toString());
        assertEquals("440106197801143456", ((TextView) v.findViewById(R.id.idCardTextView)).getText().toString());
        assertEquals("有吸毒前科，需重点核查", ((TextView) v.findViewById(R.id.alarmCauseTextView)).getText().toString());
        // The details button closes the popup and opens the alarm screen, with the detail bean in
        // its bean extra marked collect type 5 and carrying a photo string.
        v.findViewById(R.id.alarmDetailsButton).performClick();
        assertFalse(pop.isShowing());
        PeopleAlarmDetailsActivity details = next(main, PeopleAlarmDetailsActivity.class);
        PersonAlarmAppDetailVOBean bean = (PersonAlarmAppDetailVOBean) details.getIntent().getSerializableExtra("bean");
        assertEquals("440106197801143456", bean.getCardnum());
        assertEquals("5", bean.getCollecttype());
        assertFalse(bean.getZp().isEmpty());
    }

    @Test
    public void alarmSuppressedForCategoryInAlarmIsRemind() throws Exception {
        // With this account's stored list, the person who raises an alarm for admin in the
        // previous test gives no popup and no alarm sound, though the result still shows; a
        // different flagged person below still raises an alarm.
        openCheckTab("zhangwei", "888888");
        IDCardReader.presentCard(card("440106197801143456", "陈志强", "男", "汉", "1978年01月14日"));
        waitUntil(() -> count().equals("已核查：1人"));
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_check_result).getVisibility());
        assertNull(shadowOf(main.getApplication()).getLatestPopupWindow());
        assertFalse(played("soundPoolAlarm", R.raw.alarm));

        IDCardReader.presentCard(card("110101198503121239", "王建国", "男", "汉", "1985年03月12日"));
        waitUntil(() -> shadowOf(main.getApplication()).getLatestPopupWindow() != null);
        assertTrue(played("soundPoolAlarm", R.raw.alarm));
    }

    @Test
    public void noCardCheckShowsMaskedRecord() {
        openCheckTab("admin", "123456");
        // A no-card check stars the name, sex, nation, birth date and address, and keeps only the
        // first 3 and last 6 digits of the number; a photo file is still written.
        noCardCheck("510107199511024567", 1);
        assertEquals("杨*", field("姓名"));
        assertEquals("*", field("性别"));
        assertEquals("*", field("民族"));
        assertEquals("********", field("出生日期"));
        assertEquals("**********", field("住址"));
        assertEquals("510*********024567", field("身份证号"));
        assertTrue(new File(AppConfig.PHOTO_CARD_PATH).isFile());
    }

    @Test
    public void noCardMasksNamesAndNumbersOfAnyLength() {
        openCheckTab("admin", "123456");
        // Names keep their leading character or characters, as these cases show; the 9-character
        // number is starred in full with one star per character, and its name shows as a single
        // star.
        noCardCheck("110101198503121239", 1);
        assertEquals("王**", field("姓名"));
        assertEquals("110*********121239", field("身份证号"));
        noCardCheck("330106198806305679", 2);
        assertEquals("欧阳**", field("姓名"));
        assertEquals("330*********305679", field("身份证号"));
        noCardCheck("H01234567", 3);
        assertEquals("*", field("姓名"));
        assertEquals("*********", field("身份证号"));
    }

    @Test
    public void noCardCheckRefusals() throws Exception {
        openCheckTab("admin", "123456");
        button("无证核查").performClick();
        // An empty number is refused before any request is made.
        assertEquals("请输入身份证号码", ShadowToast.getTextOfLatestToast());
        enterNumber("110101199001011234");
        button("无证核查").performClick();
        // An unknown number leaves the count and the fields empty.
        waitUntil(() -> "未查询到该人员信息".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", count());
        assertEquals("", field("姓名"));
        // With the server stopped, the request fails and the generic error toast appears.
        server.stop();
        Thread.sleep(600);
        button("无证核查").performClick();
        waitUntil(() -> "未知错误".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void clearEmptiesScreenAndCount() {
        openCheckTab("admin", "123456");
        noCardCheck("510107199511024567", 1);
        noCardCheck("310104199007252345", 2);
        button("清空").performClick();
        // Idling lets the clearing work posted to the main looper finish.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", count());
        assertEquals("", field("姓名"));
        assertEquals("", field("身份证号"));
        assertEquals("", ((EditText) root.findViewById(R.id.et_card_num)).getText().toString());
        // Clearing deletes the photo file, after which a photo tap opens nothing; the next check
        // counts from one again.
        assertFalse(new File(AppConfig.PHOTO_CARD_PATH).exists());
        root.findViewById(R.id.card_photo).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        noCardCheck("510107199511024567", 1);
    }

    @Test
    public void photoTapOpensPhotoScreen() throws Exception {
        openCheckTab("admin", "123456");
        IDCardReader.presentCard(card("310104199007252345", "李秀英", "女", "汉", "1990年07月25日"));
        waitUntil(() -> count().equals("已核查：1人"));
        View photo = root.findViewById(R.id.card_photo);
        photo.performClick();
        PhotoActivity shown = next(main, PhotoActivity.class);
        assertEquals("证件照片", ((Toolbar) shown.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals(AppConfig.PHOTO_CARD_PATH, shownFrom(shown.findViewById(R.id.imageViewPhoto)));

        // Once the file is deleted, the next tap still opens PhotoActivity, but with no image and
        // a toast.
        assertTrue(new File(AppConfig.PHOTO_CARD_PATH).delete());
        Thread.sleep(600);
        photo.performClick();
        PhotoActivity missing = next(main, PhotoActivity.class);
        assertEquals("照片不存在或已被删除", ShadowToast.getTextOfLatestToast());
        assertNull(((ImageView) missing.findViewById(R.id.imageViewPhoto)).getDrawable());
    }

    /**
     * Waits until alarmIsRemind is stored, so the account's list is in place before any card is
     * checked, then takes the PersonCheckFragment from the fragment manager along with its root
     * view.
     */
    private void openCheckTab(String user, String password) {
        loggedInAs(user, password);
        main = launch(MainActivity.class, new Intent(context, MainActivity.class)).get();
        waitUntil(() -> !SPTool.getString("alarmIsRemind", "").isEmpty());
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonCheckFragment) {
                fragment = (PersonCheckFragment) f;
            }
        }
        root = fragment.getView();
    }

    /**
     * Builds a card with a fixed address, issuing office and validity. The photo buffer holds
     * WLTService.imgLength bytes filled with a repeating three-byte pattern, which gives the app
     * image data to write to PHOTO_CARD_PATH.
     */
    private static IDCardInfo card(String id, String name, String sex, String nation, String birth) {
        IDCardInfo card = new IDCardInfo();
        card.setId(id);
        card.setName(name);
        card.setSex(sex);
        card.setNation(nation);
        card.setBirth(birth);
        card.setAddress("上海市徐汇区漕溪北路88弄3号  ");
        card.setDepart("上海市公安局徐汇分局");
        card.setValidityTime("2015.03.01-2035.03.01");
        byte[] bgr = new byte[WLTService.imgLength];
        for (int i = 0; i < bgr.length; i += 3) {
            bgr[i] = 0x30;
            bgr[i + 1] = 0x60;
            bgr[i + 2] = (byte) 0xC0;
        }
        card.setPhoto(bgr);
        card.setPhotolength(bgr.length);
        return card;
    }

    /**
     * Tapping the number field opens an input dialog; its first EditText takes the number, and the
     * 确定 button copies it into the field, which the assert confirms.
     */
    private void enterNumber(String number) {
        root.findViewById(R.id.et_card_num).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        find(input.getWindow().getDecorView(), EditText.class, null).setText(number);
        find(input.getWindow().getDecorView(), Button.class, "确定").performClick();
        assertEquals(number, ((EditText) root.findViewById(R.id.et_card_num)).getText().toString());
    }

    /**
     * expectedCount is the running total shown on the screen, so successive calls in a test pass
     * 1, 2, 3 in turn.
     */
    private void noCardCheck(String number, int expectedCount) {
        enterNumber(number);
        button("无证核查").performClick();
        waitUntil(() -> count().equals("已核查：" + expectedCount + "人"));
    }

    private Button button(String text) {
        return find(root, Button.class, text);
    }

    private String count() {
        return ((TextView) root.findViewById(R.id.tv_check_people_count)).getText().toString();
    }

    /** The value shown beside a label on the check screen. */
    private String field(String label) {
        // A label and its value share a parent row, with the value as the row's second child; the
        // label is found by its exact text.
        ViewGroup row = (ViewGroup) find(root, TextView.class, label).getParent();
        return ((TextView) row.getChildAt(1)).getText().toString();
    }

    private static String shownFrom(ImageView image) {
        // Robolectric's bitmap shadow records the file a bitmap was decoded from, which shows that
        // the image came from that path.
        return shadowOf(((BitmapDrawable) image.getDrawable()).getBitmap()).getCreatedFromPath();
    }

    private boolean played(String pool, int sound) throws Exception {
        // pool names a private SoundPool field of the fragment: soundPool for normal results and
        // soundPoolAlarm for alarms.
        Field f = PersonCheckFragment.class.getDeclaredField(pool);
        f.setAccessible(true);
        return shadowOf((SoundPool) f.get(fragment)).wasResourcePlayed(sound);
    }

    /**
     * A depth-first search that returns the first view of the given type whose text equals text,
     * or any view of that type when text is null. Matching on text casts to TextView, so it fits
     * TextView subclasses such as Button and EditText. It returns null when nothing matches.
     */
    private static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
