/*
 * Runs person checks from either an ID card reader or a typed card number, submits each one to the
 * server and shows the result or an alarm. A successful read on the reader thread, or the no-card
 * button, fills the shared peopleInfoBean and calls addPerson. addPerson encrypts the bean's JSON
 * with AesUtils, posts it, decrypts the reply, raises the on-screen counter, and then shows the
 * result text or plays the alarm and opens a popup. onResume builds the two sound pools and the
 * reader thread and registers the home-key receiver. onPause unregisters the receiver, and onStop
 * releases the pools and stops the reader. init must create peopleInfoBean before any read or
 * click uses it.
 */
package com.galnelia.personcheck.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galnelia.autils.AesUtils;
import com.galnelia.autils.DateUtils;
import com.galnelia.autils.FileUtils;
import com.galnelia.autils.JsonUtils;
import com.galnelia.autils.StrUtils;
import com.galnelia.autils.exception.AesException;
import com.galnelia.autils.exception.FileException;
import com.galnelia.autils.http.HttpRequestException;
import com.galnelia.autils.http.HttpResponse;
import com.galnelia.autils.view.Toaster;
import com.galnelia.idcard.IDCard;
import com.galnelia.personcheck.R;
import com.galnelia.personcheck.activity.PeopleAlarmDetailsActivity;
import com.galnelia.personcheck.activity.PhotoActivity;
import com.galnelia.personcheck.base.BaseFragment;
import com.galnelia.personcheck.databinding.FragmentPersonCheckBinding;
import com.galnelia.personcheck.http.AppHttp;
import com.galnelia.personcheck.http.AppHttpListener;
import com.galnelia.personcheck.idcard.CardIdView;
import com.galnelia.personcheck.model.bean.AddPeopleResultBean;
import com.galnelia.personcheck.model.bean.PeopleInfoBean;
import com.galnelia.personcheck.receiver.HomeWatcherReceiver;
import com.galnelia.personcheck.sdk.OnReaderListener;
import com.galnelia.personcheck.sdk.ReaderThread;
import com.galnelia.personcheck.utils.AntiShakeUtils;
import com.galnelia.personcheck.utils.AppConfig;
import com.galnelia.personcheck.utils.AppJson;
import com.galnelia.personcheck.utils.BitmapUtil;
import com.galnelia.personcheck.utils.CustomPopWindow;
import com.galnelia.personcheck.utils.DeviceUtil;
import com.galnelia.personcheck.utils.MyFile;
import com.galnelia.personcheck.utils.MyFileUtils;
import com.galnelia.personcheck.utils.MyLog;
import com.galnelia.personcheck.utils.MyView;
import com.galnelia.personcheck.utils.SPTool;
import com.galnelia.personcheck.utils.ThrowableUtils;
import com.galnelia.personcheck.utils.constants.ErrorMsg;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 人员核查 Fragment
 */
public class PersonCheckFragment extends BaseFragment {

    /**
     * Static, so it is shared by every instance; each onResume replaces it with a new receiver,
     * and onPause unregisters it.
     */
    private static HomeWatcherReceiver mHomeKeyReceiver = null;

    /**
     * Set in onCreateView; every view access in this class goes through it.
     */
    private FragmentPersonCheckBinding mBinding;

    // 读卡器
    private ReaderThread readerThread;

    /**
     * Holds the read-success tone as sample 1; it is null between onStop and the next onResume.
     */
    private SoundPool soundPool;
    // 系统声音管理类
    private AudioManager audioManager;

    /**
     * Holds the alarm tone as sample 1, played only when a reply takes the alarm branch.
     */
    private SoundPool soundPoolAlarm;

    /**
     * Nulled in onStop; playAlarmVoice checks it to skip playing while the fragment is stopped.
     */
    private AudioManager audioManagerAlarm;

    /**
     * Shared record that cardReader or noCardCheck fills, addPersonParam serializes and
     * setNoCardData overwrites with masked values; the clear methods reset it.
     */
    private PeopleInfoBean peopleInfoBean;

    /* 采集类型 4 无证号输入 5 读卡*/
    private String collectType;

