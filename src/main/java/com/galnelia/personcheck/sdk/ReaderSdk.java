/*
 * Wraps an IDCardReader opened over a serial port behind integer result codes. Until openReader
 * has created the reader, the other reader calls return RET_NO_INIT. A card is then read by
 * calling findCard, selectCard and readCard in turn. readCard refills one shared IDCard, which
 * getIdCardInfo returns, and writes the card photo to a fixed bitmap file.
 */
package com.galnelia.personcheck.sdk;

import android.content.Context;
import android.util.Log;

import com.galnelia.idcard.Dic;
import com.galnelia.idcard.IDCard;
import com.galnelia.personcheck.utils.FileUtils;
import com.galnelia.personcheck.utils.MyDevice;
import com.galnelia.personcheck.utils.MyFile;
import com.galnelia.personcheck.utils.MyLog;
import com.zkteco.android.IDReader.IDPhotoHelper;
import com.zkteco.android.IDReader.WLTService;
import com.zkteco.android.biometric.core.device.TransportType;
import com.zkteco.android.biometric.core.utils.LogHelper;
import com.zkteco.android.biometric.module.idcard.IDCardReader;
import com.zkteco.android.biometric.module.idcard.IDCardReaderFactory;
import com.zkteco.android.biometric.module.idcard.exception.IDCardReaderException;
import com.zkteco.android.biometric.module.idcard.meta.IDCardInfo;

import java.util.HashMap;
import java.util.Map;

public final class ReaderSdk {

    public static final int RET_OK = 0;                    // 成功
    public static final int RET_FAILED = -1;               // 失败
    public static final int RET_AUTH_ERROR = -1004;        // 验证身份证失败

    private static final int READ_TIMEOUT = 2500;          // 读卡超时时间
    private static final int AUTH_TIMEOUT = 1000;          // 检卡超时时间
    public static final int RET_NO_INIT = -1001;             // 没有初始化
    public static final int RET_OPEN_ERROR = -1002;          // 身份证模块打开失败
    public static final int RET_CLOSE_ERROR = -1003;         // 身份证模块关闭失败
    public static final int RET_FIND_ERROR = -1008;          // 寻卡失败
    public static final int RET_READ_ERROR = -1005;          // 读卡失败
    public static final int RET_UNPACK_ERROR = -1006;        // wlt2bmp 解包失败
    /**
     * Computed once at class load; the photo always goes to this same file, which each read
     * deletes and may write again.
     */
    private static final String WLTLIB_PATH = MyDevice.getExStoragePath() + "wltlib/"; // 头像存储目录
    private static final String PHOTO_FILE_NAME = WLTLIB_PATH + "zp"+".bmp"; // 头像文件

    /**
     * Created on the first open and kept: closeReader does not drop it, so a later openReader
     * reopens the same instance.
     */
    private IDCardReader mIdCardReader;
    /**
     * One IDCard is reused: each readCard clears it in place, so a reference obtained from
     * getIdCardInfo changes on the next read.
     */
    private IDCard myIdCardInfo;
    private boolean isOpened;

    public int openReader(Context context) {
        return startIDCardReader(context);
    }

    private int startIDCardReader(Context context) {
        try {
            if (mIdCardReader == null){
                LogHelper.setLevel(Log.ASSERT);
                // 串口方式创建读卡器,传入串口路径和波特率
                 Map<String, Object> params = new HashMap<String, Object>(2);
                 params.put("param.key.serialname", "/dev/ttyMT1");
                 params.put("param.key.baudrate", 115200);
                 mIdCardReader = IDCardReaderFactory.createIDCardReader(context, TransportType.SERIALPORT, params);
                }

                // Runs on every openReader call, also when the reader already exists; an exception
                // here leaves isOpened unchanged.
                mIdCardReader.open(0);
                isOpened = true;
                return RET_OK;
        } catch (Exception e) {
            MyLog.e(e.getMessage());
            return RET_OPEN_ERROR;
        }
    }

    public int closeReader() {
        if (mIdCardReader == null) return RET_NO_INIT;
        try {
            mIdCardReader.close(0);
            isOpened = false;
        } catch (Exception e) {
            MyLog.e(e.getMessage());
            return RET_CLOSE_ERROR;
        }
        // Reached only after a successful close, after which getIdCardInfo returns null.
        myIdCardInfo = null;
        return RET_OK;
    }

