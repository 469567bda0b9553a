/*
 * A single test walks ReaderSdk through its return codes: RET_NO_INIT before openReader, and
 * RET_FIND_ERROR with no card. Once a card is presented to IDCardReader, findCard, selectCard and
 * readCard each return RET_OK, and a second read must fail and clear the result.
 */
package com.galnelia.personcheck.sdk;

import com.galnelia.idcard.IDCard;
import com.galnelia.personcheck.AppTestBase;
import com.zkteco.android.IDReader.WLTService;
import com.zkteco.android.biometric.module.idcard.IDCardReader;
import com.zkteco.android.biometric.module.idcard.meta.IDCardInfo;

import org.junit.Test;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ReaderSdkTest extends AppTestBase {

    @Test
    public void readsCardFieldsAndCodes() {
        ReaderSdk sdk = new ReaderSdk();
        assertEquals(ReaderSdk.RET_NO_INIT, sdk.readCard());
        assertEquals(ReaderSdk.RET_OK, sdk.openReader(context));
        assertTrue(sdk.isOpened());
        assertEquals(ReaderSdk.RET_FIND_ERROR, sdk.findCard());

        IDCardInfo info = new IDCardInfo();
        info.setId("510107199511024567");
        info.setName("杨丽");
        info.setSex("女");
        info.setNation("彝");
        info.setBirth("1995年11月02日");
        info.setAddress("四川省成都市武侯区");
        info.setDepart("成都市公安局武侯区分局");
        info.setValidityTime("2015.03.01-2035.03.01");
        // The photo buffer is sized to WLTService.imgLength so the read step can write a photo
        // file, checked at photoPath below.
        info.setPhoto(new byte[WLTService.imgLength]);
        info.setPhotolength(WLTService.imgLength);
        IDCardReader.presentCard(info);
        assertEquals(ReaderSdk.RET_OK, sdk.findCard());
        assertEquals(ReaderSdk.RET_OK, sdk.selectCard());
        assertEquals(ReaderSdk.RET_OK, sdk.readCard());

        IDCard card = sdk.getIdCardInfo();
        assertEquals("510107199511024567", card.id);
        // Text fields come back as codes or digits. 女 gives sex code 2 and 1995年11月02日 gives
        // 19951102, while 2015.03.01-2035.03.01 splits into start 20150301 and end 20350301.
        assertEquals("2", card.sexCode);
        assertEquals("07", card.nationCode);
        assertEquals("19951102", card.birthday);
        assertEquals("20150301", card.startDate);
        assertEquals("20350301", card.endDate);
        assertEquals("成都市公安局武侯区分局", card.organ);
        File photo = new File(card.photoPath);
        assertTrue(photo.isFile());

        // Reading again with no new card fails and resets the IDCard object returned earlier: its
        // id becomes empty and its photo file is deleted.
        assertEquals(ReaderSdk.RET_FAILED, sdk.readCard());
        assertEquals("", card.id);
        assertFalse(photo.exists());
        assertEquals(ReaderSdk.RET_OK, sdk.closeReader());
        assertFalse(sdk.isOpened());
    }
}
