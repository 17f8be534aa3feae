// Stand-in for the Megvii ID-card SDK's result types (not in the tree): how likely a side is a copy, a screen, a temporary card or edited.
package com.megvii.faceidiol.sdk.result;

public class LegalityInfo {
    private float edited;
    private float idPhoto;
    private float photocopy;
    private float screen;
    private float temporaryIdPhoto;
    private float idPhotoThreshold;

    public void setEdited(float edited) {
        this.edited = edited;
    }

    public void setIdPhoto(float idPhoto) {
        this.idPhoto = idPhoto;
    }

    public void setPhotocopy(float photocopy) {
        this.photocopy = photocopy;
    }

    public void setScreen(float screen) {
        this.screen = screen;
    }

    public void setTemporaryIdPhoto(float temporaryIdPhoto) {
        this.temporaryIdPhoto = temporaryIdPhoto;
    }

    public void setIdPhotoThreshold(float idPhotoThreshold) {
        this.idPhotoThreshold = idPhotoThreshold;
    }
}