    public int findCard() {
        if (mIdCardReader == null) return RET_NO_INIT;
        try {
            // Both a false result and an IDCardReaderException give RET_FIND_ERROR.
            boolean foundCard = mIdCardReader.findCard(0);
            if (foundCard == true){
                return RET_OK;
            }else {
                return RET_FIND_ERROR;
            }
        } catch (IDCardReaderException e) {
            return RET_FIND_ERROR;
        }
    }

    public int selectCard() {
        if (mIdCardReader == null) return RET_NO_INIT;
        try {
            // Both a false result and an exception give RET_READ_ERROR, so the caller cannot tell
            // them apart.
            boolean selectCard = mIdCardReader.selectCard(0);
            if (selectCard == true){
                return RET_OK;
            }else {
                return RET_READ_ERROR;
            }
        } catch (IDCardReaderException e) {
            e.printStackTrace();
            MyLog.e(e.getMessage());
            return RET_READ_ERROR;
        }
    }

    /**
     * 返回RET_OK表示获取到新的身份证信息
     * 返回非RET_OK表示未获取到新的身份证信息
     */
    public int readCard() {
        if (mIdCardReader == null) return RET_NO_INIT;
        // Clearing first means a failed read leaves an emptied IDCard and no photo file, never the
        // previous card.
        clearIDCardInfo();
        try {
            // Only a return of 1 counts as success. Both the other-value path and the exception
            // path return RET_FAILED.
            if (mIdCardReader.readCardEx(0,0)==1){
                myIdCardInfo = convertIDCardInfo(mIdCardReader.getLastIDCardInfo());
                return RET_OK;
            }else {
                return RET_FAILED;
            }
        } catch (IDCardReaderException e) {
            MyLog.e(e.getMessage());
        }
        return RET_FAILED;
    }

    public IDCard getIdCardInfo() {
        return myIdCardInfo;
    }

    public boolean isOpened() {
        return isOpened;
    }

    private void clearIDCardInfo() {
        if (myIdCardInfo == null) {
            myIdCardInfo = new IDCard();
        } else {
            myIdCardInfo.clear();
        }
        if (MyFile.isExistFile(PHOTO_FILE_NAME)) MyFile.deleteFile(PHOTO_FILE_NAME);
    }

    private IDCard convertIDCardInfo(IDCardInfo info) {
        if (info == null) {
            // The cleared instance comes back, so readCard still reports RET_OK, with empty
            // fields.
            return myIdCardInfo;
        }
        myIdCardInfo.id = info.getId();
        myIdCardInfo.name = info.getName();
        myIdCardInfo.sex = info.getSex();
        // The lookup key is the sex text just read, so the Dic keys must match the reader's text
        // exactly.
        myIdCardInfo.sexCode = Dic.SexMap.get(myIdCardInfo.sex);
        myIdCardInfo.nation = info.getNation();
        myIdCardInfo.nationCode = Dic.NationMap.get(myIdCardInfo.nation);
        myIdCardInfo.address = info.getAddress();
        myIdCardInfo.organ = info.getDepart();
        // validate[1] assumes the text contains '-', and readCard catches only
        // IDCardReaderException. Text of the form a.b-c.d gives startDate ab and endDate cd.
        String[] validate = info.getValidityTime().split("-");
        myIdCardInfo.startDate = validate[0].replace(".", "");
        myIdCardInfo.endDate = validate[1].replace(".", "");
        // Set even when no photo gets saved, so a reader of photoPath should check that the file
        // exists before loading it.
        myIdCardInfo.photoPath = PHOTO_FILE_NAME;
        // Strips the 年, 月 and 日 markers, so X年Y月Z日 becomes XYZ.
        myIdCardInfo.birthday = info.getBirth().replace("年","").replace("月","").replace("日","");

        //存储身份证照片
        try {
            if (!FileUtils.isExistPath(WLTLIB_PATH)) {
                FileUtils.createDirectory(WLTLIB_PATH);
            }
            if (info.getPhotolength() > 0) {
                byte[] buf = new byte[WLTService.imgLength];
                // wlt2Bmp reports success with 1; only then is the bitmap saved, at quality 100.
                if (1 == WLTService.wlt2Bmp(info.getPhoto(), buf)) {
                    FileUtils.saveBitmap(PHOTO_FILE_NAME, IDPhotoHelper.Bgr2Bitmap(buf), 100);
                }
            }
        } catch (Exception e) {
            // Photo errors are only logged; the text fields already filled are still returned.
            Log.e("身份证照片","存储错误"+e.getMessage());
        }

        return myIdCardInfo;
    }
}