    /**
     * Latest alarm popup; each alarm replaces it, and it is dismissed on the next card read and in
     * onStop.
     */
    private CustomPopWindow personAlarmPopWindow;

    /**
     * The isalarm value from the last successful reply.
     */
    private String mPersonType;

    /**
     * Path of the displayed card photo; empty means no photo, so the photo click does nothing.
     */
    private String cardPhotoPath = "";

    /**
     * Successful submissions since the last clearAllInfo; clearPeopleInfo keeps it, so counting
     * goes on across card reads.
     */
    private int peopleCount = 0;

    /**
     * 提交核查人员信息
     */
    private void addPerson() {
        // Shown before the request and dismissed in onComplete.
        dialog.show();
        try {
            // The body is the JSON from addPersonParam, encrypted with AppConfig.APPKEY.
            AppHttp.postBodyAsync("backend/lperson/addOne",
                    AesUtils.encryptAnyKey(addPersonParam(), AppConfig.APPKEY),
                    new AppHttpListener() {

                        @Override
                        public void onSuccess(HttpResponse httpResponse) {
                            // The outer code is checked first; the decrypted body carries a second
                            // code that is checked below.
                            if (!AppHttp.HTTP_OK.equals(httpResponse.code)) {
                                Toaster.errorL(mContext, httpResponse.message);
                                return;
                            }
                            AddPeopleResultBean addPeopleResultBean;
                            try {
                                // httpResponse.data is JSON with code, msg and data fields, where
                                // data is encrypted unless it is empty or the literal text "null".
                                JSONObject jsonObject = new JSONObject(httpResponse.data);
                                int code = Integer.parseInt(jsonObject.getString("code"));
                                String msg = jsonObject.getString("msg");
                                String dataJson = jsonObject.getString("data");
                                // If data is "null", that text goes to parseObj unchanged and is
                                // not decrypted; if it is empty, it is also passed through.
                                String data = StrUtils.isEmpty(dataJson) ? dataJson :
                                        ("null".equals(dataJson) ? dataJson :
                                                AesUtils.decryptAnyKey(jsonObject.getString("data"), AppConfig.APPKEY));
                                AddPeopleResultBean.DataBean dataBean
                                        = AppJson.parseObj(data, AddPeopleResultBean.DataBean.class);
                                addPeopleResultBean = new AddPeopleResultBean();
                                addPeopleResultBean.setCode(code);
                                addPeopleResultBean.setData(dataBean);
                                addPeopleResultBean.setMsg(msg);
                            } catch (JSONException e) {
                                MyLog.write(ThrowableUtils.getFullStackTrace(e));
                                Toaster.errorL(mContext, ErrorMsg.NET_ERROR);
                                return;
                            } catch (AesException e) {
                                MyLog.write(ThrowableUtils.getFullStackTrace(e));
                                Toaster.errorL(mContext, ErrorMsg.NET_ERROR);
                                return;
                            }
                            // Failure on the inner code shows the server's msg instead of the
                            // generic network error.
                            if (!AppHttp.HTTP_OK.equals(addPeopleResultBean.getCode())) {
                                Toaster.errorL(mContext, addPeopleResultBean.getMsg());
                                return;
                            }
                            // A reply with no data ends here, so the counter and screen stay
                            // unchanged.
                            if (addPeopleResultBean.getData() == null) {
                                return;
                            }

                            // The counter goes up only after both codes pass and data is present;
                            // the count string resource gets the new number.
                            peopleCount += 1;
                            AppConfig.IS_FRESH = 1;
                            mBinding.tvCheckPeopleCount.setText(String.format(mContext.getResources().getString(R.string.check_people_count), String.valueOf(peopleCount)));

                            // A no-card check has only the typed number, so the returned person
                            // record fills the screen in masked form.
                            if ("4".equals(collectType)) {
                                setNoCardData(addPeopleResultBean.getData().getLpersonItemVO());
                            }

                            // An isalarm of "0" shows the result text; any other value, null
                            // included, goes to the alarm branch.
                            mPersonType = addPeopleResultBean.getData().getLpersonItemVO().getIsalarm();

                            if ("0".equals(mPersonType)) {
                                mBinding.tvCheckResult.setVisibility(View.VISIBLE);
                            } else {
                                // The alarmIsRemind preference holds a JSON list of strings. If
                                // the person's bjrydldm is in it, only the result text shows; if
                                // the preference is empty, every flagged person raises the alarm.
                                String alarmRemind = SPTool.getString("alarmIsRemind", "");
                                if (!StrUtils.isEmpty(alarmRemind)) {
                                    Gson gson = new Gson();
                                    Type listType = new TypeToken<List<String>>() {
                                    }.getType();
                                    ArrayList<String> dicUnSelectedList = gson.fromJson(alarmRemind, listType);
                                    if (dicUnSelectedList.contains(addPeopleResultBean.getData().getLpersonItemVO().getBjrydldm())) {
                                        mBinding.tvCheckResult.setVisibility(View.VISIBLE);
                                    } else {
                                        playAlarmVoice();
                                        peopleAlarmPopWindow(addPeopleResultBean.getData().getPersonAlarmAppDetailVO());
                                    }
                                } else {
                                    playAlarmVoice();
                                    peopleAlarmPopWindow(addPeopleResultBean.getData().getPersonAlarmAppDetailVO());
                                }
                            }
                        }

                        @Override
                        public void onFailed(HttpRequestException e) {
                            // Request failures are logged and shown as the generic network error.
                            MyLog.write(ThrowableUtils.getFullStackTrace(e));
                            Toaster.errorL(mContext, ErrorMsg.NET_ERROR);
                        }

                        @Override
                        public void onComplete() {
                            dialog.dismiss();
                        }
                    });
        } catch (AesException e) {
            MyLog.write(ThrowableUtils.getFullStackTrace(e));
        }
    }

