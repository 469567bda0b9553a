/*
 * Stand-in for the ZKTeco reader's card data (not served): what a second-generation ID card holds.
 * sex 男/女, nation 汉/回/…, birth "1990年01月02日", validityTime "2010.01.01-2030.01.01",
 * photo = raw BGR 102x126 (WLTService.imgLength bytes) with photolength its length.
 */
package com.zkteco.android.biometric.module.idcard.meta;

public class IDCardInfo {

    private String id;
    private String name;
    private String sex;
    private String nation;
    private String birth;
    private String address;
    private String depart;
    private String validityTime;
    private byte[] photo;
    private int photolength;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getSex() { return sex; }
    public void setSex(String sex) { this.sex = sex; }
    public String getNation() { return nation; }
    public void setNation(String nation) { this.nation = nation; }
    public String getBirth() { return birth; }
    public void setBirth(String birth) { this.birth = birth; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getDepart() { return depart; }
    public void setDepart(String depart) { this.depart = depart; }
    public String getValidityTime() { return validityTime; }
    public void setValidityTime(String validityTime) { this.validityTime = validityTime; }
    public byte[] getPhoto() { return photo; }
    public void setPhoto(byte[] photo) { this.photo = photo; }
    public int getPhotolength() { return photolength; }
    public void setPhotolength(int photolength) { this.photolength = photolength; }
}
