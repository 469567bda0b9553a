package com.galnelia.personcheck.utils;

import it.sauronsoftware.base64.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * des 加密
 *
 */
public class DESUtils {

    private static final String CHAR_SET="UTF-8";       //字符集
    private static final String CIPHER_RULE="DES/ECB/NoPadding";        //默认加密算法

    /**
     * 用默认key值加密
     * @param content 待加密内容
     * @return 加密结果集
     */
    public static String encrypt(String content){
        return encrypt(content,"CHANGEME");
    }

    /**
     * DES加密
     * @param content       待加密内容
     * @param key           密钥key
     * @return    加密结果
     */
    public static String encrypt(String content,String key) {
        if(content==null || key==null)
        {
            return "";
        }

        if(key.trim().length()!=8)
        {
            return "";
        }

        String resultString="";
        try {
            // 这里是 DESKeySpec 不是 DESedeKeySpec
            DESKeySpec dks = new DESKeySpec(key.getBytes(CHAR_SET));
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey secureKey = keyFactory.generateSecret(dks);
            Cipher cipher = Cipher.getInstance(CIPHER_RULE);
            cipher.init(Cipher.ENCRYPT_MODE, secureKey);
            // 补零到8字节的整数倍
            byte[] all=(content + getZeroPadding(content.getBytes("GB2312").length)).getBytes("GB2312");
            byte [] out= Base64.encode(cipher.doFinal(all));
            if(out!=null)
            {
                resultString= new String(out);
            }
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch(RuntimeException e){
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return resultString;
    }

    /**
     * DES解密
     * @param content       待解密内容
     * @param key           密钥key
     * @return              解密结果集
     */
    public static String decrypt(String content, String key) {
        if(content==null || key==null)
        {
            return "";
        }

        if(key.trim().length()!=8)
        {
            return "";
        }

        String resultString="";
        try {
            DESKeySpec dks = new DESKeySpec(key.getBytes(CHAR_SET));
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey secureKey = keyFactory.generateSecret(dks);
            Cipher cipher = Cipher.getInstance(CIPHER_RULE);
            cipher.init(Cipher.DECRYPT_MODE, secureKey);
            byte[] result=cipher.doFinal(Base64.decode(content.getBytes("GB2312")));
            if(result!=null)
            {
                resultString= new String(result,"GB2312");
            }
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch(RuntimeException e){
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // 去除补位的结束字符
        return resultString.replace("\u0000","");
    }



    /**
     * 计算补充长度，返回用于补位的零字符串
     * @param dataSize 数据字节长度
     * @return 补位字符串
     */
    private static String getZeroPadding(int dataSize){
        String padding="";
        StringBuffer paddingBuilder=new StringBuffer();
        int mod= dataSize%8;
        if(mod>0)
        {
            for(int i=0;i<8-mod;i++)
            {
                paddingBuilder.append("\u0000");
            }
            padding=paddingBuilder.toString();
        }

        return padding;
    }
}