    /**
     * Copies the server record into peopleInfoBean in masked form for display; a null record
     * leaves everything unchanged.
     */
    private void setNoCardData(AddPeopleResultBean.DataBean.LpersonItemVOBean lpersonItemVOBean) {
        if (lpersonItemVOBean != null) {
            String peopleName = lpersonItemVOBean.getName();
            // Each pass replaces every copy of a character with "*", so the result is all stars of
            // the same length.
            String maskedAfterTwo = peopleName.length() < 2 ? "" : peopleName.substring(2);
            for (int i = 0; i < maskedAfterTwo.length(); i++) {
                maskedAfterTwo = maskedAfterTwo.replace(String.valueOf(maskedAfterTwo.charAt(i)), "*");
            }
            String maskedAfterOne = peopleName.substring(1);
            for (int i = 0; i < maskedAfterOne.length(); i++) {
                maskedAfterOne = maskedAfterOne.replace(String.valueOf(maskedAfterOne.charAt(i)), "*");
            }
            // Worked examples: "A" becomes "*", "Bo" becomes "B*", "Eve" becomes "E**", and "Anna"
            // becomes "An**".
            if (peopleName.length() < 2) {
                //姓名为一个字时全部隐藏
                peopleInfoBean.setName("*");
            } else if (peopleName.length() == 2 || peopleName.length() == 3) {
                //姓名为两到三个字时只显示第一个字
                peopleInfoBean.setName(peopleName.substring(0, 1) + maskedAfterOne);
            } else {
                peopleInfoBean.setName(peopleName.substring(0, 2) + maskedAfterTwo); //其余显示前两个字
            }
            // A null or empty number becomes "", which the masking below keeps empty.
            String cardNum = StrUtils.isEmpty(lpersonItemVOBean.getCardnum()) ? "" : lpersonItemVOBean.getCardnum();
            // Keeps the first 3 and the last characters from index 12 on. "123456789012345678"
            // becomes "123*********345678". A number shorter than 12 characters is masked whole.
            String idCardStr = cardNum.length() < 12 ? cardNum.replaceAll(".", "*") : cardNum.substring(0, 3) + "*********" + cardNum.substring(12);
            // The masked number goes into both cardnum and cardnumShow.
            peopleInfoBean.setCardnum(idCardStr);

            peopleInfoBean.setCardnumShow(idCardStr);

            // These fields are not taken from the record and are always shown as fixed runs of
            // stars.
            peopleInfoBean.setSexName("*");
            peopleInfoBean.setBirthdayName("********");
            peopleInfoBean.setNationName("*");
            peopleInfoBean.setAddress("**********");

            // The zp string is decoded to a bitmap for display and saved to PHOTO_CARD_PATH, so
            // the photo click can open it.
            if (!StrUtils.isEmpty(lpersonItemVOBean.getZp())) {
                mBinding.cardPhoto.setImageBitmap(BitmapUtil.stringToBitmap(lpersonItemVOBean.getZp()));
                cardPhotoPath = AppConfig.PHOTO_CARD_PATH;
                MyFileUtils.saveBitmap2file(BitmapUtil.stringToBitmap(lpersonItemVOBean.getZp()), cardPhotoPath);
            } else {
                // With no photo, cardPhotoPath stays empty from clearPeopleInfoByNoCard, and the
                // photo click does nothing.
                Toaster.errorL(mContext, "全国常口信息未包含照片");
            }
            // Rebinding pushes the updated bean to the layout.
            mBinding.setData(peopleInfoBean);
        }
    }


