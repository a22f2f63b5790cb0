package com.fensazo.weatherforecast.feedback;

/**
 * A feedback type label and whether it is the checked one in the type grid.
 */
public class FeedType {
    private String type;
    private boolean checked;

    public FeedType(String type, boolean checked) {
        this.type = type;
        this.checked = checked;
    }

    public String getType() {
        return type;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
