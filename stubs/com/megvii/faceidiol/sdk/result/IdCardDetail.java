// Stand-in for the Megvii ID-card SDK's result types (not in the tree): what the OCR read from both sides of a card.
package com.megvii.faceidiol.sdk.result;

import android.graphics.PointF;

public class IdCardDetail {
    private QualityInfo name;
    private QualityInfo gender;
    private QualityInfo nationality;
    private QualityInfo birthYear;
    private QualityInfo birthMonth;
    private QualityInfo birthDay;
    private QualityInfo idcardNumber;
    private QualityInfo address;
    private QualityInfo portrait;
    private QualityInfo validDateStart;
    private QualityInfo validDateEnd;
    private QualityInfo issuedBy;
    private LegalityInfo frontsideLegality;
    private LegalityInfo backsideLegality;
    private int frontsideCompleteness;
    private int backsideCompleteness;
    private PointF[] frontsideCardRect;
    private PointF[] backsideCardRect;
    private byte[] frontImage;
    private byte[] backImage;
    private byte[] portraitImage;

    public QualityInfo getName() {
        return name;
    }

    public void setName(QualityInfo name) {
        this.name = name;
    }

    public QualityInfo getGender() {
        return gender;
    }

    public void setGender(QualityInfo gender) {
        this.gender = gender;
    }

    public QualityInfo getNationality() {
        return nationality;
    }

    public void setNationality(QualityInfo nationality) {
        this.nationality = nationality;
    }

    public QualityInfo getBirthYear() {
        return birthYear;
    }

    public void setBirthYear(QualityInfo birthYear) {
        this.birthYear = birthYear;
    }

    public QualityInfo getBirthMonth() {
        return birthMonth;
    }

    public void setBirthMonth(QualityInfo birthMonth) {
        this.birthMonth = birthMonth;
    }

    public QualityInfo getBirthDay() {
        return birthDay;
    }

    public void setBirthDay(QualityInfo birthDay) {
        this.birthDay = birthDay;
    }

    public QualityInfo getIdcardNumber() {
        return idcardNumber;
    }

    public void setIdcardNumber(QualityInfo idcardNumber) {
        this.idcardNumber = idcardNumber;
    }

    public QualityInfo getAddress() {
        return address;
    }

    public void setAddress(QualityInfo address) {
        this.address = address;
    }

    public QualityInfo getPortrait() {
        return portrait;
    }

    public void setPortrait(QualityInfo portrait) {
        this.portrait = portrait;
    }

    public QualityInfo getValidDateStart() {
        return validDateStart;
    }

    public void setValidDateStart(QualityInfo validDateStart) {
        this.validDateStart = validDateStart;
    }

    public QualityInfo getValidDateEnd() {
        return validDateEnd;
    }

    public void setValidDateEnd(QualityInfo validDateEnd) {
        this.validDateEnd = validDateEnd;
    }

    public QualityInfo getIssuedBy() {
        return issuedBy;
    }

    public void setIssuedBy(QualityInfo issuedBy) {
        this.issuedBy = issuedBy;
    }

    public LegalityInfo getFrontsideLegality() {
        return frontsideLegality;
    }

    public void setFrontsideLegality(LegalityInfo frontsideLegality) {
        this.frontsideLegality = frontsideLegality;
    }

    public LegalityInfo getBacksideLegality() {
        return backsideLegality;
    }

    public void setBacksideLegality(LegalityInfo backsideLegality) {
        this.backsideLegality = backsideLegality;
    }

    public int getFrontsideCompleteness() {
        return frontsideCompleteness;
    }

    public void setFrontsideCompleteness(int frontsideCompleteness) {
        this.frontsideCompleteness = frontsideCompleteness;
    }

    public int getBacksideCompleteness() {
        return backsideCompleteness;
    }

    public void setBacksideCompleteness(int backsideCompleteness) {
        this.backsideCompleteness = backsideCompleteness;
    }

    public PointF[] getFrontsideCardRect() {
        return frontsideCardRect;
    }

    public void setFrontsideCardRect(PointF[] frontsideCardRect) {
        this.frontsideCardRect = frontsideCardRect;
    }

    public PointF[] getBacksideCardRect() {
        return backsideCardRect;
    }

    public void setBacksideCardRect(PointF[] backsideCardRect) {
        this.backsideCardRect = backsideCardRect;
    }

    public byte[] getFrontImage() {
        return frontImage;
    }

    public void setFrontImage(byte[] frontImage) {
        this.frontImage = frontImage;
    }

    public byte[] getBackImage() {
        return backImage;
    }

    public void setBackImage(byte[] backImage) {
        this.backImage = backImage;
    }

    public byte[] getPortraitImage() {
        return portraitImage;
    }

    public void setPortraitImage(byte[] portraitImage) {
        this.portraitImage = portraitImage;
    }

    @Override
    public String toString() {
        return "IdCardDetail{name=" + name + ", idcardNumber=" + idcardNumber + "}";
    }
}