    /**
     * Builds the plain JSON that addPerson encrypts. Only collecttype "5" attaches the saved card
     * photo as base64 in xp, and only if the file exists. A read failure is logged, and the body
     * goes without xp.
     */
    private String addPersonParam() {
        if ("5".equals(peopleInfoBean.getCollecttype())) {
            if (FileUtils.isExistFile(AppConfig.PHOTO_CARD_PATH)) {
                try {
                    peopleInfoBean.setXp(FileUtils.readToBase64(AppConfig.PHOTO_CARD_PATH));
                } catch (FileException e) {
                    MyLog.write(ThrowableUtils.getFullStackTrace(e));
                }
            }
        }
        // yhm comes from the saved "username" preference and terminalnum from the MAC address MD5;
        // both are set again on each submission.
        peopleInfoBean.setYhm(SPTool.getString("username", ""));
        peopleInfoBean.setTerminalnum(DeviceUtil.getMacAddressMD5());
        return JsonUtils.toJson(peopleInfoBean);
    }

    /**
     * ACTION_CLOSE_SYSTEM_DIALOGS is broadcast when system dialogs close, for example when the
     * home key is pressed.
     */
    private static void registerHomeKeyReceiver(Context context) {
        mHomeKeyReceiver = new HomeWatcherReceiver();
        final IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);

        context.registerReceiver(mHomeKeyReceiver, homeFilter);

    }

    /**
     * The null check covers a pause before any resume; the field is not cleared afterwards, so
     * each call must pair with a prior register.
     */
    private static void unregisterHomeKeyReceiver(Context context) {
        if (null != mHomeKeyReceiver) {
            context.unregisterReceiver(mHomeKeyReceiver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The pools and the reader thread are rebuilt on a resume after onStop, which releases them;
        // a resume after a pause alone keeps them. Each pool allows one stream and loads one
        // sample, which the play calls address as sample ID 1.
        if (null == soundPool) {
            soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
            soundPool.load(mContext, R.raw.sound, 1);
        }
        // Fetched again on each resume because onStop nulls it.
        audioManager = (AudioManager) (mContext.getSystemService(Context.AUDIO_SERVICE));

        if (null == soundPoolAlarm) {
            soundPoolAlarm = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
            soundPoolAlarm.load(mContext, R.raw.alarm, 1);
        }
        audioManagerAlarm = (AudioManager) (mContext.getSystemService(Context.AUDIO_SERVICE));
        // A new reader is started if there is none or if the previous thread has ended.
        if (null == readerThread || !readerThread.isAlive()) {
            initReader();
        }

        // Paired with the unregister in onPause.
        registerHomeKeyReceiver(mContext);

    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterHomeKeyReceiver(mContext);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Each pool is released and nulled, so onResume's null check builds a fresh one.
        if (null != soundPool) {
            soundPool.release();
            soundPool = null;
        }

        if (null != soundPoolAlarm) {
            soundPoolAlarm.release();
            soundPoolAlarm = null;
        }

        if (null != personAlarmPopWindow) {
            // Closes any open alarm popup so it does not stay on screen while the fragment is
            // stopped.
            personAlarmPopWindow.dissmiss();
        }

        if (null != readerThread) {
            // The reader is stopped and then dropped, so the next onResume starts a new thread.
            readerThread.stopRead();
        }
        // With the managers null, playSound and playAlarmVoice do nothing until the next onResume.
        audioManager = null;
        audioManagerAlarm = null;
        readerThread = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_person_check;
    }

    /**
     * Creates the reader thread, attaches the listener and starts it; only onReadCard does any
     * work.
     */
    private void initReader() {
        readerThread = new ReaderThread();
        readerThread.setOnReaderListener(new OnReaderListener() {

            @Override
            public void onReadCard(int code, Object info) {
                // Only a successful read starts a check; other messages are ignored.
                if (code == ReaderThread.MSG_READ_OK) {
                    // Steps run in order: close the previous alarm, clear the screen and bean,
                    // fill from the card, then submit.
                    if (null != personAlarmPopWindow) {
                        personAlarmPopWindow.dissmiss();
                    }
                    clearPeopleInfo();
                    cardReader(info);
                    addPerson();
                }
            }

            @Override
            public void onOpenReader(int errCode, Object info) {

            }

            @Override
            public void onCloseReader(int errCode, Object info) {

            }

            @Override
            public void onAuthCard(int errCode, Object info) {

            }
        });
        readerThread.start();
    }

    private void cardReader(Object info) {
        // A sticky post keeps the last value, true here, for subscribers that register later.
        EventBus.getDefault().postSticky(true);
        IDCard idCard = (IDCard) info;
        if (idCard != null) {
            collectType = "5";
            peopleInfoBean.setCardnum(idCard.id);
            peopleInfoBean.setCardnumShow(idCard.id);
            // region is the first six characters of the card id.
            peopleInfoBean.setRegion(idCard.id.substring(0, 6));
            peopleInfoBean.setName(idCard.name);
            peopleInfoBean.setNation(idCard.nationCode);
            peopleInfoBean.setNationName(idCard.nation);
            peopleInfoBean.setAddress(idCard.address.trim());
            peopleInfoBean.setBirthday(idCard.birthday.trim());
            // The trimmed birthday is kept as it is, and a copy formatted by DateUtils.formatLong
            // is stored for display.
            peopleInfoBean.setBirthdayName(DateUtils.formatLong(peopleInfoBean.getBirthday()));
            peopleInfoBean.setSexName(idCard.sex);
            peopleInfoBean.setSex(idCard.sexCode);
            peopleInfoBean.setCollecttype(collectType);
            peopleInfoBean.setClientid(DeviceUtil.getIMEI(mContext));
            peopleInfoBean.setVersion(DeviceUtil.getVersionName(mContext));
            try {
                // The reader's photo is moved to PHOTO_CARD_PATH, where addPersonParam reads it
                // for collecttype "5". A move failure is logged, and the check goes on without a
                // photo.
                if (MyFile.isExistFile(idCard.photoPath)) {
                    MyFile.moveFile(idCard.photoPath, AppConfig.PHOTO_CARD_PATH);
                    cardPhotoPath = AppConfig.PHOTO_CARD_PATH;
                    showCardPhoto(cardPhotoPath);
                }
            } catch (IOException e) {
                MyLog.write(ThrowableUtils.getFullStackTrace(e));
            }
            mBinding.setData(peopleInfoBean);
        }

        // The tone plays after every read this method handles, even when info is null.
        playSound();
    }


    /**
     * 播放提示音
     */
    private void playSound() {
        // Plays sample 1 at the current music volume on both channels, with priority 0, no loop
        // and rate 1.
        if (audioManager != null) {
            int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            soundPool.play(1, currentVolume, currentVolume, 0, 0, 1);
        }
    }

    /**
     * 播放报警提示音
     */
    private void playAlarmVoice() {
        // Same as playSound but uses the alarm pool, and is skipped while the fragment is stopped.
        if (audioManagerAlarm != null) {
            int currentVolume = audioManagerAlarm.getStreamVolume(AudioManager.STREAM_MUSIC);
            soundPoolAlarm.play(1, currentVolume, currentVolume, 0, 0, 1);
        }
    }


    /**
     * 加载证件照
     *
     * @param photoPath
     */
    private void showCardPhoto(String photoPath) {
        // Passes 225 and 150 as the size arguments to MyView.setImageView.
        MyView.setImageView(mBinding.cardPhoto, photoPath, 225, 150);
    }

    @Override
    protected void setListeners() {
        // The layout calls the public methods of ClickListener through data binding.
        mBinding.setListener(new ClickListener());
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without attaching, and the container adds it.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_person_check, container, false);
        return mBinding.getRoot();
    }


    /**
     * 初始化功能
     */
    @Override
    protected void init() {
        // peopleInfoBean stays null until this runs.
        setBackground(mBinding.sv);
        peopleInfoBean = new PeopleInfoBean();
    }

    @SuppressLint("InflateParams")
    private void peopleAlarmPopWindow(AddPeopleResultBean.DataBean.PersonAlarmAppDetailVOBean personAlarmAppDetailVOBean) {
        // A separate inflation of the fragment layout serves only as the anchor view for
        // showAtLocation.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.fragment_person_check, null);
        View vPopWindow = LayoutInflater.from(mContext).inflate(R.layout.pop_person_alarm, null);

        // The popup is full width and as tall as its content. Outside touches do not close it, and
        // the background is dimmed to 0.5 alpha.
        personAlarmPopWindow = new CustomPopWindow.PopupWindowBuilder(mContext)
                .setView(vPopWindow)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.CustomPopWindowStyle)
                .enableOutsideTouchableDissmiss(false)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.5f)
                .create();

        Button alarmDetailsButton = vPopWindow.findViewById(R.id.alarmDetailsButton);
        TextView tvPeopleAlarmTitle = vPopWindow.findViewById(R.id.tv_people_alarm_title);
        TextView nameTextView = vPopWindow.findViewById(R.id.nameTextView);
        TextView idCardTextView = vPopWindow.findViewById(R.id.idCardTextView);
        TextView alarmTypeTextView = vPopWindow.findViewById(R.id.alarmTypeTextView);
        TextView alarmCauseTextView = vPopWindow.findViewById(R.id.alarmCauseTextView);
        TextView alarmTimeTextView = vPopWindow.findViewById(R.id.alarmTimeTextView);

        // The fields come from the reply's alarm detail, and the alarm type label is fixed text.
        nameTextView.setText(personAlarmAppDetailVOBean.getName());
        idCardTextView.setText(personAlarmAppDetailVOBean.getCardnum());
        alarmCauseTextView.setText(personAlarmAppDetailVOBean.getAlarmCause());
        alarmTypeTextView.setText("重点人员");
        alarmTimeTextView.setText(DateUtils.formatLong(personAlarmAppDetailVOBean.getAlarmtime()));


        // One listener serves both views: the title only closes the popup, and the details button
        // closes it and opens PeopleAlarmDetailsActivity with the same detail bean.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.tv_people_alarm_title) {
                    personAlarmPopWindow.dissmiss();
                }
                if (v.getId() == R.id.alarmDetailsButton) {
                    personAlarmPopWindow.dissmiss();
                    PeopleAlarmDetailsActivity.start(mContext, personAlarmAppDetailVOBean);
                }
            }
        };
        alarmDetailsButton.setOnClickListener(onClickListener);
        tvPeopleAlarmTitle.setOnClickListener(onClickListener);

        personAlarmPopWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);

    }

    /*
     * 清理全部信息
     */
    private void clearAllInfo() {
        // Same as clearPeopleInfo but also resets the counter, so counting starts again from zero.
        peopleCount = 0;
        mBinding.etCardNum.setText("");
        cardPhotoPath = "";
        mBinding.cardPhoto.setImageResource(R.mipmap.default_photo);
        mBinding.tvCheckResult.setVisibility(View.GONE);
        mBinding.tvCheckPeopleCount.setText("");
        peopleInfoBean.clear();
        mBinding.setData(peopleInfoBean);

        try {
            FileUtils.deleteFile(AppConfig.PHOTO_CARD_PATH);
        } catch (FileException e) {
            MyLog.write(ThrowableUtils.getFullStackTrace(e));
        }
    }

    private void clearPeopleInfo() {
        // Keeps peopleCount but blanks its label; the next successful submission writes the label
        // again.
        mBinding.etCardNum.setText("");
        cardPhotoPath = "";
        mBinding.cardPhoto.setImageResource(R.mipmap.default_photo);
        mBinding.tvCheckResult.setVisibility(View.GONE);
        mBinding.tvCheckPeopleCount.setText("");
        peopleInfoBean.clear();
        mBinding.setData(peopleInfoBean);

        try {
            // Deleting the photo file stops addPersonParam from attaching the previous person's
            // photo.
            FileUtils.deleteFile(AppConfig.PHOTO_CARD_PATH);
        } catch (FileException e) {
            MyLog.write(ThrowableUtils.getFullStackTrace(e));
        }
    }

    /**
     * Unlike clearPeopleInfo, it keeps the typed number, because noCardCheck reads it after
     * clearing.
     */
    private void clearPeopleInfoByNoCard() {
        cardPhotoPath = "";
        mBinding.cardPhoto.setImageResource(R.mipmap.default_photo);
        mBinding.tvCheckResult.setVisibility(View.GONE);
        mBinding.tvCheckPeopleCount.setText("");
        peopleInfoBean.clear();
        mBinding.setData(peopleInfoBean);

        try {
            FileUtils.deleteFile(AppConfig.PHOTO_CARD_PATH);
        } catch (FileException e) {
            MyLog.write(ThrowableUtils.getFullStackTrace(e));
        }
    }


    @Override
    protected void setCodeBack() {

    }

    /**
     * Click handlers bound in the layout; each one returns early when
     * AntiShakeUtils.isInvalidClick rejects the click.
     */
    public class ClickListener {

        /**
         * 查看证件照
         *
         * @param view
         */
        public void cardPhoto(View view) {
            if (AntiShakeUtils.isInvalidClick(view)) {
                return;
            }
            // Opens the photo only when a card read or server photo has set the path.
            if (!StrUtils.isEmpty(cardPhotoPath)) {
                PhotoActivity.start(mContext, cardPhotoPath, "证件照片");
            }
        }

        /**
         * 无证核查
         *
         * @param view
         */
        public void noCardCheck(View view) {
            if (AntiShakeUtils.isInvalidClick(view)) {
                return;
            }
            // Only empty input is rejected here; the number's format is not checked.
            if (StrUtils.isEmpty(mBinding.etCardNum.getText().toString())) {
                Toaster.errorL(mContext, "请输入身份证号码");
                return;
            }
            // Order matters: set the type, clear while keeping the input, copy the input into the
            // bean, then submit.
            collectType = "4";
            clearPeopleInfoByNoCard();
            peopleInfoBean.setCardnum(mBinding.etCardNum.getText().toString());
            peopleInfoBean.setCollecttype(collectType);
            peopleInfoBean.setClientid(DeviceUtil.getIMEI(mContext));
            peopleInfoBean.setVersion(DeviceUtil.getVersionName(mContext));
            addPerson();
        }

        /**
         * 清空信息
         *
         * @param view
         */
        public void clearMsg(View view) {
            if (AntiShakeUtils.isInvalidClick(view)) {
                return;
            }
            // Full reset, including the check counter and the typed number.
            clearAllInfo();
        }

        /**
         * 证件号码输入框
         *
         * @param view
         */
        public void cardNum(View view) {
            if (AntiShakeUtils.isInvalidClick(view)) {
                return;
            }
            // The dialog starts from the current text; ok writes its result back, and cancel
            // leaves the field unchanged.
            String cardNum = mBinding.etCardNum.getText().toString();
            CardIdView cardIdView = new CardIdView(mContext, cardNum, new CardIdView.OnClickListener() {
                @Override
                public void ok(String result) {
                    mBinding.etCardNum.setFocusable(true);
                    mBinding.etCardNum.setText(result);
                }

                @Override
                public void cancel() {
                }
            });
            cardIdView.show();
        }

    }
}
